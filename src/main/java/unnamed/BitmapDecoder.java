package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * decodeSampled also takes a sample size and a target color space.
 */
public interface BitmapDecoder {
    DecodedImageRef decode(ImageSource source, Bitmap.Config config);

    DecodedImageRef decodeSampled(ImageSource source, Bitmap.Config config, int sampleSize, ColorSpace colorSpace);
}
