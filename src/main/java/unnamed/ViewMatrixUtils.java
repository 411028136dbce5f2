/*
 * Builds the matrix that maps a descendant view's local coordinates into the coordinates of a
 * given ancestor.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal tempMatrices = new ThreadLocal<>();
    public static final ThreadLocal tempRects = new ThreadLocal<>();

    /**
     * The recursion handles the outermost level first and pre-concatenates at each step: the
     * parent's negated scroll, then the view's offset within its parent, then the view's own
     * matrix. viewParent must be an ancestor; otherwise the walk continues to the root.
     */
    public static void mapDescendantMatrix(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            mapDescendantMatrix(viewParent, view2, matrix);
            matrix.preTranslate((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
