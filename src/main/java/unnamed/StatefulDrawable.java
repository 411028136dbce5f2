/*
 * Material shape drawable that always reports itself as stateful, so the framework passes view
 * state changes such as pressed or focused to it.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class StatefulDrawable extends MaterialShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawable(ShapeAppearanceModel shapeAppearanceModel2) {
        super(shapeAppearanceModel2);
    }
}
