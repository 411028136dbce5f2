package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps byte buffers for reuse; DispatchTask case 25 hands a recycler's buffers back once its work is done.
 */
public final class BufferRecycler {
    public final ArrayDeque<byte[]> buffers = new ArrayDeque<>();

    public static void recycle(BufferRecycler recycler) {
        recycler.buffers.clear();
    }
}
