/*
 * Provides Bitmap objects to PoolBase as byte storage, sized by a requested byte count. create
 * allocates a new bitmap large enough for the count, obtain clears a pooled bitmap before
 * returning it, isReusable and byteCountOf report on a given bitmap, and free recycles it.
 */
package unnamed;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import android.graphics.Bitmap;

public final class BitmapPool extends PoolBase implements AttributeSource {

    public BitmapPool(MemoryTrimmableRegistry decoder, IndexRange listener, GeofenceClient collector) {
        super(decoder, listener, collector);
        this.capEnabled = false;
    }

    @Override
    public final Object create(int n) {
        // one pixel wide, RGB_565 uses two bytes per pixel
        final Bitmap bitmap = Bitmap.createBitmap(1, (int)Math.ceil(((double)n) / 2.0d), Bitmap.Config.RGB_565);
        return bitmap;
    }

    @Override
    public final void free(Object o) {
        final Bitmap bitmap = (Bitmap)o;
        if (bitmap != null) {
            bitmap.recycle();
            return;
        }
        // A null argument ends in a NullPointerException here, as in isReusable and byteCountOf.
        throw null;
    }

    @Override
    public final int sizeOf(int n) {
        return n;
    }

    @Override
    public final int byteCountOf(Object o) {
        final Bitmap bitmap = (Bitmap)o;
        if (bitmap == null) {
            throw null;
        }
        return bitmap.getAllocationByteCount();
    }

    @Override
    public final int countOf(int n) {
        return n;
    }

    @Override
    public final Object obtain(AlpnState key) {
        final Bitmap bitmap = (Bitmap) super.obtain(key);
        if (bitmap != null) {
            // eraseColor(0) sets every pixel to zero so a reused bitmap starts blank, and a null
            // from the base pool is passed through unchanged.
            bitmap.eraseColor(0);
        }
        return bitmap;
    }

    @Override
    public final boolean isReusable(Object o) {
        final Bitmap bitmap = (Bitmap)o;
        if (bitmap != null) {
            // A recycled or immutable bitmap cannot be written again, so it counts as not
            // reusable.
            return !bitmap.isRecycled() && bitmap.isMutable();
        }
        throw null;
    }
}
