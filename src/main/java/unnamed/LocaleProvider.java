package unnamed;

import java.util.Locale;

/**
 * Gives date, time and number formatting the locale the app shows its texts in: the one the
 * container's LocaleManager resolved.
 */
public final class LocaleProvider {
    public static Locale getLocale() {
        return ((LocaleManager) AppContainer.getInstance().localeManager).getAppLocale();
    }
}
