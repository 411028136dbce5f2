package unnamed;

/** What the trips tab does with a back press. */
public final class TripsTabActions {
    private TripsTabActions() {
    }

    /**
     * The trips tab's trip list closes its open bottom sheet; the press is not consumed here.
     * MainActivity passes the pager's first fragment, which is the trips tab only when the home
     * tab is turned off; for any other fragment nothing happens.
     */
    public static void handleBack(Object fragment) {
        if (fragment instanceof TripsFragment) {
            TripHistoryFragment list = ((TripsFragment) fragment).tripsListFragment;
            if (list != null) {
                list.onBackPressed();
            }
        }
    }
}
