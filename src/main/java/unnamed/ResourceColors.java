package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The colour lookup of the chart and car animation views: a colour resource for the context's theme. */
public final class ResourceColors {
    private ResourceColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
