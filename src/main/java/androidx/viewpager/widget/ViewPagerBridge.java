package androidx.viewpager.widget;

/**
 * The project's hand-on to ViewPager members that the library keeps package-private, for the project's copy of the
 * pager's end-of-scroll runnable (TaskRunnable3 kind 4).
 */
public final class ViewPagerBridge {

    public static void setScrollState(ViewPager pager, int newState) {
        pager.setScrollState(newState);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
