/*
 * One Supplier class serves three lazy computations for a serial descriptor, chosen by kind. Kind
 * 0 gives the generated serializer's child serializers. Kind 1 gives the descriptors of its
 * type-parameter serializers. Any other kind gives a type hash over the owner and its
 * type-parameter descriptors.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SwitchSupplier implements Supplier {
    public final int kind;
    public final SerialDescriptorImpl owner;
    
    public SwitchSupplier(final SerialDescriptorImpl owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
        
    }
    
    
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                final SerialDescriptorImpl impl = owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                GeneratedSerializer kind = impl.kind;
                // With no generated serializer, the shared empty serializer array is returned.
                return kind != null ? kind.childSerializers() : ObservableBase.emptySerializers;
            }
            
            case 1: {
                final SerialDescriptorImpl impl1 = owner;
                Intrinsics.checkNotNullParameter(impl1, "this$0");
                GeneratedSerializer kind1 = impl1.kind;
                ArrayList descriptors;
                // Yields one descriptor per type-parameter serializer, in order; with no generated
                // serializer the list stays null and is passed on unchanged.
                if (kind1 != null) {
                    KSerializer[] genericSerializers = kind1.typeParametersSerializers();
                    descriptors = new ArrayList<>(genericSerializers.length);
                    for (KSerializer genericSerializer : genericSerializers) {
                        descriptors.add(genericSerializer.getDescriptor());
                    }
                } else {
                    descriptors = null;
                }

                return Logger2.unmodifiable(descriptors);
            }

            default: {
                final SerialDescriptorImpl impl2 = owner;
                Intrinsics.checkNotNullParameter(impl2, "this$0");
                // Reading typeParameters here forces its value, so that value must be computable
                // before the hash is.
                return CommonUtils4.computeTypeHash(impl2, (SerialDescriptor[]) impl2.typeParameters.getValue());
            }
        }
    }
}
