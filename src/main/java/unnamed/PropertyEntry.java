package unnamed;

/**
 * One device property that the assistance screen can report (ServiceHolder2.getPrimaryProperty):
 * its priority (lower first), whether it is mandatory, whether the property is currently active
 * (the problem is present) and whether the user dismissed it.
 */
public final class PropertyEntry {
    public final DeviceProperty property;
    public final int priority;
    public final boolean mandatory;
    public boolean active;
    public boolean dismissed;

    public PropertyEntry(DeviceProperty property, int priority, boolean mandatory) {
        this.property = property;
        this.priority = priority;
        this.mandatory = mandatory;
    }
}
