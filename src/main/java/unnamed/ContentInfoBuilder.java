package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * ContentInfoCompat's builder role (core keeps its own BuilderCompat private): SharedHelper's copy
 * of the platform-backed builder sets the extras, flags and link URI on a ContentInfo.Builder and
 * builds the compat payload.
 */
public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri uri);
}
