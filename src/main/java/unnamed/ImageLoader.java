package unnamed;

import com.facebook.imagepipeline.decoder.ImageDecoder;

/**
 * An image decoder: Fresco's ImageDecoder, which turns length bytes of an encoded image into a
 * decoded image of the given quality (CoreRepository's decoder role picks the format and hands on
 * to the format's decoder).
 */
public interface ImageLoader extends ImageDecoder {
}
