package unnamed;

import java.util.List;

/**
 * A bundle of capture stages (CameraX's CaptureBundle shape): TransformedRegion keys its id on the
 * bundle and keeps one size slot per item.
 */
public final class ItemBundle {
    public final List<BundleItem> items;

    public ItemBundle(List<BundleItem> items) {
        this.items = items;
    }
}
