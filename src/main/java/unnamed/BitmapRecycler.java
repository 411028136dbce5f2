/*
 * Creates and releases Bitmap objects for an AttributeSource. get(i) makes a 1-pixel-wide RGB_565
 * bitmap whose height is i/2 rounded up, so get(5) gives 1×3, and release recycles the bitmap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

public final class BitmapRecycler implements AttributeSource {
    @Override
    public final void release(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "value");
        bitmap.recycle();
    }

    @Override
    public final Object get(int i) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(1, (int) Math.ceil(i / 2.0d), Bitmap.Config.RGB_565);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(\n          …   Bitmap.Config.RGB_565)");
        return bitmapCreateBitmap;
    }
}
