/*
 * Holds two switches, alert and popup, both starting off, with value equality, hashing and a
 * readable string over exactly those two fields.
 */
package unnamed;

@ProvidedBy
public final class CellData {
    public static final CellDataCompanion Companion = new CellDataCompanion();
    public boolean alertEnabled;
    public boolean popupEnabled;

    public CellData() {
        this.alertEnabled = false;
        this.popupEnabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CellData)) {
            return false;
        }

        return this.alertEnabled == ((CellData)other).alertEnabled && this.popupEnabled == ((CellData)other).popupEnabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with both true the hash is
        // 1231*31+1231 = 39392.
        return Boolean.hashCode(this.alertEnabled) * 31 + Boolean.hashCode(this.popupEnabled);
    }

    @Override
    public final String toString() {
        return "CellData(alertEnabled=" + this.alertEnabled + ", popupEnabled=" + this.popupEnabled + ")";
    }

    public CellData(int flags) {}
}
