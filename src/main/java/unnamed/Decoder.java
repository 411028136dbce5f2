/*
 * Declares the reads a decoder offers: getters for each primitive type and for strings, and
 * readObject for a value handled by a Serializer. select, getValueAt and getIntAt each take a
 * SerialDescriptor. isDefined answers a yes-or-no query.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A decoder interface for primitive values and nested structures.
 */
public interface Decoder {
    public abstract Object readObject(Serializer str);

    public abstract String getString();

    public abstract Decoder select(SerialDescriptor serialDescriptor);

    public abstract float getFloat();

    public abstract double getDouble();

    public abstract boolean getBoolean();

    public abstract TypedValueReader getValueAt(SerialDescriptor d);

    public abstract boolean isDefined();

    public abstract int getIntAt(SerialDescriptor d);

    public abstract long getLong();

    public abstract byte getByte();

    public abstract short getShort();

    public abstract char getChar();

    public abstract int getInt();
}
