/*
 * Base for lite message types: it declares the size and serialization hooks that subclasses
 * implement, and supplies a static bulk-append helper that rejects null elements. When the helper
 * meets a null, it removes whatever it already appended in that call before throwing, so the
 * target list returns to its original length.
 */
package unnamed;

import com.google.protobuf.ByteString;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractMessageLite {
    protected int memoizedHashCode;

    /**
     * Appends every element of list to list2. The StringListView path requires list2 to be a
     * StringListView as well, or the cast fails. The UnboxedCollection path appends without any
     * null check. All other lists are checked element by element.
     */
    public static void addAllCheckNulls(List list, List list2) {
        Charset charset = ProtoInternal.CHARSET;
        // Dereferences list so that a null source throws NullPointerException before list2 is
        // touched.
        list.getClass();
        if (list instanceof StringListView) {
            List rawElements = ((StringListView) list).getRawElements();
            StringListView target = (StringListView) list2;
            int size3 = list2.size();
            for (Object obj : rawElements) {
                if (obj == null) {
                    StringBuilder sb = new StringBuilder("Element at index ");
                    // The index counts only the elements appended in this call. For example, if
                    // the target started with 5 items and 2 were added before the null, the
                    // message reads "Element at index 2".
                    sb.append(target.size() - size3);
                    sb.append(" is null.");
                    String sb2 = sb.toString();
                    // Removes from the end back to the starting size, which undoes this call's
                    // appends and leaves earlier contents in place.
                    for (int size4 = target.size() - 1; size4 >= size3; size4--) {
                        target.remove(size4);
                    }
                    throw new NullPointerException(sb2);
                } else if (obj instanceof ByteString) {
                    target.addBytes((ByteString) obj);
                } else {
                    target.add((String) obj);
                }
            }
        } else if (list instanceof UnboxedCollection) {
            list2.addAll((Collection) list);
        } else {
            // When list2 is an ArrayList, its capacity is reserved for the final size up front, so
            // the loop does not regrow the backing array.
            if ((list2 instanceof ArrayList) && (list instanceof Collection)) {
                ArrayList arrayList = (ArrayList) list2;
                int size5 = list2.size();
                arrayList.ensureCapacity(((Collection) list).size() + size5);
            }
            int size6 = list2.size();
            for (Object obj2 : list) {
                if (obj2 == null) {
                    StringBuilder sb3 = new StringBuilder("Element at index ");
                    sb3.append(list2.size() - size6);
                    sb3.append(" is null.");
                    String sb4 = sb3.toString();
                    for (int size7 = list2.size() - 1; size7 >= size6; size7--) {
                        list2.remove(size7);
                    }
                    throw new NullPointerException(sb4);
                }
                list2.add(obj2);
            }
        }
    }

    public abstract int getSerializedSize();

    public abstract int computeSizeFor(SerializationSchema schema);

    public abstract void writeTo(CodedSizes codedSizes) throws CodedOutputStream$OutOfSpaceException;
}
