package unnamed;

/**
 * Callbacks for when an observer is added or removed.
 */
public abstract class ChangeListener {
    public abstract void onAdded(InsuranceCardObserver observer);

    public abstract void onRemoved(InsuranceCardObserver observer);
}
