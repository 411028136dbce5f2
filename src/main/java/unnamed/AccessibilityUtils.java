package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * The code's name for androidx.core ViewCompat's static helpers. The map is ViewCompat's
 * view-to-animator map, which its callers read (under several names) only to have the class loaded.
 */
public final class AccessibilityUtils {
    public static final WeakHashMap viewRegistry = new WeakHashMap();
    public static final WeakHashMap viewMap = viewRegistry;
    public static final WeakHashMap weakViewMap = viewRegistry;
    public static final WeakHashMap viewStates = viewRegistry;
    public static final WeakHashMap viewCache = viewRegistry;
    public static final WeakHashMap cache = viewRegistry;

    private AccessibilityUtils() {
    }

    public static void setPaneTitle(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, 0);
    }

    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    public static WindowInsetsCompat consumeInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
