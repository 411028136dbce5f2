/*
 * Holds the paint, text direction, break strategy and hyphenation frequency used to lay out text.
 * It is built either from those four values or copied from a PrecomputedText.Params. Equality and
 * hashing look at the paint's rendering settings rather than the paint object, so two separate
 * paints with the same size, scale, skew, spacing, flags, locales and typeface count as equal.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The built platform params are discarded.
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) obj;
        // The two int settings are compared first, before any paint getters run.
        if (this.breakStrategy == other.breakStrategy && this.hyphenationFrequency == other.hyphenationFrequency) {
            Paint paint = this.textPaint;
            Paint otherPaint = other.textPaint;
            // TextUtils.equals and the typeface check both accept null on either side. Font
            // variation settings are not compared, even though toString prints them.
            if (paint.getTextSize() == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX()
                    && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing()
                    && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight()
                    && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
                    && paint.getFlags() == otherPaint.getFlags() && paint.getTextLocales().equals(otherPaint.getTextLocales())
                    && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface()))) {
                // Direction heuristics are compared by reference.
                return this.textDirection == other.textDirection;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a subset of what equals compares, leaving out font feature settings, so equal
        // objects still hash alike. Float and boolean values are boxed into the array.
        return Objects.hash(new Object[]{this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency});
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{");
        TextPaint paint = this.textPaint;
        builder.append("textSize=" + paint.getTextSize());
        builder.append(", textScaleX=" + paint.getTextScaleX());
        builder.append(", textSkewX=" + paint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        builder.append(", letterSpacing=" + paint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + paint.isElegantTextHeight());
        builder.append(", textLocale=" + paint.getTextLocales());
        builder.append(", typeface=" + paint.getTypeface());
        // Font variation settings are printed only on API 26 and later.
        if (sdkInt >= 26) {
            builder.append(", variationSettings=" + paint.getFontVariationSettings());
        }
        return builder.append(", textDir=" + this.textDirection).append(", breakStrategy=" + this.breakStrategy)
                .append(", hyphenationFrequency=" + this.hyphenationFrequency).append("}").toString();
    }

    /**
     * Copies all four values straight from the platform params, without the Params rebuild done by
     * the other constructor.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
