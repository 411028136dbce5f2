/*
 * Describes a shape as four corner styles, four corner sizes and four edge styles, and builds such
 * descriptions from Android theme attributes. createFromAttributes reads two style resource ids
 * from a view's attributes and hands them to createFromStyle. createFromStyle layers those styles
 * as themes, reads a shared corner family and size, lets each corner override them, and fills a
 * ShapeAppearanceBuilder. readCornerSize turns one attribute into either a fixed pixel size or a
 * fraction of the shape's bounds. isRoundRect tells whether the shape is a plain rounded
 * rectangle, and toBuilder copies the fields into a builder so they can be changed.
 */
package unnamed;

import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.CornerSize;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearance {
    /**
     * A corner size of half the shorter side of the bounds, which gives fully rounded ends.
     */
    public static final RelativeCornerSize HALF_RELATIVE_CORNER = new RelativeCornerSize(0.5f);
    public CornerStyle topLeftCorner;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeStyle rightEdge;
    public EdgeStyle topEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;

    /**
     * Defaults: every corner is rounded with size 0 and every edge is plain, which gives a
     * rectangle with sharp corners.
     */
    public ShapeAppearance() {
        this.topLeftCorner = new RoundedCornerStyle();
        this.topRightCorner = new RoundedCornerStyle();
        this.bottomRightCorner = new RoundedCornerStyle();
        this.bottomLeftCorner = new RoundedCornerStyle();
        this.topLeftCornerSize = new FixedRadius(0.0f);
        this.topRightCornerSize = new FixedRadius(0.0f);
        this.bottomRightCornerSize = new FixedRadius(0.0f);
        this.bottomLeftCornerSize = new FixedRadius(0.0f);
        this.rightEdge = new EdgeStyle(0);
        this.topEdge = new EdgeStyle(0);
        this.bottomEdge = new EdgeStyle(0);
        this.leftEdge = new EdgeStyle(0);
    }

    /**
     * Leaves all twelve fields null, unlike the no-argument constructor.
     */
    public ShapeAppearance(int i) {
    }

    public static ShapeAppearanceBuilder createFromStyle(Context context, int i, int i2, CornerSize cornerSize) {
        // The first style becomes the base theme; the second, when non-zero, is layered over it so
        // that its values win.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, i2);
        }
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE);
        try {
            // Index 0 is the corner family shared by all corners and defaults to 0; indexes 1 to 4
            // override it for single corners, so setting only index 0 to 1 gives every corner
            // family 1.
            int i3 = obtainStyledAttributes.getInt(0, 0);
            int i4 = obtainStyledAttributes.getInt(3, i3);
            int i5 = obtainStyledAttributes.getInt(4, i3);
            int i6 = obtainStyledAttributes.getInt(2, i3);
            int i7 = obtainStyledAttributes.getInt(1, i3);
            // Sizes follow the same scheme: index 5 is shared and falls back to the cornerSize
            // argument, and indexes 6 to 9 override it per corner; for example, setting only index
            // 5 to 8dp makes all four corners 8dp.
            CornerSize readCornerSize = readCornerSize(obtainStyledAttributes, 5, cornerSize);
            CornerSize readCornerSize2 = readCornerSize(obtainStyledAttributes, 8, readCornerSize);
            CornerSize readCornerSize3 = readCornerSize(obtainStyledAttributes, 9, readCornerSize);
            CornerSize readCornerSize4 = readCornerSize(obtainStyledAttributes, 7, readCornerSize);
            CornerSize readCornerSize5 = readCornerSize(obtainStyledAttributes, 6, readCornerSize);
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeft = Helpers.createCornerStyle(i4);
            ShapeAppearanceBuilder.ensureCornerSupport(builder.topLeft);
            builder.topLeftSize = readCornerSize2;
            builder.topRight = Helpers.createCornerStyle(i5);
            ShapeAppearanceBuilder.ensureCornerSupport(builder.topRight);
            builder.topRightSize = readCornerSize3;
            builder.bottomRight = Helpers.createCornerStyle(i6);
            ShapeAppearanceBuilder.ensureCornerSupport(builder.bottomRight);
            builder.bottomRightSize = readCornerSize4;
            builder.bottomLeft = Helpers.createCornerStyle(i7);
            ShapeAppearanceBuilder.ensureCornerSupport(builder.bottomLeft);
            builder.bottomLeftSize = readCornerSize5;
            return builder;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        // This size 0 applies when neither style sets any corner size.
        FixedRadius fixedRadius = new FixedRadius(0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.MATERIAL_SHAPE, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // The array is recycled before createFromStyle runs, since only the two ids are needed; an
        // unset attribute yields id 0.
        obtainStyledAttributes.recycle();
        return createFromStyle(context, resourceId, resourceId2, fixedRadius);
    }

    /**
     * Returns the given fallback when the attribute is unset or of another type, which lets
     * createFromStyle chain the shared size into the per-corner reads.
     */
    public static CornerSize readCornerSize(TypedArray typedArray, int i, CornerSize cornerSize) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue == null) {
            return cornerSize;
        }
        int i2 = peekValue.type;
        // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels for the current display.
        if (i2 == 5) {
            return new FixedRadius(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
        }
        // Type 6 is TypedValue.TYPE_FRACTION; with both bases set to 1, a value of 50% yields
        // 0.5f.
        if (i2 == 6) {
            return new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f));
        }
        return cornerSize;
    }

    public final boolean isRoundRect(RectF rectF) {
        // An edge counts as plain only when its class is exactly EdgeStyle, not a subclass.
        boolean zEquals = this.leftEdge.getClass().equals(EdgeStyle.class) && this.topEdge.getClass().equals(EdgeStyle.class) && this.rightEdge.getClass().equals(EdgeStyle.class) && this.bottomEdge.getClass().equals(EdgeStyle.class);
        float fA = this.topLeftCornerSize.getCornerSize(rectF);
        // Sizes are resolved against rectF and compared by exact float equality, so a relative
        // size of 0.5 on 100x100 bounds gives 50 and matches a fixed size of 50 there, but not on
        // other bounds.
        boolean z = this.topRightCornerSize.getCornerSize(rectF) == fA && this.bottomLeftCornerSize.getCornerSize(rectF) == fA && this.bottomRightCornerSize.getCornerSize(rectF) == fA;
        // Each corner may be RoundedCornerStyle or any subclass of it, unlike the exact class
        // check applied to edges.
        boolean z2 = (this.topRightCorner instanceof RoundedCornerStyle) && (this.topLeftCorner instanceof RoundedCornerStyle) && (this.bottomRightCorner instanceof RoundedCornerStyle) && (this.bottomLeftCorner instanceof RoundedCornerStyle);
        if (zEquals && z && z2) {
            return true;
        }
        return false;
    }

    public final ShapeAppearanceBuilder toBuilder() {
        // The builder receives the same style and size objects, not copies of them.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeft = this.topLeftCorner;
        builder.topRight = this.topRightCorner;
        builder.bottomRight = this.bottomRightCorner;
        builder.bottomLeft = this.bottomLeftCorner;
        builder.topLeftSize = this.topLeftCornerSize;
        builder.topRightSize = this.topRightCornerSize;
        builder.bottomRightSize = this.bottomRightCornerSize;
        builder.bottomLeftSize = this.bottomLeftCornerSize;
        builder.rightEdge = this.rightEdge;
        builder.topEdge = this.topEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }
}
