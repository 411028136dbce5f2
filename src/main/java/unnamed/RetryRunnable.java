package unnamed;

/**
 * Sends a crash report again after a failed attempt: the same report and trail go to the crash
 * API through the manager that built them.
 */
public final class RetryRunnable implements Runnable {
    public final CrashManager manager;
    public final String trailJson;
    public final String crashJson;
    public final int kind;

    public RetryRunnable(CrashManager manager, String trailJson, String crashJson, int kind) {
        this.manager = manager;
        this.trailJson = trailJson;
        this.crashJson = crashJson;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.collectCrashData(crashJson, trailJson);
    }
}
