package unnamed;

/**
 * Kind 8: the outcome of the app config fetch that the engineering config screen's update button starts; the outcome
 * is logged.
 */
public final class LoadResultHandler implements ResultCallback3 {
    public final int kind;

    public LoadResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "app config updated");
    }

    @Override
    public void onFailure() {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "app config not updated");
    }
}
