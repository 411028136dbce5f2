/*
 * Static helpers that copy a LocaleListCompat into a Configuration by unwrapping it to the
 * platform LocaleList, and read that list back.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class ConfigLocales {
    public static void setLocales(Configuration configuration, LocaleListCompat locale) {
        configuration.setLocales((LocaleList) locale.unwrap());
    }

    public static LocaleList getLocales(Configuration configuration) {
        LocaleList c = configuration.getLocales();
        return c;
    }
}
