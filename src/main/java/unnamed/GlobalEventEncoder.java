package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes the transport's global metrics: its storage metrics (tag 1).
 */
public final class GlobalEventEncoder implements ObjectEncoder {
    public static final FieldDescriptor storageMetricsDescriptor;
    public static final GlobalEventEncoder INSTANCE = new GlobalEventEncoder();

    static {
        final DialogBuilder storageMetricsTag = DialogBuilder.create();
        storageMetricsTag.position = 1;
        storageMetricsDescriptor = FieldDescriptor.builder("storageMetrics").withProperty(storageMetricsTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        final GlobalMetrics in = (GlobalMetrics) o;
        final ObjectEncoderContext out = (ObjectEncoderContext) o1;
        out.add(storageMetricsDescriptor, in.getStorageMetricsInternal());
    }
}
