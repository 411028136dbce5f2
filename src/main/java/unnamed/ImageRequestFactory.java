package unnamed;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

/** Starts an image-pipeline request for a URI. */
public final class ImageRequestFactory {
    private ImageRequestFactory() {
    }

    public static ImageRequestBuilder fromUri(Uri uri) {
        return ImageRequestBuilder.newBuilderWithSource(uri);
    }
}
