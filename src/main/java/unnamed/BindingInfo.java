/*
 * Carries a screen provider and a tag, both fixed at construction, plus a session that can be
 * replaced.
 */
package unnamed;

public final class BindingInfo {

    public static final PerfLogger logger = PerfLogger.getInstance();
    public Session session;
    public final String tag;
    public final ScreenProvider provider;

    public BindingInfo(ScreenProvider screenProvider, String str) {
        this.tag = str;
        this.provider = screenProvider;
    }
}
