package unnamed;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one float of an animation from Lottie's JSON reader, scaled (GeofenceManager's float parser role). */
public final class FloatTransforms {
    private FloatTransforms() {
    }

    public static Object apply(JsonReader reader, float scale) throws IOException {
        return FloatParser.INSTANCE.parse(reader, scale);
    }
}
