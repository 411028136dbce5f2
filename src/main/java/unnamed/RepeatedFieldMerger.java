/*
 * Handles repeated protobuf list fields reached by raw field offset. It can freeze a message's
 * list, or merge a source message's list into the target's and store the result back at the same
 * offset.
 */
package unnamed;

public final class RepeatedFieldMerger extends ListSchemaBase {
    @Override
    public final void makeImmutable(long offset, Object message) {
        ((AbstractProtoList) ((ProtoList) UnsafeAccess.memoryAccessor.getObject(offset, message))).isMutable = false;
    }

    @Override
    public final void mergeLists(long offset, Object target, Object source) {
        FieldMemoryAccessor accessor = UnsafeAccess.memoryAccessor;
        ProtoList list = (ProtoList) accessor.getObject(offset, target);
        ProtoList otherList = (ProtoList) accessor.getObject(offset, source);
        int size = list.size();
        int otherSize = otherList.size();
        // When both lists hold items, the source is appended to the target, which is first copied
        // with room for both if it is frozen. For example, target [a] and source [b, c] give [a,
        // b, c].
        if (size > 0 && otherSize > 0) {
            if (!((AbstractProtoList) list).isMutable) {
                list = list.mutableCopyWithCapacity(otherSize + size);
            }

            list.addAll(otherList);
        }

        // If the target was empty, it receives the source's list object itself. If the source was
        // empty, the target keeps its own list.
        if (size > 0) {
            otherList = list;
        }

        UnsafeAccess.putObject(offset, target, otherList);
    }
}
