package unnamed;

/** Joins two texts (CarAnimationHeaderBinding's "... is not defined" message). */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
