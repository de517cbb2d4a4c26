/*
 * Reads one JSON object into a ShapeGroup. The switch over reader.G(NAMES) picks which of five
 * fields to fill, handing the position to PositionParser and the PointAnimation and Target2 values
 * to ValueParser.
 */
package app.ads;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

    public static ShapeGroup parse(JsonReader reader, Composition composition) throws IOException {
        String name = null;
        ValueAnimation<PointF, PointF> position = null;
        PointAnimation rotation = null;
        Target2 scale = null;
        boolean hd = false;
        while (reader.x()) {
            switch (reader.G(NAMES)) {
                case 0:
                    name = reader.C();
                    break;
                case 1:
                    position = PositionParser.parse(reader, composition);
                    break;
                case 2:
                    rotation = ValueParser.parsePointAnimation(reader, composition);
                    break;
                case 3:
                    scale = ValueParser.parseTarget(reader, composition);
                    break;
                case 4:
                    hd = reader.y();
                    break;
                // Any result other than 0 to 4 lands in this branch and leaves every field
                // untouched.
                default:
                    reader.I();
                    break;
            }
        }
        // Fields never filled keep their starting values, null or false, and are passed to
        // ShapeGroup as such; a repeated case overwrites the earlier value.
        return new ShapeGroup(name, position, rotation, scale, hd);
    }
}
