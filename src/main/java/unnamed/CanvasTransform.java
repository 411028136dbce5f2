/*
 * Abstract drawing step on a canvas; each instance owns its own matrix, and SHARED_MATRIX is one
 * static matrix shared by all.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class CanvasTransform {

    public static final Matrix SHARED_MATRIX = new Matrix();

    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix transform, ShadowDrawer shadowDrawer, int i, Canvas canvas);
}
