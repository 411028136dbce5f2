/*
 * Supplies the one instance given at construction each time get is called. Two suppliers are equal
 * when their instances are equal under Objects.equals, and two null instances count as equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Provider2, Serializable {

    public final Object instance;

    public ConstantSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier)obj;
            return java.util.Objects.equals(this.instance, that.instance);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of one element gives 31 plus the instance's hash, so a null instance
        // hashes to 31.
        Object[] values = new Object[]{this.instance};
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.instance + ")";
    }
}
