package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * The value context that ProtobufDataEncoder hands to a value encoder: the one value written goes
 * to the field set before the call, skipping defaults as the field's add asked.
 */
public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    public boolean isNested;
    public boolean skipDefault;
    public FieldDescriptor fieldDescriptor;
    public final ProtobufDataEncoder encoder;

    public ValueEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    private void checkNotUsed() {
        if (this.isNested) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.isNested = true;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        this.encoder.encodeValue(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        this.encoder.encodeValue(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        this.encoder.addDouble(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        this.encoder.addInt(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        this.encoder.addLong(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        this.encoder.addInt(this.fieldDescriptor, value ? 1 : 0, this.skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        this.encoder.encodeValue(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }
}
