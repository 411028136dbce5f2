package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes a count of dropped events with the reason they were dropped (tags 1, 3).
 */
public final class TimedExitReasonEncoder implements ObjectEncoder {
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;
    public static final TimedExitReasonEncoder INSTANCE = new TimedExitReasonEncoder();

    static {
        final DialogBuilder eventsDroppedCountTag = DialogBuilder.create();
        eventsDroppedCountTag.position = 1;
        eventsDroppedCountDescriptor = FieldDescriptor.builder("eventsDroppedCount").withProperty(eventsDroppedCountTag.build()).build();
        final DialogBuilder reasonTag = DialogBuilder.create();
        reasonTag.position = 3;
        reasonDescriptor = FieldDescriptor.builder("reason").withProperty(reasonTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        final LogEventDropped in = (LogEventDropped) o;
        final ObjectEncoderContext out = (ObjectEncoderContext) o1;
        out.add(eventsDroppedCountDescriptor, in.getEventsDroppedCount());
        out.add(reasonDescriptor, in.getReason());
    }
}
