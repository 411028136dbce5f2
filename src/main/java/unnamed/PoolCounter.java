/*
 * Holds a count and a byte total. decrement lowers them by one item and a byte amount, or logs and
 * leaves both unchanged when that would underflow; captureBounds instead stores the left and top
 * of a view holder's item view in them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class PoolCounter {
    public int count;
    public int numBytes;

    public void decrement(int i) {
        int i2 = this.numBytes;
        // With count 2 and numBytes 100, decrement(40) leaves 1 and 60, while decrement(120) only
        // logs.
        if (i2 < i || this.count <= 0) {
            LogHelper.errorWithTag("com.facebook.imagepipeline.memory.BasePool.Counter", "Unexpected decrement of %d. Current numBytes = %d, count = %d", Integer.valueOf(i), Integer.valueOf(this.numBytes), Integer.valueOf(this.count));
        } else {
            this.count--;
            this.numBytes = i2 - i;
        }
    }

    public void captureBounds(RecyclerView.ViewHolder boundsHolder) {
        View view = boundsHolder.itemView;
        this.count = view.getLeft();
        this.numBytes = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
