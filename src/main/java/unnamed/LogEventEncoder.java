/*
 * Encodes a ClientMetrics object through the Firebase encoders API by writing four named fields,
 * each tagged with a position number from 1 to 4. The static block builds the field descriptors
 * once, INSTANCE shares a single encoder, and encode casts its arguments and adds the fields in
 * the same order.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {

    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        // Each descriptor gets a fresh DialogBuilder whose position is set before build, giving
        // window 1, logSourceMetrics 2, globalMetrics 3 and appNamespace 4.
        final DialogBuilder firstTag = DialogBuilder.create();
        firstTag.position = 1;
        windowDescriptor = FieldDescriptor.builder("window").withProperty(firstTag.build()).build();
        final DialogBuilder secondTag = DialogBuilder.create();
        secondTag.position = 2;
        logSourceMetricsDescriptor = FieldDescriptor.builder("logSourceMetrics").withProperty(secondTag.build()).build();
        final DialogBuilder thirdTag = DialogBuilder.create();
        thirdTag.position = 3;
        globalMetricsDescriptor = FieldDescriptor.builder("globalMetrics").withProperty(thirdTag.build()).build();
        final DialogBuilder fourthTag = DialogBuilder.create();
        fourthTag.position = 4;
        appNamespaceDescriptor = FieldDescriptor.builder("appNamespace").withProperty(fourthTag.build()).build();

    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Both arguments are cast without checks, so anything other than a ClientMetrics and an
        // ObjectEncoderContext throws ClassCastException.
        final ClientMetrics in = (ClientMetrics) o;
        final ObjectEncoderContext out = (ObjectEncoderContext) o1;
        out.add(windowDescriptor, in.getWindowInternal());
        out.add(logSourceMetricsDescriptor, in.getLogSourceMetricsList());
        out.add(globalMetricsDescriptor, in.getGlobalMetricsInternal());
        out.add(appNamespaceDescriptor, in.getAppNamespace());
    }
}
