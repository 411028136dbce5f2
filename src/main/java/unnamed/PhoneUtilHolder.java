/*
 * Process-wide holder of phone number helpers: a region parser, a metadata cache and a metadata
 * source reading the phone number metadata resource.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneUtilHolder {

    /**
     * Single shared instance created when the class loads; the constructor is public, so further
     * instances can still be made.
     */
    public static final PhoneUtilHolder INSTANCE = new PhoneUtilHolder();
    public final RegionParser regionParser = new RegionParser();
    public final MetadataIndex metadataCache = new MetadataIndex();
    public final MetadataSource metadataSource = new MetadataSource("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");

    public PhoneUtilHolder() {
        new ComponentHolder(new BatteryUtils(16));
        new ComponentHolder(new BoundedCache(16));
        new ConcurrentHashMap();
        new MetadataSource("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new MetadataSource("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
    }
}
