package unnamed;

import android.view.View;

public interface InsetsListener {
    /**
     * Receives the insets together with the relative padding and returns the insets to use.
     */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding relativePadding);
}
