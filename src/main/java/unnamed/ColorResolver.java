package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads a colour resource in the context's theme. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
