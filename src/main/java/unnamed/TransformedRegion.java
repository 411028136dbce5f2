/*
 * Groups a region's bounds, width and height, transform matrix, two callback objects and a future,
 * with an id built from the item bundle's hash code. sizes receives one zero per bundle item, so
 * it starts with the same length as bundle.items.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TransformedRegion {

    public final Rect bounds;
    public final int height;
    public final int width;

    public final ArrayList sizes;

    public final Callback4 key;

    public final Matrix transform;

    public final CompletionCallback2 options;

    public final String id;

    public final ListenableFuture listener;

    public TransformedRegion(ItemBundle bundle, Callback4 key, Rect bounds, int size1, int size2,
                             Matrix transform, CompletionCallback2 options, ListenableFuture future) {
        this.key = key;
        // size2 becomes height and size1 width, so callers must pass the width first.
        this.height = size2;
        this.width = size1;

        this.bounds = bounds;
        this.transform = transform;

        this.options = options;
        // Built from ItemBundle.hashCode, so bundles with equal hashes get the same id.
        id = String.valueOf(bundle.hashCode());
        sizes = new ArrayList<>();

        List list = bundle.items;
        Objects.requireNonNull(list);

        for (BundleItem item : (List<BundleItem>) list) {
            // A null item fails construction with NullPointerException rather than adding a slot.
            Objects.requireNonNull(item);
            sizes.add(0);
        }

        listener = future;
    }

}
