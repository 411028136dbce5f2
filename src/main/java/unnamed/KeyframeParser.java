/*
 * Parses an animated Lottie property from JSON into keyframes and then links neighbouring
 * keyframes. parseKeyframes reads the property object, parses each keyframe with
 * KeyframeValueParser, and then passes the list to clampKeyframes. clampKeyframes fills each
 * keyframe's end frame and missing end value from its successor.
 */
package unnamed;

import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;

public abstract class KeyframeParser {

    public static final CoreRepository NAMES = CoreRepository.encodeJsonStrings("");

    public static ArrayList parseKeyframes(JsonReader jsonReader, LottieComposition lottieComposition, float f, ValueParser valueParser, boolean z) throws JsonParsingException {
        ArrayList arrayList = new ArrayList();
        // A string in this position is an expression; it is reported as a composition warning and
        // the property gets no keyframes.
        if (jsonReader.peek() == JsonToken.STRING) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Only the first name in NAMES is read; every other key is skipped.
            if (jsonReader.selectName(NAMES) != 0) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                jsonReader.beginArray();
                // A numeric first element means the whole array is one static value, such as [1,
                // 2], parsed as a single keyframe; otherwise each element is its own animated
                // keyframe.
                if (jsonReader.peek() == JsonToken.NUMBER) {
                    arrayList.add(KeyframeValueParser.parse(jsonReader, lottieComposition, f, valueParser, false, z));
                } else {
                    while (jsonReader.hasNext()) {
                        arrayList.add(KeyframeValueParser.parse(jsonReader, lottieComposition, f, valueParser, true, z));
                    }
                }
                jsonReader.endArray();
            } else {
                arrayList.add(KeyframeValueParser.parse(jsonReader, lottieComposition, f, valueParser, false, z));
            }
        }
        jsonReader.endObject();
        // Runs after the whole object is read, since each keyframe needs its successor.
        clampKeyframes(arrayList);
        return arrayList;
    }

    public static void clampKeyframes(ArrayList arrayList) {
        int size = arrayList.size();
        int index = 0;
        while (true) {
            int last = size - 1;
            if (index < last) {
                Keyframe keyframe = (Keyframe) arrayList.get(index);
                index++;
                Keyframe nextKeyframe = (Keyframe) arrayList.get(index);
                // Example: start frames 0, 10 and 30 give end frames 10 and 30 to the first two
                // keyframes; the last keeps its own.
                keyframe.endFrame = nextKeyframe.startFrame;
                if (keyframe.endValue == null) {
                    Object startValue = nextKeyframe.startValue;
                    if (startValue != null) {
                        keyframe.endValue = startValue;
                        // Path keyframes build their path from the start and end values, so the
                        // path is rebuilt once the end value is filled in.
                        if (keyframe instanceof CurvePathShape) {
                            ((CurvePathShape) keyframe).buildPath();
                        }
                    }
                }
            } else {
                Keyframe keyframe2 = (Keyframe) arrayList.get(last);
                // A trailing keyframe lacking either value has already passed its start frame to
                // its predecessor, so it is dropped unless it is the only keyframe.
                if ((keyframe2.startValue == null || keyframe2.endValue == null) && arrayList.size() > 1) {
                    arrayList.remove(keyframe2);
                    return;
                }
                return;
            }
        }
    }
}
