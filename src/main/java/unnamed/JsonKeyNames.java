package unnamed;

public abstract class JsonKeyNames {
    /**
     * The four keys are prepared once and shared by every reader.
     */
    public static final CameraProvider keyNames = CameraProvider.encodeJsonStrings("nm", "ind", "ks", "hd");
}
