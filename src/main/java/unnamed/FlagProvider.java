package unnamed;

/**
 * The flag provider that DriverApplication.onCreate puts in AppContainer.flags. kind tells which
 * provider it is (13 for the app start); the boolean form sets only the kind.
 */
public final class FlagProvider {
    public final int kind;

    public FlagProvider(int kind, boolean flag) {
        this.kind = kind;
    }
}
