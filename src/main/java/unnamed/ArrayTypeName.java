/*
 * A PrimitiveTypeName for array descriptors. Its array name is the primitive descriptor's serial
 * name plus "Array", computed once in the constructor; for example, kotlin.Int gives
 * kotlin.IntArray.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public final class ArrayTypeName extends PrimitiveTypeName {
    public final String arrayName;

    public ArrayTypeName(SerialDescriptor primitive) {
        super(primitive);
        RuntimeChecks.checkParameterNotNull(primitive, "primitive");
        this.arrayName = primitive.getName() + "Array";
    }

    @Override
    public final String getArrayName() {
        return this.arrayName;
    }
}
