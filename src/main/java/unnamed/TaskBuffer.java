/*
 * Lock-free buffer holding at most 127 tasks in 128 slots, indexed by producer and consumer
 * counters masked to 0..127. offer adds at the producer end, and poll takes from the consumer end
 * by compare-and-set. pollAt removes the task in a chosen slot without moving either counter. All
 * three keep blockingTasksInBuffer in step with the buffered tasks whose listener mode is 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A ring buffer of 128 task slots.
 */
public final class TaskBuffer {
    public final AtomicReferenceArray<DelayedRunnable> buffer = new AtomicReferenceArray<>(128);

    private volatile int consumerIndex;
    private volatile int producerIndex;
    private volatile Object lastScheduledTask;
    private volatile int blockingTasksInBuffer;

    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(
            TaskBuffer.class,
            Object.class,
            "lastScheduledTask"
    );

    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(
            TaskBuffer.class,
            "producerIndex"
    );

    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(
            TaskBuffer.class,
            "consumerIndex"
    );

    public static final AtomicIntegerFieldUpdater blockingTasksInBuffersUpdater = AtomicIntegerFieldUpdater.newUpdater(
            TaskBuffer.class,
            "blockingTasksInBuffer"
    );

    /**
     * Tries to add the task to the buffer; returns the task itself if the buffer is full, otherwise null.
     */
    public final DelayedRunnable offer(DelayedRunnable task) {
        int tail = producerIndex;

        // Check if queue is full
        int head = consumerIndex;

        int distance = tail - head;

        // One slot always stays empty. For example, producer 130 and consumer 3 give a distance of
        // 127, so the task is handed back to the caller as not added.
        if (distance == 127) {
            return task;
        }

        // The blocking count is raised before the task is published, matching the decrement made
        // by whichever method later removes it.
        if (task.listener.taskMode == 1) {
            blockingTasksInBuffersUpdater.incrementAndGet(this);
        }

        // Example: producerIndex 130 maps to slot 130 & 0x7f = 2.
        int index = producerIndex & 0x7f;

        // wait until the slot has been emptied
        while (buffer.get(index) != null) Thread.yield();

        // The slot is written before producerIndex advances, so a consumer that sees the new index
        // finds the task, unless pollAt has already taken it.
        buffer.lazySet(index, task);

        producerIndexUpdater.incrementAndGet(this);

        return null;
    }

    public final DelayedRunnable poll() {
        while (true) {
            int head = consumerIndex;
            int tail = producerIndex;

            // Equal counters mean the buffer is empty, and the difference stays correct even after
            // the int counters wrap.
            if (head - tail == 0) {
                return null;
            }

            int index = head & 0x7f;

            // Only the thread that wins the compare-and-set owns this slot; the others reread both
            // counters and retry.
            if (consumerIndexUpdater.compareAndSet(this, head, head + 1)) {
                DelayedRunnable value = buffer.getAndSet(index, null);

                if (value == null) {
                    // The slot was already emptied by pollAt
                    continue;
                }

                if (value.listener.taskMode == 1) {
                    blockingTasksInBuffersUpdater.decrementAndGet(this);
                }

                return value;
            }
        }
    }

    public final DelayedRunnable pollAt(int index, boolean isBlockingTask) {
        int slot = index & 0x7f;

        DelayedRunnable tmp = buffer.get(slot);
        // Only a task whose blocking mode matches the request is removed. The compare-and-set is
        // retried while the slot still holds the same task, and the method gives up once another
        // thread has taken or replaced it.
        if (tmp != null && (tmp.listener.taskMode == 1) == isBlockingTask) {
            do {
                if (buffer.compareAndSet(slot, tmp, null)) {
                    if (isBlockingTask) {
                        blockingTasksInBuffersUpdater.decrementAndGet(this);
                    }
                    return tmp;
                }
            } while (buffer.get(slot) == tmp);
        }
        return null;
    }
}
