/*
 * Decode step that measures input by the encoded image's byte size and starts each image with an
 * empty decode state. A decode is scheduled only once the last status for an image arrives.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;

public final class ImageDecodeResolver extends BaseDecodeProducer {
    public ImageDecodeResolver(DecodeProducer decodeProducer, StatusConsumer statusConsumer, LogSession logSession, boolean z, int i) {
        super(decodeProducer, statusConsumer, logSession, z, i);
    }

    @Override
    public final int getEncodedSize(EncodedImage imageSource) {
        RuntimeChecks.checkParameterNotNull(imageSource, "encodedImage");
        return imageSource.getSize();
    }

    @Override
    public final DecodeState createEmptyState() {
        DecodeState decodeState = new DecodeState();
        decodeState.scanNumber = 0;
        decodeState.isDecoded = false;
        decodeState.isFinal = false;
        return decodeState;
    }

    @Override
    public final synchronized boolean isDecodable(EncodedImage imageSource, int i) {
        // Intermediate results are rejected at once; for the last one the job scheduler decides
        // and takes the new image.
        if (!StatusConsumer.isLast(i)) {
            return false;
        }
        return jobScheduler.updateJob(imageSource, i);
    }
}
