/*
 * Declares decoding of an EncodedImage into a CloseableReference, either at a given Bitmap.Config
 * or sampled with a sample size and ColorSpace.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;

import com.facebook.common.references.CloseableReference;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public interface BitmapDecoder {
    CloseableReference decode(EncodedImage source, Bitmap.Config config);

    CloseableReference decodeSampled(EncodedImage source, Bitmap.Config config, int sampleSize, ColorSpace colorSpace);
}
