/*
 * Describes a serializable class to kotlinx serialization: its serial name, a fixed element count,
 * and each element's name, optional flag and annotations. addElement must be called once per
 * element, in order. When the last element is added, the name-to-index map is built; until then,
 * name lookups see an empty map. Three values are created lazily with
 * LazyThreadSafetyMode.PUBLICATION from SwitchSupplier over this: a Serializer array for element
 * descriptors, a SerialDescriptor array compared in equals, and the hash code. Equality compares
 * the serial name, that array, the element count and each element descriptor's name and kind.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SerialDescriptorImpl implements SerialDescriptor, Annotated {
    public final List[] elementAnnotations;
    public final int elementCount;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    /**
     * Index of the last element added; it starts at -1 so the first addElement writes slot 0.
     */
    public int index;
    /**
     * Stays the empty map until the last element is added, then holds the name-to-index map.
     */
    public Map indices;
    public final GeneratedSerializer kind;
    public final String serialName;
    public final ValueProvider4 typeParameterDescriptors;
    public final ValueProvider4 typeParameters;
    public final ValueProvider4 hashCodeLazy;

    public SerialDescriptorImpl(String serialName, GeneratedSerializer kind, int elementsCount) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementsCount;
        this.index = -1;
        String[] strArr = new String[elementsCount];
        for (int i2 = 0; i2 < elementsCount; i2++) {
            // Placeholder names mark slots that addElement has not filled yet.
            strArr[i2] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        int i3 = this.elementCount;
        this.elementAnnotations = new List[i3];
        this.elementOptional = new boolean[i3];
        this.indices = EmptyMap.INSTANCE;
        // With PUBLICATION, concurrent first reads may each run the supplier, but only one result
        // is kept and returned afterwards.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        ValueProvider4 r = FileUtil.createTracker(lazyMode, new SwitchSupplier(this, 0));
        this.typeParameterDescriptors = r;
        ValueProvider4 r2 = FileUtil.createTracker(lazyMode, new SwitchSupplier(this, 1));
        this.typeParameters = r2;
        this.hashCodeLazy = FileUtil.createTracker(lazyMode, new SwitchSupplier(this, 2));
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Integer num = (Integer) this.indices.get(name);
        // Unknown names, and any name looked up before the last element is added, return -3.
        return num != null ? num.intValue() : -3;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public FileUtil getKind() {
        // Every instance reports MotionStrategy.FIRST as its kind; the kind passed to the
        // constructor is not consulted.
        return MotionStrategy.FIRST;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another SerialDescriptorImpl can be equal, because its typeParameters field is read
        // through the cast below.
        if (!(other instanceof SerialDescriptorImpl)) {
            return false;
        }
        SerialDescriptor otherDescriptor = (SerialDescriptor) other;
        if (!Intrinsics.areEqual(this.serialName, otherDescriptor.getSerialName()) || !Arrays.equals((SerialDescriptor[]) this.typeParameters.getValue(), (SerialDescriptor[]) ((SerialDescriptorImpl) other).typeParameters.getValue())) {
            return false;
        }
        int elementsCount = otherDescriptor.getElementsCount();
        int i = this.elementCount;
        if (i != elementsCount) {
            return false;
        }
        for (int i2 = 0; i2 < i; i2++) {
            // Elements are compared only by their descriptors' serial names and kinds, not by the
            // full descriptors.
            if (!Intrinsics.areEqual(getElementDescriptor(i2).getSerialName(), otherDescriptor.getElementDescriptor(i2).getSerialName()) || !Intrinsics.areEqual(getElementDescriptor(i2).getKind(), otherDescriptor.getElementDescriptor(i2).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getElementName(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException, and a slot that was never
        // filled returns the placeholder name.
        return this.elementNames[index];
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public final Set getElementNames() {
        // Before the last addElement this set is empty, even though some names are already stored.
        return this.indices.keySet();
    }

    @Override
    public int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        List list = this.elementAnnotations[index];
        // Slots that were never set stay null and are returned as an empty list.
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // The first call resolves the element serializers lazily; the array must have an entry for
        // every index asked for.
        return ((Serializer[]) this.typeParameterDescriptors.getValue())[index].descriptor();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    public final void addElement(String name, boolean isOptional) {
        Intrinsics.checkNotNullParameter(name, "name");
        // A call beyond elementCount throws ArrayIndexOutOfBoundsException when writing the next
        // slot.
        int i = this.index + 1;
        this.index = i;
        String[] strArr = this.elementNames;
        strArr[i] = name;
        this.elementOptional[i] = isOptional;
        // Clears the slot's annotations to null, which getElementAnnotations returns as an empty
        // list.
        this.elementAnnotations[i] = null;
        // Once the last element is added, build the name-to-index lookup.
        if (i == this.elementCount - 1) {
            // If elementCount is 0 this is never reached, because the first addElement throws, and
            // indices stays empty.
            HashMap hashMap = new HashMap();
            int length = strArr.length;
            for (int i3 = 0; i3 < length; i3++) {
                // With duplicate names the later index wins; for example, names a, b, a map a to
                // 2.
                hashMap.put(strArr[i3], Integer.valueOf(i3));
            }
            this.indices = hashMap;
        }
    }

    @Override
    public String toString() {
        // Joins one entry per index from 0 to elementCount - 1, wrapped in the serial name
        // followed by "(" and a closing ")".
        return CollectionUtils.joinToString(Logger2.until(0, this.elementCount), ", ", HashUtils.appendChar(new StringBuilder(), this.serialName, '('), ")", new SwitchFunction(22, this), 24);
    }
}
