package unnamed;

/** A measurement task that TaskRunnable3 kind 3 asks to bring its state up to date; reason 0 is a plain update. */
public interface SyncTask {
    void update(int reason);
}
