package unnamed;

/** Kind 1: the tag scan's time is up: the manager's scanner stops and hands on what it found (ScanListener). */
public final class ScanTimeoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScanTimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ComponentRuntime) ((TagManager) target).scanner).deliverScanResults();
        }
    }
}
