package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The protobuf output that the wire writers (MultiPurposeAdapter kind 16, TypedHolder type 12)
 * write through: each write goes to the library's CodedOutputStream. wrapper and writer are the
 * writer that nested schema writes come back to, as each of the two names it; holder is the same
 * back-link for CacheHolder kind 10's writer.
 */
public final class CodedOutput {
    public final CodedOutputStream stream;
    public MultiPurposeAdapter wrapper;
    public TypedHolder writer;
    public CacheHolder holder;

    public CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
    }

    public void writeTag(int fieldNumber, int wireType) {
        try {
            stream.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeInt32(int fieldNumber, int value) {
        try {
            stream.writeInt32(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeUInt32(int fieldNumber, int value) {
        try {
            stream.writeUInt32(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeUInt64(int fieldNumber, long value) {
        try {
            stream.writeUInt64(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeFixed32(int fieldNumber, int value) {
        try {
            stream.writeFixed32(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeFixed64(int fieldNumber, long value) {
        try {
            stream.writeFixed64(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeInt32NoTag(int value) {
        try {
            stream.writeInt32NoTag(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeUInt32NoTag(int value) {
        try {
            stream.writeUInt32NoTag(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeRawByte(byte value) {
        try {
            stream.writeRawByte(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeBytesNoTag(ByteString value) {
        try {
            stream.writeBytesNoTag(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void write(byte value) {
        try {
            stream.write(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
