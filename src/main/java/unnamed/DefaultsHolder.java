package unnamed;

public interface DefaultsHolder {
    /**
     * As an interface field it is implicitly static and final, created once.
     */
    public static final ConnectionCallbacks DEFAULT = new ConnectionCallbacks();
}
