package unnamed;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * Reads one value (installer, target/min SDK, device type) from the app's context, as firebase's
 * library-version components ask for it.
 */
public interface ContextValueExtractor extends LibraryVersionComponent.VersionExtractor<Context> {
    String getInstallSource(Context context);

    @Override
    default String extract(Context context) {
        return getInstallSource(context);
    }
}
