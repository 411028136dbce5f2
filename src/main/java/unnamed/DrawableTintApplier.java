package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.widget.TintInfo;

/**
 * Applies an image view's support tint to its drawable: the tint list's colour for the view's state, in the tint
 * mode (SRC_IN when none is set), or clears the filter when neither is set. fixDrawable first makes the drawables
 * that miss their first state change on some platform versions (vector drawables on 21, colour-state-list drawables
 * on 29 and 30) take their state again.
 */
public final class DrawableTintApplier {

    private DrawableTintApplier() {
    }

    public static void fixDrawable(Drawable drawable) {
        String className = drawable.getClass().getName();
        if ((Build.VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(className))
                || (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31
                && "android.graphics.drawable.ColorStateListDrawable".equals(className))) {
            int[] originalState = drawable.getState();
            if (originalState == null || originalState.length == 0) {
                drawable.setState(new int[] {android.R.attr.state_checked});
            } else {
                drawable.setState(new int[0]);
            }
            drawable.setState(originalState);
        }
    }

    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.mHasTintList || tint.mHasTintMode) {
            PorterDuff.Mode mode = tint.mHasTintMode ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
            if (tint.mHasTintList && tint.mTintList != null && mode != null) {
                int color = tint.mTintList.getColorForState(state, Color.TRANSPARENT);
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
