package unnamed;

import kotlin.Unit;

/**
 * A descriptor builder's action chosen by kind (what DeviceUtils hands the kotlinx descriptor builder). Kind 8 is
 * the empty action of DeviceUtils.createDescriptor: the descriptor gets no elements and no annotations.
 */
public final class DescriptorBuilder implements Transformer {
    public final int kind;

    public DescriptorBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object builder) {
        return Unit.INSTANCE;
    }
}
