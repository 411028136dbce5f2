/*
 * Interface for reading values addressed by a SerialDescriptor and an element index. It has one
 * accessor per primitive type plus String, two generic accessors that also take a Serializer and a
 * nullable object, and one that returns a nested Decoder. reset and getCount take only the
 * descriptor, and getOptions returns a MultiModeHelper.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface TypedValueReader {
    byte getByte(SerialDescriptor descriptor, int valueIndex);

    int getInt(SerialDescriptor descriptor, int valueIndex);

    float getFloat(SerialDescriptor descriptor, int valueIndex);

    void reset(SerialDescriptor descriptor);

    boolean getBoolean(SerialDescriptor descriptor, int valueIndex);

    String getString(SerialDescriptor descriptor, int valueIndex);

    char getChar(SerialDescriptor descriptor, int valueIndex);

    double getDouble(SerialDescriptor descriptor, int valueIndex);

    long getLong(SerialDescriptor descriptor, int valueIndex);

    short getShort(SerialDescriptor descriptor, int valueIndex);

    Object getGeneric(SerialDescriptor descriptor, int valueIndex,
                                    Serializer serializer, Object nullableValue);

    /**
     * Same parameter list as getGeneric; only the name differs.
     */
    Object getGenericFrom(SerialDescriptor descriptorImpl, int valueIndex,
                               Serializer serializer, Object nullableValue);

    MultiModeHelper getOptions();

    int getCount(SerialDescriptor descriptor);

    Decoder getObject(SerialDescriptor descriptor, int valueIndex);
}
