package unnamed;

public interface TypedValueReader {
    byte getByte(FieldDescriptor descriptor, int valueIndex);

    int getInt(FieldDescriptor descriptor, int valueIndex);

    float getFloat(FieldDescriptor descriptor, int valueIndex);

    void reset(FieldDescriptor descriptor);

    boolean getBoolean(FieldDescriptor descriptor, int valueIndex);

    String getString(FieldDescriptor descriptor, int valueIndex);

    char getChar(FieldDescriptor descriptor, int valueIndex);

    double getDouble(FieldDescriptor descriptor, int valueIndex);

    long getLong(FieldDescriptor descriptor, int valueIndex);

    short getShort(FieldDescriptor descriptor, int valueIndex);

    Object getGeneric(FieldDescriptor descriptor, int valueIndex,
                                    Serializer serializer, Object nullableValue);

    Object getGenericFrom(FieldDescriptorImpl descriptorImpl, int valueIndex,
                               Serializer serializer, Object nullableValue);

    MultiModeHelper getOptions();

    int getCount(FieldDescriptor descriptor);

    ElementDecoder getObject(FieldDescriptor descriptor, int valueIndex);
}
