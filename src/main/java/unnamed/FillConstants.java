/*
 * Holds one shared CoreRepository constant built from the string fillEnabled.
 */
package unnamed;

public abstract class FillConstants {
    public static final CoreRepository FILL_ENABLED = CoreRepository.encodeJsonStrings("", "", "", "fillEnabled", "", "");
}
