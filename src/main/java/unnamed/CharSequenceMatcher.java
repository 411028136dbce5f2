/*
 * Matches a character range against a route key and exposes a value.
 */
package unnamed;

public interface CharSequenceMatcher {
    Object value();

    boolean matchRange(CharSequence input, int startIndex, int endIndex, RouteKey kind);
}
