package unnamed;

/** Told whether a fetched plan info was stored (false when it had no plans). */
public interface PlanInfoListener {
    void onComplete(boolean stored);
}
