package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads a colour resource; a missing one throws Resources.NotFoundException. */
public final class ColorResources {
    private ColorResources() {
    }

    public static int get(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
