/*
 * Reads one JSON object from a streaming reader into a TextDocument, matching each key to an index
 * in DEFAULT_NAMES. Each index from 0 to 12 fills one local, and unknown keys are skipped with
 * their values, so key order and missing keys do not matter. Fields never seen keep their
 * defaults: null text, font and box, zero numbers and colors, a CENTER anchor and strokeOverFill
 * true. Box position and size are multiplied by the given scale; the other sizes are not.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

public final class TextDocumentParser implements ObjectParser {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * selectName returns the position of the matched entry, and cases 0 to 12 below follow the
     * argument order here, so reordering the arguments changes which field each key fills.
     */
    public static final CoreRepository DEFAULT_NAMES = CoreRepository.encodeJsonStrings("", "", "", "", "", "", "", "", "", "", "", "", "");

    @Override
    public final Object parse(JsonReader reader, float scale) throws JsonReadException {
        Anchor anchor = Anchor.CENTER;
        reader.beginObject();
        String text = null;
        float size = 0.0F;
        float lineHeight = 0.0F;
        float baselineShift = 0.0F;
        float strokeWidth = 0.0F;
        int tracking = 0;
        int color = 0;
        int strokeColor = 0;
        // Unlike the other defaults, this one is true when the key is absent.
        boolean strokeOverFill = true;
        String fontName = null;
        PointF boxPosition = null;
        PointF boxSize = null;
        while (reader.hasNext()) {
            switch (reader.selectName(TextDocumentParser.DEFAULT_NAMES)) {
                case 0:
                    text = reader.nextString();
                    continue;
                case 1:
                    fontName = reader.nextString();
                    continue;
                case 2:
                    size = (float) reader.nextDouble();
                    continue;
                case 3:
                    {
                        int index = reader.nextInt();
                        Anchor center = Anchor.CENTER;
                        // Out-of-range values fall back to CENTER
                        anchor = index <= center.ordinal() && index >= 0 ? Anchor.values()[index] : center;
                        continue;
                    }
                case 4:
                    tracking = reader.nextInt();
                    continue;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    continue;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    continue;
                case 7:
                    // Both fill and stroke colors go through ValueReaders.readColor, which
                    // consumes the whole color value.
                    color = ValueReaders.readColor(reader);
                    continue;
                case 8:
                    strokeColor = ValueReaders.readColor(reader);
                    continue;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    continue;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    continue;
                case 11:
                    reader.beginArray();
                    // Reads exactly two numbers and scales both; for example, [10, 20] with scale
                    // 2 gives (20, 40).
                    boxPosition = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    continue;
                case 12:
                    reader.beginArray();
                    boxSize = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    continue;
                default:
                    // Both the key and its value must be consumed, or the next hasNext/selectName
                    // would land on the skipped value.
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        // Consumes the closing brace so the caller's reader is positioned just after this object.
        reader.endObject();
        TextDocument document = new TextDocument();
        document.text = text;
        document.fontName = fontName;
        document.size = size;
        document.anchor = anchor;
        document.tracking = tracking;
        document.lineHeight = lineHeight;
        document.baselineShift = baselineShift;
        document.color = color;
        document.strokeColor = strokeColor;
        document.strokeWidth = strokeWidth;
        document.strokeOverFill = strokeOverFill;
        document.boxPosition = boxPosition;
        document.boxSize = boxSize;
        return document;
    }
}
