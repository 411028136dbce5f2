package unnamed;

/**
 * Base of the measurement service's parts (the trigger manager, data helper, event database, runtime...): each is
 * built over the service's ScreenComponent (its context), is initialized once, and is checked before use.
 */
public abstract class MeasurementPart {
    public final Object context;
    public boolean initialized;

    public MeasurementPart(Object context) {
        this.context = context;
    }

    /** Marks the part initialized; a second call is a fault. */
    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    /** Checks that the part has been initialized before it is used. */
    public final void refresh() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Checks that the service the part belongs to is there and not disabled. */
    public final void prepare() {
        ScreenComponent component = getComponent();
        if (component == null || component.isDisabled()) {
            throw new IllegalStateException("Measurement service not available");
        }
    }

    public ScreenComponent getComponent() {
        return context instanceof ScreenComponent ? (ScreenComponent) context : null;
    }

    public MeasurementLogger getLogger() {
        MeasurementLogger logger = getComponent().logger;
        ScreenComponent.checkLogger(logger);
        return logger;
    }
}
