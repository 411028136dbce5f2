/*
 * Striped pool of byte segments. take() pops from the stack of the current thread's bucket or
 * makes a new segment, and recycle() pushes back a segment that is unlinked and not shared. The
 * top segment's limit holds the total bytes in that bucket's stack. While a thread works on a
 * bucket it parks emptySegment there as a lock; another thread that finds it bypasses the pool.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool
{
    /**
     * Rounds processors*2 - 1 down to a power of two so the bucket index can be taken with a mask.
     * With 4 processors, 7 becomes 4.
     */
    public static final int stripeCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    public static final AtomicReference[] hashBuckets;
    public static final Segment emptySegment;

    public static final void recycle(Segment segment)
    {
        Intrinsics.checkNotNullParameter(segment, "segment");

        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.shared) {
            return;
        }

        // The thread id is masked with stripeCount - 1: for stripeCount 4 and thread id 13, 13 & 3
        // = 1 picks bucket 1.
        AtomicReference bucket = hashBuckets[(int) (Thread.currentThread().getId() & stripeCount - 1L)];
        // getAndSet to emptySegment claims the bucket. Finding emptySegment already there means
        // another thread holds it, so this segment is not pooled.
        Segment oldTop = (Segment) bucket.getAndSet(emptySegment);
        if (oldTop == emptySegment) {
            return;
        }
        int byteCount = oldTop == null ? 0 : oldTop.limit;
        // A stack already holding 65536 bytes is put back unchanged, and this segment is not
        // pooled.
        if (byteCount >= 65536) {
            bucket.set(oldTop);
            return;
        }

        segment.next = oldTop;
        segment.pos = 0;
        // The new top stores the running total. Pushing onto a stack of 16384 bytes sets limit to
        // 24576.
        segment.limit = byteCount + 8192;
        bucket.set(segment);
    }

    public static final Segment take()
    {
        AtomicReference bucket =
                hashBuckets[(int) (Thread.currentThread().getId() & stripeCount - 1L)];
        Segment first = (Segment) bucket.getAndSet(emptySegment);
        if (first == emptySegment) {
            // We've encountered contention on this bucket; return a new segment.
            return new Segment();
        }
        if (first == null) {
            // This bucket is empty.
            bucket.set(null);
            return new Segment();
        }
        // The next segment becomes the top, keeping the total it recorded when it was pushed.
        // limit is set to 0 before first is handed out because it held that total, not a fill
        // level.
        bucket.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }

    static
    {
        emptySegment = new Segment(new byte[0], 0, 0, false);

        AtomicReference[] ref = new AtomicReference[stripeCount];
        for (int r1 = 0; r1 < stripeCount; r1++)
        {
            ref[r1] = (new AtomicReference());
        }

        hashBuckets = ref;
    }

}
