package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 2: matches the stored tags that are the given device (same tag id), so that a deleted tag is removed from
 * the list (MultiPurposeAdapter kind 1).
 */
public final class MatchFunction implements Transformer {
    public final int kind;
    public final TagDevice device;

    public MatchFunction(int kind, TagDevice device) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public Object transform(Object item) {
        return Intrinsics.areEqual(((TagDevice) item).tagId, device.tagId);
    }
}
