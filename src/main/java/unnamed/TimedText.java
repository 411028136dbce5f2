/*
 * Mutable pair of a text and a long timestamp, both public and unchecked.
 */
package unnamed;

public final class TimedText {
    public String text;
    public long timestamp;
}
