/*
 * Records the device's current UTC offset in minutes and a lower-cased language-country tag from
 * the default locale whenever canInitialize runs, then declines initialization.
 */
package unnamed;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceLocaleInfo extends InitializableHandler {

    public long utcOffsetMinutes;

    public String localeTag;

    public AccountManager accountManager;

    public Boolean enabled;

    public long lastChecked;

    public DeviceLocaleInfo(ScreenComponent component) {
        super(component);

    }

    @Override
    public final boolean canInitialize() {
        final Calendar calendar = Calendar.getInstance();
        final TimeUnit minutes = TimeUnit.MINUTES;
        final int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        // Zone and daylight offsets are summed in milliseconds before conversion, e.g. 3600000 +
        // 3600000 gives 120 minutes.
        utcOffsetMinutes = minutes.convert(calendar.get(Calendar.DST_OFFSET) + zoneOffset, TimeUnit.MILLISECONDS);
        final Locale locale = Locale.getDefault();
        final String language = locale.getLanguage();
        final Locale english = Locale.ENGLISH;
        localeTag = Strings.concat(language.toLowerCase(english), "-", locale.getCountry().toLowerCase(english));

        // Returning false after setting the fields means they are recomputed on every call.
        return false;

    }

}
