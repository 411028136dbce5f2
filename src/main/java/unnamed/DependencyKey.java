package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The key a component container looks dependencies up by: a type, optionally qualified by an annotation class.
 * Two keys are equal when both the type and the qualifier are.
 */
public final class DependencyKey {

    /** The qualifier of a key made with of(type). */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Unqualified {
    }

    public final Class qualifier;
    public final Class type;

    public DependencyKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static DependencyKey of(Class type) {
        return new DependencyKey(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DependencyKey)) {
            return false;
        }
        DependencyKey other = (DependencyKey) o;
        return type.equals(other.type) && qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 1000003 ^ qualifier.hashCode();
    }

    @Override
    public String toString() {
        if (qualifier == Unqualified.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
