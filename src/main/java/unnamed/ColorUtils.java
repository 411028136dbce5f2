package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The app's colour resources read for the context's theme. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
