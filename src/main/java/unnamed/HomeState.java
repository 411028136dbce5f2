/*
 * Value type holding a single visibility flag. Equality, hashing and the text form all depend on
 * that flag alone.
 */
package unnamed;

@ProvidedBy
public final class HomeState {
    public static final HomeStateCompanion Companion = new HomeStateCompanion();
    public boolean visible;

    /**
     * Starts visible, unlike the int constructor below.
     */
    public HomeState() {
        this.visible = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HomeState)) {
            return false;
        } else {
            HomeState that = (HomeState) obj;
            return this.visible == that.visible;
        }
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal flags give equal hashes.
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        return "Home(visible=" + this.visible + ")";
    }

    // Leaves visible at its default false value.
    public HomeState(int seenFields) {
    }

}
