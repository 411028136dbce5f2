package unnamed;

public final class FeatureFlags2 {
    public final boolean isEnabled;

    public boolean isAvailable;

    /**
     * Kind 1 checks config for a BaseCallback2 feature and leaves isAvailable false. Other kinds
     * check FeatureKey and look up ChannelService.
     */
    public FeatureFlags2(FilterConfig config, int kind) {
        switch (kind) {
            case 1:
                isAvailable = false;
                isEnabled = config.findFeature(BaseCallback2.class) != null;
                break;
            default:
                isEnabled = config.hasFeature(FeatureKey.class);
                isAvailable = SystemFilter.instance.findService(ChannelService.class) != null;
        }
    }

    /**
     * Both flags are false.
     */
    public FeatureFlags2() {
        this.isEnabled = false;
        this.isAvailable = false;
    }
}
