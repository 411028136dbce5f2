/*
 * Exposes Context.getExternalMediaDirs as a static call that takes the context explicitly.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class MediaDirectories {
    public static File[] externalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
