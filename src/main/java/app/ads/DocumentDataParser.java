/*
 * Reads one text-document JSON object into a Lottie DocumentData. Each key is matched against the
 * eleven-entry NAMES table, and the value is stored by its index. Keys missing from the input keep
 * the defaults declared before the loop.
 */
package app.ads;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements Decoder<DocumentData> {

  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  public static final JsonReader.a NAMES =
      JsonReader.a.a("", "", "", "", "", "", "", "", "", "", "");

  @Override
  public DocumentData parse(JsonReader reader, float scale) throws IOException {
    reader.p();

    String text = null;
    String fontName = null;
    float size = 0f;
    // Defaults for absent keys: CENTER justification, stroke drawn over fill, null text and font,
    // and zero for every numeric field and color.
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    boolean strokeOverFill = true;
    while (reader.x()) {
      switch (reader.G(NAMES)) {
        case 0:
          text = reader.C();
          break;
        case 1:
          fontName = reader.C();
          break;
        case 2:
          size = (float) reader.z();
          break;
        case 3:
          int justificationInt = reader.A();
          justification = DocumentData.Justification.CENTER;
          // Only ordinals from 0 up to CENTER's own ordinal are accepted. For example, -1 or any
          // value above CENTER's ordinal leaves CENTER in place.
          if (justificationInt <= justification.ordinal() && justificationInt >= 0) {
            justification = DocumentData.Justification.values()[justificationInt];
          }
          break;
        case 4:
          tracking = reader.A();
          break;
        case 5:
          lineHeight = (float) reader.z();
          break;
        case 6:
          baselineShift = (float) reader.z();
          break;
        case 7:
          fillColor = JsonUtils.jsonToColor(reader);
          break;
        case 8:
          strokeColor = JsonUtils.jsonToColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.z();
          break;
        case 10:
          strokeOverFill = reader.y();
          break;
        // Keys outside the table reach here, and their values are passed over without changing any
        // field.
        default:
          reader.H();
          reader.I();
      }
    }
    reader.t();
    return new DocumentData(text, fontName, size, justification, tracking, lineHeight,
        baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
  }
}
