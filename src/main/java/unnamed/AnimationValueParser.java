package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value from Lottie's JSON reader, scaled by the composition's scale.
 */
public interface AnimationValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
