package unnamed;

/** Holds the upload components whose services TaskRunnable3 kind 12 starts. */
public final class TripStateHolder {
    public final AppComponents2 components;

    public TripStateHolder(AppComponents2 components) {
        this.components = components;
    }
}
