package androidx.viewpager2.widget;

/**
 * The project's hand-on to ViewPager2 members that the library keeps package-private, for the project's copy of the
 * pager's current-item data-set observer (DataObserverAdapter kind 0).
 */
public final class ViewPager2Bridge {

    public static void setCurrentItemDirty(ViewPager2 viewPager, boolean dirty) {
        viewPager.mCurrentItemDirty = dirty;
    }

    public static void notifyDataSetChangeHappened(ViewPager2 viewPager) {
        viewPager.mScrollEventAdapter.notifyDataSetChangeHappened();
    }
}
