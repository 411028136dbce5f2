package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.privilia.localization.LocalizationData;

/**
 * An API reply's handler chosen by kind. Kind 24 is the supported-locales fetch (LocaleManager.fetchSupportedLocales):
 * target is an ImageReaderWrapper holding the caller's ResultCallback2 (imageReader, may be null), the LocaleManager
 * (lock) and whether the locale is resolved again with the new list (unRegistered). A good reply is stored where
 * WifiListStore.loadLocalization reads it ("locale_data") and the callback gets it; a failed one reaches the callback
 * as a failed task.
 */
public final class ResponseCallback implements HttpResponseCallback {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(UploadResult result) {
        ImageReaderWrapper request = (ImageReaderWrapper) this.target;
        LocaleManager localeManager = (LocaleManager) request.lock;
        ResultCallback2 callback = (ResultCallback2) request.imageReader;
        if (result.code == 200 && result.data instanceof LocalizationData) {
            localeManager.storage.storage.putString("locale_data", AppServices.getGson().toJson(result.data), true);
            if (request.unRegistered) {
                localeManager.resolveLocale();
            }
            if (callback != null) {
                callback.onResult(Tasks.forResult(result.data));
            }
        } else if (callback != null) {
            callback.onResult(Tasks.forException(new Exception(result.message)));
        }
    }
}
