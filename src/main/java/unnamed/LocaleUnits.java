package unnamed;

import java.util.Locale;

/**
 * Distance units of a locale: kilometres everywhere but in the countries that use miles.
 */
public abstract class LocaleUnits {
    public static boolean usesMetric(Locale locale) {
        return !LocaleManager.IMPERIAL_COUNTRIES.contains(locale.getCountry());
    }
}
