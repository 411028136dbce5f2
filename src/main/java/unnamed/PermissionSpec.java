package unnamed;

/**
 * One runtime permission the app asks for: the manifest permission name and the mask of the
 * group it belongs to.
 */
public final class PermissionSpec {
    public final String name;
    public final PermissionMask mask;

    public PermissionSpec(String name, PermissionMask mask) {
        this.name = name;
        this.mask = mask;
    }
}
