package unnamed;

/**
 * Geofence settings of the core config: distances in metres, times in seconds.
 */
@ProvidedBy
public final class GeofenceConfig {
    public long periodicValidDistM;
    public long validMaxLocAccurM;
    public long slcTresholdM;
    public long delayedTopologyUpdateSec;
    public long fuseLocMaxTimeoutSec;

    public GeofenceConfig() {
        this.periodicValidDistM = 0L;
        this.validMaxLocAccurM = 0L;
        this.slcTresholdM = 0L;
        this.delayedTopologyUpdateSec = 0L;
        this.fuseLocMaxTimeoutSec = 0L;
    }

    // Leaves the fields at their Java defaults; the serializer sets each one.
    public GeofenceConfig(int unused) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeofenceConfig)) {
            return false;
        }
        GeofenceConfig that = (GeofenceConfig) other;
        return this.periodicValidDistM == that.periodicValidDistM && this.validMaxLocAccurM == that.validMaxLocAccurM && this.slcTresholdM == that.slcTresholdM && this.delayedTopologyUpdateSec == that.delayedTopologyUpdateSec && this.fuseLocMaxTimeoutSec == that.fuseLocMaxTimeoutSec;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Long.hashCode(this.periodicValidDistM);
        result = result * 31 + Long.hashCode(this.validMaxLocAccurM);
        result = result * 31 + Long.hashCode(this.slcTresholdM);
        result = result * 31 + Long.hashCode(this.delayedTopologyUpdateSec);
        result = result * 31 + Long.hashCode(this.fuseLocMaxTimeoutSec);
        return result;
    }

    @Override
    public String toString() {
        return "GeofenceConfig(" + "periodicValidDistM=" + this.periodicValidDistM + ", " + "validMaxLocAccurM=" + this.validMaxLocAccurM + ", " + "slcTresholdM=" + this.slcTresholdM + ", " + "delayedTopologyUpdateSec=" + this.delayedTopologyUpdateSec + ", " + "fuseLocMaxTimeoutSec=" + this.fuseLocMaxTimeoutSec + ")";
    }
}
