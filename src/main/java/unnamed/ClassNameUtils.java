package unnamed;

/**
 * Names of classes for labels and logs.
 */
public final class ClassNameUtils {

    /**
     * The simple name of the class.
     */
    public static String nameOf(Class<?> cls) {
        return cls.getSimpleName();
    }
}
