/*
 * Abstract Drawable that also acts as a Drawable.Callback and a DrawableTarget, with subclasses
 * implementing onDrawableChanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackBase extends Drawable implements Drawable.Callback, DrawableTarget {

    public abstract void onDrawableChanged(Drawable oldDrawable);
}
