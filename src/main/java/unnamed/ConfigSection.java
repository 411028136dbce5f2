package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Map;

/**
 * AppConfig's algorithm settings: one string map per detector; a map absent from the input keeps
 * its ConfigDefaults group. The GPS map also holds the passive-mode keys, which the code reads as
 * params and entries.
 */
public final class ConfigSection {
    public static final KSerializer[] childSerializers = {
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final Map gpsParams;
    public final Map tripParams;
    public final Map gyroParams;
    public final Map accelParams;
    public final Map motionParams;
    /** gpsParams under the names AppConfig (GPS speed threshold) and the passive-mode report read it by. */
    public final Map params;
    public final Map entries;

    public ConfigSection() {
        this(0, null, null, null, null, null);
    }

    /** Bits 0 to 4 of seen mark gpsParams, tripParams, gyroParams, accelParams and motionParams as read. */
    public ConfigSection(int seen, Map gpsParams, Map tripParams, Map gyroParams, Map accelParams, Map motionParams) {
        ConfigDefaults defaults = AppConfig.Companion;
        this.gpsParams = (seen & 1) == 0 ? ConfigDefaults.getGpsPassiveParams(defaults) : gpsParams;
        this.tripParams = (seen & 2) == 0 ? ConfigDefaults.getCrashDetectionParams(defaults) : tripParams;
        this.gyroParams = (seen & 4) == 0 ? ConfigDefaults.getTurnAngleParams(defaults) : gyroParams;
        this.accelParams = (seen & 8) == 0 ? ConfigDefaults.getDetectionThresholds(defaults) : accelParams;
        this.motionParams = (seen & 16) == 0 ? ConfigDefaults.getExtensionParams(defaults) : motionParams;
        this.params = this.gpsParams;
        this.entries = this.gpsParams;
    }
}
