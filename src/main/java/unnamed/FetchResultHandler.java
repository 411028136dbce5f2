package unnamed;

/**
 * Kind 8: the outcome of the core config fetch that the engineering config screen's update button starts; the outcome
 * is logged.
 */
public final class FetchResultHandler implements ItemListener {
    public final int kind;

    public FetchResultHandler(int kind) {
        this.kind = kind;
    }

    /** The fetch did not store a new config; the code is the reply's status. */
    @Override
    public void onItemSelected(int code) {
        Analytics.getInstance().log(AnalyticsEvent2.develop, code, "core config not updated");
    }

    /** The fetch stored a new config. */
    @Override
    public void onDismissed() {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "core config updated");
    }
}
