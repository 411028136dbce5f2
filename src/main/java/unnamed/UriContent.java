package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed from a keyboard: its content URI (first), its description, an optional link
 * URI (second), the platform object it wraps (getDefault, null where there is none) and the
 * release of the read permission granted on it (onReset).
 */
public interface UriContent {
    Uri getFirstUri();

    ClipDescription getClipDescription();

    Uri getSecondUri();

    Object getDefault();

    void onReset();
}
