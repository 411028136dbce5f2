package unnamed;

import com.google.gson.reflect.TypeToken;
import com.privilia.localization.LocalizationData;

/**
 * Subclassing fixes LocalizationData as the type argument, so Gson can read it at runtime.
 */
class LocalizationTypeToken extends TypeToken<LocalizationData> {
    public LocalizationTypeToken() {
    }
}
