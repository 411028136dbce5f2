package unnamed;

/**
 * The measurement host SecureStore reads through ContextHolder.screen: it carries the config
 * (settings) whose flags decide which persisted bundle values are kept.
 */
public class ScreenHost {
    public final ConfigReader settings;

    public ScreenHost(ConfigReader settings) {
        this.settings = settings;
    }
}
