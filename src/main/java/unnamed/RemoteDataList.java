/*
 * Serializable wrapper around one required list field, named "data" in the serial form. The static
 * descriptor declares that single element, and the constructor used by deserialisation takes a
 * bitmask of which fields were present. Equality, hashing and text form all delegate to the list.
 */
package unnamed;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

@ProvidedBy
public final class RemoteDataList<T> {
    public static final SerializerFactory Companion = new SerializerFactory();
    public static final PluginGeneratedSerialDescriptor descriptor;

    public final List list;

    static {
        // Passing 1 as the element count must match the single addElement call, and false marks
        // "data" as not optional.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.core.repositories.RemoteDataList", null, 1);
        serialDescriptorImpl.addElement("data", false);
        descriptor = serialDescriptorImpl;
    }

    public RemoteDataList(List list, int i) {
        // Bit 0 stands for "data": a mask of 1 stores the list, while a mask of 0 raises the
        // plugin's missing-field exception.
        if (1 == (i & 1)) {
            this.list = list;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, descriptor);
            // The call above always throws; this statement only satisfies Java's requirement that
            // the final field is assigned or the branch ends.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteDataList)) {
            return false;
        }
        RemoteDataList remoteDataList = (RemoteDataList) obj;
        // areEqual is null-safe, so two wrappers with null lists are equal.
        return Intrinsics.areEqual(this.list, remoteDataList.list);
    }

    @Override
    public final int hashCode() {
        List list = this.list;
        // A null list hashes to 0, matching the null-safe equality above.
        return (list == null ? 0 : list.hashCode()) + 0;
    }

    @Override
    public final String toString() {
        return "RemoteDataList(list=" + this.list + ")";
    }
}
