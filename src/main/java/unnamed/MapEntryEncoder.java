package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * ProtobufDataEncoder's encoder of one map entry (kind 1): the key as field 1, the value as field 2.
 */
public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object obj, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
        objectEncoderContext.add(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
