/*
 * Holds one shared default ParsedComponents, built once at class load from empty parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConfigHolder2 {

    public static final ParsedComponents DEFAULT_CONFIG;

    static {
        // Fails class initialisation if the time zone property's name is null.
        Intrinsics.checkNotNullParameter(TimeZoneIdProperty.TIME_ZONE_ID.name, "name");
        DEFAULT_CONFIG = new ParsedComponents(new PartialDate(null, null, null, null), new PartialTime(), new IntermediateResult(null, null, null, null), null);
    }

}
