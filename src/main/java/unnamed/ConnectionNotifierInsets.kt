package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior

// ConnectionNotifier's onApplyWindowInsets is BottomSheetBehavior's own window-insets listener (setWindowInsetsListener);
// it names the behavior's private fields and updatePeekHeight by their minified names. No public or package-private
// route reaches them, so they go through LibraryFields.

/** insetTop */
var BottomSheetBehavior<*>.w: Int
    get() = LibraryFields.get(this, "insetTop") as Int
    set(value) = LibraryFields.set(this, "insetTop", value)

/** paddingBottomSystemWindowInsets */
val BottomSheetBehavior<*>.o: Boolean
    get() = LibraryFields.get(this, "paddingBottomSystemWindowInsets") as Boolean

/** insetBottom */
var BottomSheetBehavior<*>.v: Int
    get() = LibraryFields.get(this, "insetBottom") as Int
    set(value) = LibraryFields.set(this, "insetBottom", value)

/** paddingLeftSystemWindowInsets */
val BottomSheetBehavior<*>.p: Boolean
    get() = LibraryFields.get(this, "paddingLeftSystemWindowInsets") as Boolean

/** paddingRightSystemWindowInsets */
val BottomSheetBehavior<*>.q: Boolean
    get() = LibraryFields.get(this, "paddingRightSystemWindowInsets") as Boolean

/** marginLeftSystemWindowInsets */
val BottomSheetBehavior<*>.s: Boolean
    get() = LibraryFields.get(this, "marginLeftSystemWindowInsets") as Boolean

/** marginRightSystemWindowInsets */
val BottomSheetBehavior<*>.t: Boolean
    get() = LibraryFields.get(this, "marginRightSystemWindowInsets") as Boolean

/** marginTopSystemWindowInsets */
val BottomSheetBehavior<*>.u: Boolean
    get() = LibraryFields.get(this, "marginTopSystemWindowInsets") as Boolean

/** gestureInsetBottom */
var BottomSheetBehavior<*>.m: Int
    get() = LibraryFields.get(this, "gestureInsetBottom") as Int
    set(value) = LibraryFields.set(this, "gestureInsetBottom", value)

/** updatePeekHeight(false), as the listener calls it. */
fun BottomSheetBehavior<*>.J() {
    LibraryFields.call(this, "updatePeekHeight", false)
}
