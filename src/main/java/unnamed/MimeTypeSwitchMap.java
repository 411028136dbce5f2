/*
 * Lookup table giving IMAGE_JPEG case 1, APPLICATION_ZIP case 2 and every other MediaType 0; a
 * missing constant only leaves its slot at 0.
 */
package unnamed;

public abstract class MimeTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MediaType.values().length];
        try {
            mapping[MediaType.IMAGE_JPEG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.APPLICATION_ZIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
