/*
 * Extends BinaryHeap with one mutable timestamp field in milliseconds.
 */
package unnamed;

public final class TimedState extends BinaryHeap {
	public long timestampMillis;
}
