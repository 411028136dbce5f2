/*
 * Wraps a property reference so it can read, fill in and compare a named field on a target object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyAccessor implements NamedOperation {
    public final PropertyRef property;

    public PropertyAccessor(PropertyRef propertyRef) {
        Intrinsics.checkNotNullParameter(propertyRef, "property");
        this.property = propertyRef;
    }

    @Override
    public final Object combine(Object other, Object conflictResolver) {
        // Returns null in two cases: the property was unset and is now written with
        // conflictResolver, or it already equals that value. Otherwise it returns the existing,
        // different value and leaves it untouched.
        PropertyRef propertyRef = this.property;
        Object obj = propertyRef.get(other);
        if (obj == null) {
            propertyRef.set(other, conflictResolver);
            return null;
        } else if (obj.equals(conflictResolver)) {
            return null;
        } else {
            return obj;
        }
    }

    public final Object getOrThrow(Object conflictResolver) {
        Object obj = this.property.get(conflictResolver);
        if (obj != null) {
            return obj;
        }
        // An unset (null) value is reported by the property's name.
        throw new IllegalStateException(new StringBuilder("Field ").append(getName()).append(" is not set").toString());
    }

    @Override
    public final String getName() {
        return ((CallableRef) this.property).name;
    }
}
