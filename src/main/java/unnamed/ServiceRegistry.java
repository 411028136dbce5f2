package unnamed;

import java.util.HashMap;

/**
 * The registry is built once, when this class is first loaded.
 */
public abstract class ServiceRegistry {
    public static final ReportBuilder registry;

    static {
        HashMap encoders = new HashMap();
        HashMap valueEncoders = new HashMap();
        NoopEncoder fallbackEncoder = CameraPhotoHelper.emptyQueue;
        // Each class gets an encoder and loses any value encoder registered for it.
        encoders.put(ServiceRegistry.class, ClientMetricsEncoder.INSTANCE);
        valueEncoders.remove(ServiceRegistry.class);
        encoders.put(LogEvent.class, LogEventEncoder.INSTANCE);
        valueEncoders.remove(LogEvent.class);
        encoders.put(WindowEvent.class, WindowEventEncoder.INSTANCE);
        valueEncoders.remove(WindowEvent.class);
        encoders.put(SourceEvent.class, SourceEventEncoder.INSTANCE);
        valueEncoders.remove(SourceEvent.class);
        encoders.put(TimedExitReason.class, TimedExitReasonEncoder.INSTANCE);
        valueEncoders.remove(TimedExitReason.class);
        encoders.put(GlobalEvent.class, GlobalEventEncoder.INSTANCE);
        valueEncoders.remove(GlobalEvent.class);
        encoders.put(AppNamespace.class, AppNamespaceEncoder.INSTANCE);
        valueEncoders.remove(AppNamespace.class);
        // Both maps are copied into the registry, so the locals cannot change it afterwards.
        // valueEncoders stays empty, because only removals are made on it.
        registry = new ReportBuilder(new HashMap(encoders), new HashMap(valueEncoders), fallbackEncoder, 14);
    }
}
