package unnamed;

/**
 * An image decoder: turns length bytes of an encoded image into a decoded image of the given
 * quality (CoreRepository's decoder role picks the format and hands on to the format's decoder).
 */
public interface ImageLoader {
    DecodedImage decode(ImageSource source, int length, ImageQuality quality, DecodeOptions options);
}
