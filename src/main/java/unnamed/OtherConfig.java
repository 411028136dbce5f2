package unnamed;

/**
 * The other-data block of the data-collection config (DataCollectionConfig.OtherConfig): the apps-info setting.
 */
@ProvidedBy
public final class OtherConfig {
    public AppInfoConfig appsInfo;

    public OtherConfig() {
        this.appsInfo = new AppInfoConfig();
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public OtherConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherConfig)) {
            return false;
        }
        OtherConfig that = (OtherConfig) other;
        return ObjectEquality.areEqual(this.appsInfo, that.appsInfo);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + java.util.Objects.hashCode(this.appsInfo);
        return result;
    }

    @Override
    public String toString() {
        return "OtherConfig(" + "appsInfo=" + this.appsInfo + ")";
    }
}
