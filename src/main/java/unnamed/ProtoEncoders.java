package unnamed;

import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.AutoProtoEncoderDoNotUseEncoder;

/** The protobuf encoder of Firebase Messaging's client events (MultiModeHandler kind 3 writes one with it). */
public final class ProtoEncoders {
    public static final ProtobufEncoder ENCODER =
            ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();

    private ProtoEncoders() {
    }
}
