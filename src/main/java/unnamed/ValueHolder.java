/*
 * PermissionItem subclass that adds nothing; its constructor passes the value and flag straight to
 * the superclass.
 */
package unnamed;

public final class ValueHolder extends PermissionItem {

    public ValueHolder(Object value, boolean flag) {
        super(value, flag);
    }

}
