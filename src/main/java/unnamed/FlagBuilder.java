package unnamed;

import android.net.Uri;

/** Makes the flags of one flag source (a content URI and name prefixes). */
public final class FlagBuilder {
    public final Object sharedPrefsName;
    public final Uri contentUri;
    public final String prefix;
    public final String sharedPrefsPrefix;
    public final boolean skipGservices;
    public final boolean preferGservices;
    public final boolean disableBypassPhenotypeForDebug;
    public final boolean autoStringifyNonStrings;
    public final Object gservicesPrefix;

    public FlagBuilder(Object sharedPrefsName, Uri contentUri, String prefix, String sharedPrefsPrefix, boolean skipGservices,
            boolean preferGservices, boolean disableBypassPhenotypeForDebug, boolean autoStringifyNonStrings, Object gservicesPrefix) {
        this.sharedPrefsName = sharedPrefsName;
        this.contentUri = contentUri;
        this.prefix = prefix;
        this.sharedPrefsPrefix = sharedPrefsPrefix;
        this.skipGservices = skipGservices;
        this.preferGservices = preferGservices;
        this.disableBypassPhenotypeForDebug = disableBypassPhenotypeForDebug;
        this.autoStringifyNonStrings = autoStringifyNonStrings;
        this.gservicesPrefix = gservicesPrefix;
    }

    public final BooleanFlag createBooleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, Boolean.valueOf(defaultValue));
    }

    public final BooleanFlag createLongFlag(long defaultValue, String name) {
        return new BooleanFlag(this, name, Long.valueOf(defaultValue));
    }
}
