package unnamed;

public abstract class JsonKeyNames {
    /**
     * The four keys are prepared once and shared by every reader.
     */
    public static final CoreRepository keyNames = CoreRepository.encodeJsonStrings("nm", "ind", "ks", "hd");
}
