/*
 * Serves as a map or set key identified by name alone: equals and hashCode ignore handler, so two
 * keys with one name are interchangeable.
 */
package unnamed;

public final class NamedKey {
    public final String name;
    public final PermissionMask handler;

    public NamedKey(String name, PermissionMask handler) {
        super();
        this.name = name;
        this.handler = handler;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NamedKey && ((NamedKey) other).name.equals(this.name);
    }
}
