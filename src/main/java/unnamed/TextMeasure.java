/*
 * Immutable record of a string with its width and height. The constructor takes width before
 * height.
 */
package unnamed;

public final class TextMeasure {

    public final String text;

    public final float width;
    public final float height;

    public TextMeasure(String str, float f, float f2) {
        text = str;
        height = f2;
        width = f;
    }
}
