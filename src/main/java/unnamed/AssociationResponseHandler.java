package unnamed;

/** Kind 0: the ble_tag_association reply's outcome (DeviceStore kind 4) goes on to the association's callback. */
public final class AssociationResponseHandler implements AssignListener {
    public final int kind;
    public final AssignListener callback;

    public AssociationResponseHandler(int kind, AssignListener callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAssigned(boolean success) {
        callback.onAssigned(success);
    }
}
