/*
 * Passes encoded images down a consumer chain and replaces eligible ones with a transformed copy.
 * Final, null or flagged results and images of unknown format go through unchanged. For the rest,
 * the image's byte buffer reference is cloned and handed with the options to mapper.put. A
 * non-null result is wrapped in a new EncodedImage that takes the original's metadata.
 */
package unnamed;

import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.image.EncodedImage;

public final class TransformingObserver extends ForwardingConsumer {
	public final ValueCache mapper;
	public final UriContainsMatcher options;
	public final boolean shouldTransform;
	public final boolean transformActive;

	public TransformingObserver(ResultConsumer delegate, ValueCache mapper, UriKey options, boolean shouldTransform) {
		super(delegate);
		this.mapper = mapper;
		this.options = options;
		this.shouldTransform = shouldTransform;
		this.transformActive = true;
	}

	@Override
	public final void handleValue(int messageType, Object value) {
		EncodedImage imageSource = (EncodedImage) value;
		try {
			TraceUtil.isTracing();
			// values flagged with 0x2 or 0x8 are forwarded unchanged
			if (ResultConsumer.isLast(messageType) || imageSource == null || (messageType & 0xa) != 0) {
				consumer.onValue(messageType, imageSource);
				return;
			}
			// Metadata must be parsed before the format check below can see a known format.
			imageSource.parseMetaData();
			if (imageSource.getImageFormat() == ImageFormat.UNKNOWN) {
				consumer.onValue(messageType, imageSource);
				return;
			}

			CloseableReference aref = CloseableReference.cloneOrNull(imageSource.getByteBufferRef());
			if (aref == null) {
				consumer.onValue(messageType, imageSource);
				return;
			}
			CloseableReference bref = null;
			EncodedImage imageSource2;
			try {
				if (transformActive && shouldTransform) {
					bref = mapper.put(options, aref);
				}
			} finally {
				// The cloned reference is closed whether put succeeds or throws.
				CloseableReference.closeSafely(aref);
			}
			if (bref != null) {
				try {
					imageSource2 = new EncodedImage(bref);
					imageSource2.copyMetaDataFrom(imageSource);
				} finally {
					CloseableReference.closeSafely(bref);
				}
				try {
					// Full progress is reported before the transformed image is emitted, and that
					// image is closed once onValue returns.
					consumer.onProgress(1.0f);
					consumer.onValue(messageType, imageSource2);
				} finally {
					EncodedImage.closeSafely(imageSource2);
				}
			} else {
				consumer.onValue(messageType, imageSource);
			}
		} finally {
			TraceUtil.isTracing();
		}
	}
}
