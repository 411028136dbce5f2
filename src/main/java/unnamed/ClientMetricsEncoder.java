/*
 * Singleton encoder for a clientMetrics field: encode passes the value to HashUtils.requireType
 * and casts the context to an ObjectEncoderContext.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientMetricsEncoder implements CharSource {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object value, Object ctx) {
        HashUtils.requireType(value);
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
