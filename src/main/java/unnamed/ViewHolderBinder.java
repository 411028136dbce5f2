package unnamed;

/** Holds the view holder that DispatchTask's action 28 binds. */
public final class ViewHolderBinder {
    public final Object holder;

    public ViewHolderBinder(Object holder) {
        this.holder = holder;
    }
}
