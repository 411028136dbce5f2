package unnamed;

/** The base of DefaultHolder: the shared default entry (MultiModeHandler kind 1 reads it). */
public abstract class HolderBase {
    public static final DefaultEntry DEFAULT = new DefaultEntry();
}
