package unnamed;

import com.google.firebase.components.Qualified;

/**
 * A provided interface together with whether it is a set contribution, so that a set binding and a
 * single binding of one interface are separate keys (ValidationUtils.detectCycles).
 */
public final class InterfaceKey {
    public final Qualified anInterface;
    public final boolean set;

    public InterfaceKey(Qualified anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InterfaceKey)) {
            return false;
        }
        InterfaceKey other = (InterfaceKey) obj;
        return other.anInterface.equals(anInterface) && other.set == set;
    }

    @Override
    public int hashCode() {
        return ((anInterface.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(set).hashCode();
    }
}
