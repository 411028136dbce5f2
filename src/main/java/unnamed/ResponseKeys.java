/*
 * Holds four float animatables and a color animatable, plus prebuilt JsonReader option sets for
 * the keys "ef" and "nm"/"v".
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ResponseKeys {

    public AnimatableFloatValue nameEncoder;
    public AnimatableFloatValue valueEncoder;
    public AnimatableFloatValue lengthEncoder;
    public AnimatableFloatValue flagEncoder;
    public AnimatableColorValue typeField;
    public static final JsonReader.Options efKey = JsonReader.Options.of("ef");
    /**
     * A selected name's index follows key order: 0 for "nm", 1 for "v".
     */
    public static final JsonReader.Options nmAndValueKeys = JsonReader.Options.of("nm", "v");
}
