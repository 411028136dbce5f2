/*
 * PermissionItem subtype that passes its value and flag straight to the parent.
 */
package unnamed;

public final class FlaggedValue extends PermissionItem {
    public FlaggedValue(Object obj, boolean z) {
        super(obj, z);
    }
}
