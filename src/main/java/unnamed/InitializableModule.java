/*
 * Base for modules that are initialized once. initialize runs onInitialize and updates the host
 * counters, and checkInitialized rejects use before that.
 */
package unnamed;

/**
 * A module to be initialized.
 * Modules should override {@link #onInitialize} to do their initialization.
 */
public abstract class InitializableModule extends BaseModule {

    public boolean initialized;

    public abstract boolean onInitialize();

    public InitializableModule(TimedContext timedContext) {
        super(timedContext);
        // Every construction is counted on the host, whether or not the module is ever
        // initialized.
        host.createdCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        this.onInitialize();
        host.initializedCount++;
        // The flag is set only after onInitialize returns. If that call throws, the module stays
        // uninitialized and initialize can be called again.
        this.initialized = true;
    }
}
