package unnamed;

/** Kind 1: the tag a scan found (null: none) goes to the tag screen's model (TagConnectionViewModel.scanResult). */
public final class ScanResultHandler {
    public final int kind;
    public final Object target;

    public ScanResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onTagFound(BleDevice device) {
        if (kind == 1) {
            ((TagConnectionViewModel) target).scanResult.post(device);
        }
    }
}
