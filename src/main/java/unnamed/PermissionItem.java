package unnamed;

/** One compliance issue: the permission or setting type it concerns, and whether it is raised. */
public class PermissionItem {
    public final Object type;
    public final boolean flag;

    public PermissionItem(Object type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }
}
