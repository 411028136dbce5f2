/*
 * A process-wide singleton in front of a TintResourceManager. get() and preload() lazily create
 * the instance, attach the shared TintResourceManager and install a new HttpRequest as its hooks,
 * and getDrawable forwards to that manager. tintDrawable turns a tint description into a
 * PorterDuff color filter for a given state set. The static methods lock on the class, while
 * getDrawable locks on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public final class DrawableTintManager {

    public static DrawableTintManager instance;

    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    public TintResourceManager resourceManager;

    public static synchronized DrawableTintManager get() {
        if (instance == null) {
            preload();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        return TintResourceManager.getPorterDuffColorFilter(i, mode);
    }

    public static synchronized void preload() {
        // The null check makes preload idempotent, so a second call leaves the existing instance
        // and its hooks untouched.
        if (instance == null) {
            DrawableTintManager drawableTintManager = new DrawableTintManager();
            instance = drawableTintManager;
            drawableTintManager.resourceManager = TintResourceManager.getInstance();
            TintResourceManager manager = instance.resourceManager;
            HttpRequest hooks = new HttpRequest();
            // The hooks are set under the manager's own lock, so code that synchronizes on the
            // manager sees them.
            synchronized (manager) {
                manager.hooks = hooks;
            }
        }
    }

    public static void tintDrawable(Drawable drawable, Builder tintInfo, int[] iArr) {
        PorterDuff.Mode mode = TintResourceManager.DEFAULT_MODE;
        int[] state = drawable.getState();
        // Tints only when mutate() returns the same object; otherwise the filter would land on an
        // instance the caller does not hold, so the method logs and returns.
        if (drawable.mutate() == drawable) {
            // Setting an empty state and then restoring the original one forces a stateful
            // LayerDrawable to re-apply state to its layers after mutation.
            if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
                drawable.setState(new int[0]);
                drawable.setState(state);
            }
            boolean z = tintInfo.hasTintList;
            // With neither a tint list nor a tint mode, any existing filter is simply cleared.
            if (!z && !tintInfo.hasTintMode) {
                drawable.clearColorFilter();
                return;
            }
            PorterDuffColorFilter porterDuffColorFilter = null;
            ColorStateList colorStateList = z ? (ColorStateList) tintInfo.tintList : null;
            PorterDuff.Mode mode2 = tintInfo.hasTintMode ? (PorterDuff.Mode) tintInfo.tintMode : TintResourceManager.DEFAULT_MODE;
            // With only a mode set, colorStateList is null, the filter stays null, and
            // setColorFilter(null) removes tinting.
            if (colorStateList != null && mode2 != null) {
                // Picks the list's color for the caller's state set iArr, or 0 when no state
                // matches.
                porterDuffColorFilter = TintResourceManager.getPorterDuffColorFilter(colorStateList.getColorForState(iArr, 0), mode2);
            }
            drawable.setColorFilter(porterDuffColorFilter);
            return;
        }
        Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.resourceManager.getDrawable(context, i);
    }
}
