/*
 * Rounded drawable that clips the canvas to its computed path before drawing the wrapped drawable,
 * but draws unclipped when it is neither circular, outlined nor given a positive radius.
 */
package unnamed;

import com.facebook.drawee.drawable.RoundedDrawable;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class ClipPathDrawable extends RoundedDrawable {

	@Override
	public final void draw(Canvas c) {
		BaseObservable.ensurePool();

		if ((circular || outlined || radius > 0.0F)) {
			// The path is rebuilt on every draw, so bounds or radius changes take effect without
			// any separate invalidation step.
			updatePath();
			computeClipPath();
			c.clipPath(this.clipPath);
			super.draw(c);
		} else {
			super.draw(c);
		}

		BaseObservable.ensurePool();
	}

	public ClipPathDrawable(Drawable delegate) {
		super(delegate);
	}
}
