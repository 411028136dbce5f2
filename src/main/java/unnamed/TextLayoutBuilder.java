/*
 * Configures and builds a StaticLayout from text, paint and width. Fields carry defaults that
 * callers may change before build. build also writes back into text, end and alignment, so those
 * changes persist into later builds.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public int end;
    public Layout.Alignment alignment;
    public int hyphenationFrequency;
    public float spacingAdd;
    public float spacingMult;
    public boolean rtl;
    public boolean includePad;
    public int maxLines;
    public TextUtils.TruncateAt ellipsize;

    public TextLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int width) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = width;
        // end starts at the full text length; the constructor dereferences the text, so it must be
        // non-null here.
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        // Integer.MAX_VALUE means no line limit. Hyphenation frequency starts at 1 and padding is
        // included.
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        // A text set to null after construction is replaced by an empty string rather than
        // failing.
        if (this.text == null) {
            this.text = "";
        }
        // A negative width is clamped to 0 before it is used for ellipsizing and layout.
        int maxValue = Math.max(0, this.width);
        CharSequence charSequence = this.text;
        if (this.maxLines == 1) {
            // Single-line text is ellipsized to the width up front, which may shorten it.
            charSequence = TextUtils.ellipsize(charSequence, this.paint, maxValue, this.ellipsize);
        }
        // Keeps end within the possibly shortened text. For example, 50 characters ellipsized to
        // 20 bring end from 50 down to 20.
        this.end = Math.min(charSequence.length(), this.end);
        if (this.rtl && this.maxLines == 1) {
            // Single-line right-to-left text switches to ALIGN_OPPOSITE, and the field keeps that
            // value.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, this.end, this.paint, maxValue);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            builder.setEllipsize(truncateAt);
        }
        builder.setMaxLines(this.maxLines);
        float spacingAdd = this.spacingAdd;
        // Line spacing is only set when it differs from the default of add 0 and multiplier 1.
        if (spacingAdd != 0.0f || this.spacingMult != 1.0f) {
            builder.setLineSpacing(spacingAdd, this.spacingMult);
        }
        if (this.maxLines > 1) {
            // Hyphenation applies only when more than one line is allowed.
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }
        return builder.build();
    }
}
