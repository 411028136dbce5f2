package unnamed;

/**
 * Ordinal-to-case table for RequestType2. FILE_UPLOAD through PLANE map to 1 to 6 in the order
 * listed, and a constant absent at run time leaves its slot at 0.
 */
public abstract class UploadTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RequestType2.values().length];
        try {
            iArr[RequestType2.FILE_UPLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RequestType2.JSON.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RequestType2.GZIP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RequestType2.JSON_REFRESH_TKN.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[RequestType2.JSON_NO_AUTH.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[RequestType2.PLANE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
