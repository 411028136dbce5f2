package unnamed;

import java.io.IOException;

/**
 * A message class's schema as CacheHolder's protobuf writer role (kind 10) uses it: it writes a message's fields
 * through the writer (that CacheHolder; typed Object so that this compiles while CacheHolder waits) and measures
 * the message's encoded size (the length prefix of a nested message).
 */
public interface ProtoSchema {
    void writeTo(Object message, Object writer) throws IOException;

    int getSerializedSize(Object message);
}
