/*
 * Enumerates device kinds and supplies a kotlinx enum serializer that writes each constant under a
 * lower-case serial name.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import java.lang.annotation.Annotation;

@ProvidedBy
public enum DeviceType {
   Tag,
   Bt,
   Wifi,
   CarAudio,
   Other;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final TripSerializerHolder Companion = new TripSerializerHolder();
    static final ValueProvider4 $cachedSerializer$delegate = FileUtil.createTracker(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(11));

    private static final KSerializer createSerializer() {
        // Names map by position: Tag to "tag", Bt to "bt", Wifi to "wifi", CarAudio to
        // "car_audio", Other to "other". Reordering either the constants or this array changes the
        // serialized form.
        return CoroutineScopeFactory.createEnumSerializer("com.targatelematics.shared.features.vehicle_identification.DeviceType", values(),
                new String[]{"tag", "bt", "wifi", "car_audio", "other"},
                new Annotation[][]{null, null, null, null, null});
    }

    public static KSerializer buildSerializer() {
        return createSerializer();
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
