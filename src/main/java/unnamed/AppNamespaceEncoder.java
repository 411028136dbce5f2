package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes the transport's storage metrics: current and maximum cache size in bytes (tags 1, 2).
 */
public final class AppNamespaceEncoder implements ObjectEncoder {
    public static final FieldDescriptor currentCacheSizeBytesDescriptor;
    public static final FieldDescriptor maxCacheSizeBytesDescriptor;
    public static final AppNamespaceEncoder INSTANCE = new AppNamespaceEncoder();

    static {
        final DialogBuilder currentCacheSizeBytesTag = DialogBuilder.create();
        currentCacheSizeBytesTag.position = 1;
        currentCacheSizeBytesDescriptor = FieldDescriptor.builder("currentCacheSizeBytes").withProperty(currentCacheSizeBytesTag.build()).build();
        final DialogBuilder maxCacheSizeBytesTag = DialogBuilder.create();
        maxCacheSizeBytesTag.position = 2;
        maxCacheSizeBytesDescriptor = FieldDescriptor.builder("maxCacheSizeBytes").withProperty(maxCacheSizeBytesTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        final StorageMetrics in = (StorageMetrics) o;
        final ObjectEncoderContext out = (ObjectEncoderContext) o1;
        out.add(currentCacheSizeBytesDescriptor, in.getCurrentCacheSizeBytes());
        out.add(maxCacheSizeBytesDescriptor, in.getMaxCacheSizeBytes());
    }
}
