package unnamed;

/**
 * Trip types as the backend's trip type list reports them (MultiCallback's trip type sync): the type name of a
 * backend type code and the report of what the sync did with it. An interface, so that the other roles under this
 * name can join it.
 */
public interface Encoder {

    /** The vehicle type of a backend type code, by the codes BaseTripData.setTypeFromCode reads; unknown codes are OTHER_VEHICLE. */
    static String tripTypeName(Integer code) {
        VehicleType type;
        switch (code) {
            case -1: type = VehicleType.NONE; break;
            case 0: type = VehicleType.DRIVER; break;
            case 1: type = VehicleType.BUS; break;
            case 2: type = VehicleType.TRAIN; break;
            case 3: type = VehicleType.TAXI; break;
            case 4: type = VehicleType.AIRPLANE; break;
            case 6: type = VehicleType.BICYCLE; break;
            case 7: type = VehicleType.PASSENGER; break;
            case 8: type = VehicleType.MOTOR_BIKE; break;
            case 9: type = VehicleType.KICK_SCOOTER; break;
            default: type = VehicleType.OTHER_VEHICLE; break;
        }
        return type.name();
    }

    /** Logs what became of a trip's type from a source (e.g. "backend"): "ok", "usr" (kept the user's), "not found". */
    static void reportTripType(String tripId, String source, String tripType, String status) {
        Analytics.getInstance().log(AnalyticsEvent2.debug, "trip type " + tripType + " from " + source + " for " + tripId + ": " + status);
    }

    /**
     * AppUtil's report of the transportation mode a trip ends up with: set by the user ("usr") or kept as the app
     * detected it ("app").
     */
    static void recordEvent(String tripId, String source, VehicleType tripType, String status) {
        Analytics.getInstance().log(AnalyticsEvent2.transportation_mode_change, "trip type " + tripType.name() + " from " + source + " for " + tripId + ": " + status);
    }

    /** A permission's grant state, as appcompat's TwilightManager checks its location permissions (PowerAndTwilightReceiver). */
    static int checkSelfPermission(android.content.Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }

    /** The backend type code of a vehicle type, by the server codes BaseTripData.setTypeFromCode reads. */
    static int typeCode(VehicleType type) {
        switch (type) {
            case DRIVER: return 0;
            case BUS: return 1;
            case TRAIN: return 2;
            case TAXI: return 3;
            case AIRPLANE: return 4;
            case BICYCLE: return 6;
            case PASSENGER: return 7;
            case MOTOR_BIKE: return 8;
            case KICK_SCOOTER: return 9;
            case OTHER_VEHICLE: return 15;
            default: return -1;
        }
    }
}
