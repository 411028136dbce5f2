package unnamed;

/** Kind 3: whether a tag was associated with the vehicle goes to the tag screen's model (associationResult). */
public final class AssociationCallback implements AssignListener {
    public final int kind;
    public final Object target;

    public AssociationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAssigned(boolean success) {
        if (kind == 3) {
            ((TagConnectionViewModel) target).associationResult.post(success);
        }
    }
}
