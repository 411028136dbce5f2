package unnamed;

import com.targatelematics.targadrive.R;

/**
 * The attribute set LayoutAttributes reads (constraintlayout's ConstraintSet.PropertySet: visibility, alpha,
 * constraint tag, motion progress, visibility mode, in R.styleable.PropertySet's index order).
 */
public final class StyleableAttrs {
    public static final int[] LAYOUT_ATTRS = R.styleable.PropertySet;
}
