package unnamed;

import android.content.Context;

/**
 * Where the files of an accident report (story recordings, photos) are kept.
 */
public interface DirectoryProvider {
    String getFilesDirPath(Context context, String name);

    String getFilesDirPathForName(Context context, String uuid);
}
