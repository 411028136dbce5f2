package unnamed;

import com.airbnb.lottie.value.Keyframe;

/**
 * The keyframes an animated value runs through: the progress range they cover and the keyframe in use.
 */
public interface KeyframeSource {
    boolean isEmpty();

    Keyframe getBounds();

    boolean containsPointInclusive(float progress);

    float getLower();

    float getUpper();

    boolean containsValue(float progress);
}
