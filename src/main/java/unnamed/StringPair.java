/*
 * Immutable pair of two strings, plus one shared static MultiModeHelper created with 15.
 */
package unnamed;

public final class StringPair {
    public static final MultiModeHelper cache = new MultiModeHelper(15);

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
