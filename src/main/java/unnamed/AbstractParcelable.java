package unnamed;

public abstract class AbstractParcelable implements ParcelableItem {
    @Override
    public final int describeContents() {
        // Always 0, meaning no special contents such as file descriptors.
        return 0;
    }
}
