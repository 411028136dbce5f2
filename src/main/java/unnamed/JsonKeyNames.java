/*
 * Prebuilt Lottie JSON key options used to match these keys while parsing.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonKeyNames {
    public static final JsonReader.Options keyNames = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
