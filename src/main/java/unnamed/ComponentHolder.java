package unnamed;

import android.content.Context;

/**
 * Shared holder; get() returns the supplier's instance cast to Component.
 */
public final class ComponentHolder implements Provider2 {
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    public static void resetComponent() {
        // Fails fast when no component is available.
        ((Component) INSTANCE.get()).getClass();
    }

    public final ConstantSupplier provider;

    public ComponentHolder() {
        GbraidCampaignFlags flag = new GbraidCampaignFlags();
        this.provider = new ConstantSupplier(flag);
    }

    /** The application context and config of a holder built by TaggedHolder's provider role; null otherwise. */
    public Context context;
    public ComponentConfig config;

    public ComponentHolder(Context context, ComponentConfig config) {
        this.context = context;
        this.config = config;
        this.provider = new ConstantSupplier(config);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the instance is not a Component.
        return (Component) this.provider.instance;
    }
}
