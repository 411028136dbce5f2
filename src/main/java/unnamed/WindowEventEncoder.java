package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a time window of the transport's client metrics: start and end in milliseconds (tags 1, 2).
 */
public final class WindowEventEncoder implements ObjectEncoder {
    public static final FieldDescriptor startMsDescriptor;
    public static final FieldDescriptor endMsDescriptor;
    public static final WindowEventEncoder INSTANCE = new WindowEventEncoder();

    static {
        final DialogBuilder startMsTag = DialogBuilder.create();
        startMsTag.position = 1;
        startMsDescriptor = FieldDescriptor.builder("startMs").withProperty(startMsTag.build()).build();
        final DialogBuilder endMsTag = DialogBuilder.create();
        endMsTag.position = 2;
        endMsDescriptor = FieldDescriptor.builder("endMs").withProperty(endMsTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        final TimeWindow in = (TimeWindow) o;
        final ObjectEncoderContext out = (ObjectEncoderContext) o1;
        out.add(startMsDescriptor, in.getStartMs());
        out.add(endMsDescriptor, in.getEndMs());
    }
}
