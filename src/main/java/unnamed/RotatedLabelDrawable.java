/*
 * Draws a shape with a centered text label, scaled around a movable pivot and shifted sideways so
 * the label stays inside the textBounds frame. draw scales and translates the canvas, lets the
 * shape superclass paint, then draws the text vertically centered. When shapeEnabled is set,
 * onBoundsChange rebuilds the bottom edge as a pointer placed by the negated sideways shift.
 * Intrinsic size comes from the text paint's size and width, the padding and the minimum
 * dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class RotatedLabelDrawable extends MaterialShapeState implements FontReadyListener {
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final WeakFontHolder fontHolder = new WeakFontHolder(this);
    public final IndexedCallback infoHelper = new IndexedCallback(4, this);
    public final Rect textBounds = new Rect();
    public CharSequence text;
    public final Context context;
    public int minWidth;
    public int minHeight;
    public int horizontalPadding;
    public boolean shapeEnabled = false;
    public int cornerSize;
    public int edgeInset;
    public int edgePadding;
    /**
     * The scale factors and pivotYFraction feed the canvas scale in draw, whose pivot is the
     * horizontal center at this fraction of the height.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotYFraction = 0.5f;
    /**
     * Text opacity from 0 to 1, applied in draw only when a text style is set.
     */
    public float textAlpha = 1.0f;

    public RotatedLabelDrawable(Context context, int i) {
        super(context, null, 0, i);
        this.context = context;
        TextPaint textPaint = fontHolder.textPaint;
        // Density and centered alignment let drawText use centerX as the middle of the label.
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float f = cornerSize;
        // Shifts the drawing up by (√2 − 1) × cornerSize: a cornerSize of 10 gives about −4.14 px.
        float sqrt = (float) (-((Math.sqrt(2.0d) * f) - f));
        float computeHorizontalOffset = computeHorizontalOffset();
        canvas.scale(scaleX, scaleY, getBounds().left + (getBounds().width() * 0.5f), getBounds().top + (getBounds().height() * pivotYFraction));
        canvas.translate(computeHorizontalOffset, sqrt);
        super.draw(canvas);
        if (text != null) {
            float centerY = getBounds().centerY();
            WeakFontHolder weakFontHolder = this.fontHolder;
            TextPaint textPaint = weakFontHolder.textPaint;
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics);
            // Baseline that centers the glyphs: with centerY 50, ascent −20 and descent 6 it is 50
            // − (−7) = 57.
            int i = (int) (centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f));
            TextStyleSpec textStyle = weakFontHolder.textStyle;
            TextPaint textPaint2 = weakFontHolder.textPaint;
            if (textStyle != null) {
                textPaint2.drawableState = getState();
                weakFontHolder.textStyle.applyTo(context, textPaint2, weakFontHolder.fontCallback);
                // A textAlpha of 0.5 gives a paint alpha of 127.
                textPaint2.setAlpha((int) (255.0f * textAlpha));
            }
            CharSequence charSequence = text;
            canvas.drawText(charSequence, 0, charSequence.length(), getBounds().centerX(), i, textPaint2);
        }
        // restore undoes the scale and translation so later drawing on the canvas is unaffected.
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) Math.max(this.fontHolder.textPaint.getTextSize(), minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        float f = horizontalPadding * 2;
        CharSequence charSequence = text;
        // Padding counts on both sides: padding 8 and a text width of 40 give 56, or minWidth if
        // that is larger.
        return (int) Math.max(f + (charSequence == null ? 0.0f : this.fontHolder.getTextWidth(charSequence.toString())), minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        if (shapeEnabled) {
            // Only the bottom edge is replaced; the rest of the shape model is kept.
            ShapeModelBuilder builder = drawableState.shapeModel.toBuilder();
            builder.bottomEdge = createCornerShapeModel();
            setShapeAppearanceModel(builder.build());
        }
    }

    // shifts the label back inside the frame when it would overflow one of its edges
    public final float computeHorizontalOffset() {
        Rect rect = this.textBounds;
        int i;
        // With textBounds.right 100, bounds.right 110, edgeInset 4 and edgePadding 2, the value is
        // −16 and is returned as the shift. Otherwise a positive left-side value is returned, or 0
        // when neither side applies.
        if (rect.right - getBounds().right - edgeInset - edgePadding < 0) {
            i = rect.right - getBounds().right - edgeInset - edgePadding;
        } else {
            if (rect.left - getBounds().left - edgeInset + edgePadding <= 0) {
                return 0.0f;
            }
            i = rect.left - getBounds().left - edgeInset + edgePadding;
        }
        return i;
    }

    public final PointerEdge createCornerShapeModel() {
        // Clamps the negated offset to ±(width − √2 × cornerSize)/2: a width of 100 and a
        // cornerSize of 10 allow ±42.93, so an offset of −16 gives 16.
        float min = Math.min(Math.max(-computeHorizontalOffset(), -(((float) (getBounds().width() - (Math.sqrt(2.0d) * cornerSize))) / 2.0f)), ((float) (getBounds().width() - (Math.sqrt(2.0d) * cornerSize))) / 2.0f);
        return new PointerEdge(new TriangleCorner(cornerSize), min);
    }
}
