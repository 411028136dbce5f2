package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value of an animation from Lottie's JSON reader, scaled by the composition's scale
 * (the shape of Lottie's package-private ValueParser); WorkerController reads gradient colours.
 */
public interface ValueReader {
    Object parseColorGradient(JsonReader reader, float scale) throws IOException;
}
