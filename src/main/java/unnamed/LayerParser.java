/*
 * Reads one transform object from a JSON animation stream into a LayerData, whether the reader
 * sits at the object's start or is already inside it. Each recognized key is matched by its index
 * in NAMES and handed to a specific parser that fills one local variable; unknown keys are
 * skipped. After reading, some properties whose first keyframe holds an identity value are set
 * back to null. The composition is passed to every sub-parser and also collects warnings.
 */
package unnamed;

import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;

import java.util.List;

public abstract class LayerParser {
    /**
     * selectName returns the position of the matched key in this list, and that position is the
     * case label in parse. Reordering the names changes which parser handles each key.
     */
    public static final CoreRepository NAMES = CoreRepository.encodeJsonStrings("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    /**
     * This is the only key looked up inside the nested object at index 0 of NAMES.
     */
    public static final CoreRepository KEY_NAME = CoreRepository.encodeJsonStrings("k");

    public static LayerData parse(JsonReader reader, LottieComposition composition) throws ParseException {
        // Only an object opened here is closed at the end, so an enclosing object that the caller
        // already opened stays the caller's to close.
        boolean isObjectContainer = reader.peek() == JsonToken.BEGIN_OBJECT;
        if (isObjectContainer) {
            reader.beginObject();
        }

        DialogHolder shapes = null;
        DataSource position = null;
        ListTypeFactory scale = null;
        AnimatableFloatValue rotation = null;
        ListTypeFactory opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAxis = null;
        // If a key appears twice, the later value replaces the earlier one, because each case
        // assigns its local unconditionally.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // Index 0 holds a nested object whose key 0 is parsed as a shape group; all
                    // other nested keys are skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(KEY_NAME)) {
                            case 0: {
                                shapes = ShapeParser.parseShapeGroup(reader, composition);
                                break;
                            }
                            default: {
                                // Both the name and its value are skipped, which keeps the reader
                                // aligned on the next key.
                                reader.skipName();
                                reader.skipValue();
                            }
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = ShapeParser.parseDataSource(reader, composition);
                    break;
                case 2:
                    // Scale keyframes are parsed with a factor of 1.0 through the scale value
                    // parser.
                    scale = new ListTypeFactory(KeyframeParser.parseKeyframes(reader, composition, 1.0F, ScaleValueParser.INSTANCE, false), 4);
                    break;
                // Index 3 records a warning and then falls through to index 4, so its value is
                // parsed as a rotation as well.
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4: {
                    rotation = Dispatchers.parseAnimatableValue(reader, composition, false);
                    // A missing or empty first rotation keyframe is replaced by a zero keyframe.
                    List keyframes = (List) rotation.keyframes;
                    if (keyframes.isEmpty()) {
                        keyframes.add(new Keyframe(composition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F, Float.valueOf(composition.endFrame)));
                    } else if (((Keyframe) keyframes.get(0)).value == null) {
                        keyframes.set(0, new Keyframe(composition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F, Float.valueOf(composition.endFrame)));
                    }
                    break;
                }
                case 5:
                    opacity = Dispatchers.parseAnimatablePath(reader, composition);
                    break;
                case 6:
                    startOpacity = Dispatchers.parseAnimatableValue(reader, composition, false);
                    break;
                case 7:
                    endOpacity = Dispatchers.parseAnimatableValue(reader, composition, false);
                    break;
                case 8:
                    skew = Dispatchers.parseAnimatableValue(reader, composition, false);
                    break;
                case 9:
                    skewAxis = Dispatchers.parseAnimatableValue(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (isObjectContainer) {
            reader.endObject();
        }

        // Treat empty anchor points as though they aren't set. 0,0 is the default.
        if (shapes != null) {
            if (shapes.isAnimated() && ((PointF) ((Keyframe) ((List) shapes.keyframes).get(0)).value).equals(0F, 0F)) {
                shapes = null;
            }
        }
        // Treat empty positions as though they aren't set. 0,0 is the default.
        if (position != null) {
            // A FixedDataSource position is kept even at 0,0. Any other source is dropped when it
            // has items and its first item is the origin.
            if (!(position instanceof FixedDataSource) && position.hasItems() && ((PointF) ((Keyframe) position.getItems().get(0)).value).equals(0F, 0F)) {
                position = null;
            }
        }
        // The rotation list cannot be empty here, because parsing inserts a zero keyframe, so
        // get(0) has an element to return.
        if (rotation != null) {
            if (rotation.isAnimated() && ((Float) ((Keyframe) ((List) rotation.keyframes).get(0)).value).floatValue() == 0F) {
                rotation = null;
            }
        }
        if (scale != null) {
            // 1,1 is the identity scale. For example, a first keyframe of (1.0, 1.0) leaves scale
            // null, while (1.0, 0.5) keeps it.
            if (scale.isAnimated()) {
                ScaleXY value = (ScaleXY) ((Keyframe) ((List) scale.keyframes).get(0)).value;
                if (value.scaleX == 1.0F && value.scaleY == 1.0F) {
                    scale = null;
                }
            }
        }
        if (skew != null) {
            // Skew and skew axis follow the rotation rule: a first value of exactly 0 clears them.
            if (skew.isAnimated() && ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).value).floatValue() == 0F) {
                skew = null;
            }
        }
        if (skewAxis != null) {
            if (skewAxis.isAnimated() && ((Float) ((Keyframe) ((List) skewAxis.keyframes).get(0)).value).floatValue() == 0F) {
                skewAxis = null;
            }
        }
        // Opacity, start opacity and end opacity are passed on as parsed, with no identity check.
        return new LayerData(shapes, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAxis);
    }
}
