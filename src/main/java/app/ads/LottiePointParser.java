/*
 * Reads two numbers as x and y, optionally inside an array, and returns each one divided by 100
 * and multiplied by scale, so 50 with scale 2 gives 1.0.
 */
package app.ads;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LottiePointParser implements Decoder<PointValue> {

  public static final LottiePointParser INSTANCE = new LottiePointParser();

  @Override public PointValue parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.o();
    }

    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    while (reader.x()) {
      reader.I();
    }

    if (isArray) {
      reader.s();
    }

    return new PointValue( (x / 100f * scale), (y / 100f * scale));
  }
}
