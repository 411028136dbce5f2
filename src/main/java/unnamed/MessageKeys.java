/*
 * Prebuilt JSON name selectors for parsing: one matches ef, the other ty then v.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class MessageKeys {
    public static final JsonReader.Options EFFECT_NAMES;
    public static final JsonReader.Options TYPE_VALUE_NAMES;

    static {
        EFFECT_NAMES = JsonReader.Options.of("ef");
        TYPE_VALUE_NAMES = JsonReader.Options.of("ty", "v");
    }
}
