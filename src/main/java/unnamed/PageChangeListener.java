package unnamed;

/**
 * Told by VirtualViewPager how its pages move: while a page is dragged or settles (position is the
 * page at the left edge, offset how far the next one has come in, 0..1), when a page is selected,
 * and when the scroll state changes (0 idle, 1 dragging, 2 settling). A listener takes the calls it
 * needs; the others do nothing.
 */
public interface PageChangeListener {
    default void onPageScrolled(int position, float offset) {
        onProgress(position, offset);
    }

    /** The name some listeners give onPageScrolled. */
    default void onProgress(int position, float offset) {
    }

    default void onPageSelected(int position) {
        onSessionChanged(position);
    }

    /** The name some listeners give onPageSelected. */
    default void onSessionChanged(int position) {
    }

    default void onPageScrollStateChanged(int state) {
        onStateChanged(state);
    }

    /** The name some listeners give onPageScrollStateChanged. */
    default void onStateChanged(int state) {
    }

    /** VirtualViewPager's name for onPageScrollStateChanged. */
    default void onScrollStateChanged(int state) {
        onPageScrollStateChanged(state);
    }
}
