package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigLocales {
    /**
     * Configuration.setLocales and getLocales exist only from Android API 24. This copies the list
     * held inside the AppLocales wrapper.
     */
    public static void setLocales(Configuration configuration, AppLocales locale) {
        configuration.setLocales(locale.impl.localeList);
    }

    public static LocaleList getLocales(Configuration configuration) {
        LocaleList c = configuration.getLocales();
        return c;
    }
}
