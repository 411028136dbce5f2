package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 2: matches the stored tags that are the given device (same tag id), so that a deleted tag is removed from
 * the list (MultiPurposeAdapter kind 1).
 */
public final class MatchFunction implements Transformer {
    public final int kind;
    public final BleDevice device;

    public MatchFunction(int kind, BleDevice device) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public Object transform(Object item) {
        return Intrinsics.areEqual(((BleDevice) item).tagId, device.tagId);
    }
}
