package unnamed;

/**
 * A tag's device-information report: a flag and six integers, in the order the tag sends them.
 */
public final class DeviceInfo2 {
    public final boolean serialNumber;
    public final int bootloaderVersion;
    public final int manufacturer;
    public final int hardwareRevision;
    public final int modelName;
    public final int productionDate;
    public final int bleVersion;

    public DeviceInfo2(boolean serialNumber, int bootloaderVersion, int manufacturer, int hardwareRevision, int modelName,
            int productionDate, int bleVersion) {
        this.serialNumber = serialNumber;
        this.bootloaderVersion = bootloaderVersion;
        this.manufacturer = manufacturer;
        this.hardwareRevision = hardwareRevision;
        this.modelName = modelName;
        this.productionDate = productionDate;
        this.bleVersion = bleVersion;
    }
}
