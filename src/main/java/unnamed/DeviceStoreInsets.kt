package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

// DeviceStore's window-insets listener is CoordinatorLayout's own (setWindowInsets). It reads and writes the layout's
// last insets and its draw-status-bar-background flag; both are private in CoordinatorLayout
// with no public or package-private route, so they are reached through LibraryFields.

/** The insets the layout last applied (mLastInsets). */
var CoordinatorLayout.lastInsets: WindowInsetsCompat?
    get() = LibraryFields.get(this, "mLastInsets") as WindowInsetsCompat?
    set(value) = LibraryFields.set(this, "mLastInsets", value)

/** Whether the layout draws the status bar background (mDrawStatusBarBackground). */
var CoordinatorLayout.drawStatusBarBackground: Boolean
    get() = LibraryFields.get(this, "mDrawStatusBarBackground") as Boolean
    set(value) = LibraryFields.set(this, "mDrawStatusBarBackground", value)
