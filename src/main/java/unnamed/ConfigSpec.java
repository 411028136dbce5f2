package unnamed;

/**
 * A spec of three counts and two switches; CoreHelper.DEFAULT_SPEC is the all-zero, all-off one. Nothing in the tree
 * reads its parts, so they are held as given.
 */
public final class ConfigSpec {
    public final int first;
    public final int second;
    public final int third;
    public final boolean firstEnabled;
    public final boolean secondEnabled;

    public ConfigSpec(int first, int second, int third, boolean firstEnabled, boolean secondEnabled) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
    }
}
