package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ValueEncoder {

    public static final EncodedField windowDescriptor;
    public static final EncodedField logSourceMetricsDescriptor;
    public static final EncodedField globalMetricsDescriptor;
    public static final EncodedField appNamespaceDescriptor;
    /**
     * Stateless, so one shared instance serves all encodes.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        // Each field gets a fixed tag from 1 to 4, stored under the MessagingEventType key.
        final TagBuilder firstTag = TagBuilder.create();
        firstTag.tag = 1;
        windowDescriptor = new EncodedField("window", Utils.toUnmodifiableMap(Utils.mapOf(MessagingEventType.class, firstTag.build())));
        final TagBuilder secondTag = TagBuilder.create();
        secondTag.tag = 2;
        logSourceMetricsDescriptor = new EncodedField("logSourceMetrics", Utils.toUnmodifiableMap(Utils.mapOf(MessagingEventType.class, secondTag.build())));
        final TagBuilder thirdTag = TagBuilder.create();
        thirdTag.tag = 3;
        globalMetricsDescriptor = new EncodedField("globalMetrics", Utils.toUnmodifiableMap(Utils.mapOf(MessagingEventType.class, thirdTag.build())));
        final TagBuilder fourthTag = TagBuilder.create();
        fourthTag.tag = 4;
        appNamespaceDescriptor = new EncodedField("appNamespace", Utils.toUnmodifiableMap(Utils.mapOf(MessagingEventType.class, fourthTag.build())));

    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        final MetricsReport in = (MetricsReport) o;
        final EncodingContext out = (EncodingContext) o1;
        // Fields are written in tag order. Arguments of any other type fail the casts above with
        // ClassCastException.
        out.add(windowDescriptor, in.window);
        out.add(logSourceMetricsDescriptor, in.logSourceMetrics);
        out.add(globalMetricsDescriptor, in.globalMetrics);
        out.add(appNamespaceDescriptor, in.appNamespace);
    }
}
