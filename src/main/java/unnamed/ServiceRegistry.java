/*
 * Builds, once when the class loads, the shared ReportBuilder held in registry. Seven classes, six
 * datatransport metrics types plus ServiceRegistry itself, are each paired with a singleton
 * encoder, and NoopEncoder is passed as the fallback.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.HashMap;

public abstract class ServiceRegistry {
    public static final ReportBuilder registry;

    static {
        HashMap encoders = new HashMap();
        // No entry is ever put into this map, so the value-encoder map handed to ReportBuilder is
        // empty.
        HashMap valueEncoders = new HashMap();
        NoopEncoder fallbackEncoder = NoopEncoder.INSTANCE;
        // Each class gets an encoder and loses any value encoder registered for it.
        encoders.put(ServiceRegistry.class, ClientMetricsEncoder.INSTANCE);
        valueEncoders.remove(ServiceRegistry.class);
        encoders.put(ClientMetrics.class, LogEventEncoder.INSTANCE);
        valueEncoders.remove(ClientMetrics.class);
        encoders.put(TimeWindow.class, WindowEventEncoder.INSTANCE);
        valueEncoders.remove(TimeWindow.class);
        encoders.put(LogSourceMetrics.class, SourceEventEncoder.INSTANCE);
        valueEncoders.remove(LogSourceMetrics.class);
        encoders.put(LogEventDropped.class, TimedExitReasonEncoder.INSTANCE);
        valueEncoders.remove(LogEventDropped.class);
        encoders.put(GlobalMetrics.class, GlobalEventEncoder.INSTANCE);
        valueEncoders.remove(GlobalMetrics.class);
        encoders.put(StorageMetrics.class, AppNamespaceEncoder.INSTANCE);
        valueEncoders.remove(StorageMetrics.class);
        // Both maps are copied into new HashMaps before being passed on, so the builder does not
        // share the local maps.
        registry = new ReportBuilder(new HashMap(encoders), new HashMap(valueEncoders), fallbackEncoder, 14);
    }
}
