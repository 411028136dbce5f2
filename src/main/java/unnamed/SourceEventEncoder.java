package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes one log source's metrics: its name and the events dropped for it (tags 1, 2).
 */
public final class SourceEventEncoder implements ObjectEncoder {
    public static final FieldDescriptor logSourceDescriptor;
    public static final FieldDescriptor logEventDroppedDescriptor;
    public static final SourceEventEncoder INSTANCE = new SourceEventEncoder();

    static {
        final DialogBuilder logSourceTag = DialogBuilder.create();
        logSourceTag.position = 1;
        logSourceDescriptor = FieldDescriptor.builder("logSource").withProperty(logSourceTag.build()).build();
        final DialogBuilder logEventDroppedTag = DialogBuilder.create();
        logEventDroppedTag.position = 2;
        logEventDroppedDescriptor = FieldDescriptor.builder("logEventDropped").withProperty(logEventDroppedTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        final LogSourceMetrics in = (LogSourceMetrics) o;
        final ObjectEncoderContext out = (ObjectEncoderContext) o1;
        out.add(logSourceDescriptor, in.getLogSource());
        out.add(logEventDroppedDescriptor, in.getLogEventDroppedList());
    }
}
