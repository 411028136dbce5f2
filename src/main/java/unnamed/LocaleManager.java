/*
 * Resolves and holds the app locale, chosen from the device locale and stored localization data (a
 * default locale and a supported-locale list), and applies it to contexts and resources. The
 * constructor resolves first, because getAppLocale throws until resolveLocale has set appLocale,
 * and then, when localization is enabled, asks the server for the driver's supported locales. Each
 * resolution compares its result with the stored "selected" value; when they differ, localization
 * is enabled and a driver is signed in, it stores the new value and posts it to the server. Every
 * resolution also logs a locale analytics event.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.privilia.localization.LocalizationData;
import com.targatelematics.targadrive.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleManager {
    public static final List IMPERIAL_COUNTRIES = CollectionsKt.listOf(new String[]{"US", "LR", "MM"});
    /**
     * Set only by resolveLocale; read it through getAppLocale, which throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public Locale appLocale;
    public final WifiListStore storage;
    public final GeofenceManager localeMatcher;

    public LocaleManager(StorageManager storageManager) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        this.storage = new WifiListStore(storageManager, 0);
        this.localeMatcher = new GeofenceManager(15);
        // Must run before anything below reads the locale.
        resolveLocale();
        ((FeatureFlags) AppContainer.getInstance().featureFlags).getClass();
        if (FeatureFlags3.isLocalizationEnabled()) {
            fetchSupportedLocales(false, null);
        }
    }

    public final Locale getAppLocale() {
        Locale locale = this.appLocale;
        if (locale != null) {
            return locale;
        }
        // This call always throws, so the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("appLocale");
        throw null;
    }

    /** The language of the app locale, e.g. "de" for de_DE. */
    public final String getLanguageCode() {
        return getAppLocale().getLanguage();
    }

    /**
     * The int is taken as kilometres: a non-metric locale gets i * 0.621371 rounded, e.g. 10
     * becomes 6 with the R.string.unit_representation_metric_mile string. The number is formatted
     * with the app locale and the unit string is appended with no separator, e.g. 1234 under de_DE
     * gives "1.234" followed by the km string.
     */
    public final String formatDistance(Context context, int i) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        if (!LocaleUnits.usesMetric(getAppLocale())) {
            int miles = MathKt.roundToInt(i * 0.621371f);
            string = context.getString(R.string.unit_representation_metric_mile);
            i = miles;
        } else {
            string = context.getString(R.string.unit_representation_metric_km);
        }
        return Intrinsics.stringPlus(NumberFormat.getNumberInstance(getAppLocale()).format(Integer.valueOf(i)), string);
    }

    /**
     * Sends GET drivers/{guid}/supported_locales tagged "LocalizationFetchApi"; with no stored
     * driver GUID it returns before any request and never calls the callback.
     */
    public final void fetchSupportedLocales(boolean z, ResultCallback2 resultCallback2) {
        FeatureFlags3.getInstance().getClass();
        String driverGuid = AppServices.userData.getDriverGuid();
        // Before sign-in (a fresh install's start) no driver is stored: there is no one to ask for.
        if (driverGuid == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(driverGuid, "getDriverGUID(...)");
        AppServices appServices = AppServices.INSTANCE;
        ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
        ParserFactory parserFactory = new ParserFactory(16);
        ImageReaderWrapper imageReaderWrapper = new ImageReaderWrapper();
        // The wrapper carries the callback, this manager and the boolean to the ResponseCallback
        // that handles the reply.
        imageReaderWrapper.imageReader = resultCallback2;
        imageReaderWrapper.lock = this;
        imageReaderWrapper.unRegistered = z;
        ApiClient.get(client, StringConcat.concat("drivers/", driverGuid, "/supported_locales"), new HashMap(), "LocalizationFetchApi", parserFactory, new ResponseCallback(24, imageReaderWrapper));
    }

    /**
     * Builds a new context rather than changing the given one: the configuration is copied, given
     * the app locale, and its font scale capped at 1.15, e.g. a system scale of 1.3 becomes 1.15
     * while 1.0 stays.
     */
    public final Context createLocalizedContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        float f = resources.getConfiguration().fontScale;
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(getAppLocale());
        if (f > 1.15f) {
            configuration.fontScale = 1.15f;
        }
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "createConfigurationContext(...)");
        return createConfigurationContext;
    }

    /**
     * After a configuration change (DriverApplication.onConfigurationChanged): resolves the app
     * locale again, since the device locale may have changed, and puts it back on the context's
     * resources, which the system has reset to the device locale.
     */
    @SuppressWarnings("deprecation")
    public final void update(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        resolveLocale();
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(getAppLocale());
        // Unlike createLocalizedContext, this changes the given context's own resources in place
        // instead of returning a new context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Picks the first of: an exact supported match for the device locale, the first tag-shaped
     * supported entry starting with the device language, the default if tag-shaped, an exact
     * fallback-list match, the first tag-shaped fallback starting with the language, then "en_IE",
     * or the device locale if "en_IE" fails isLocaleTag. E.g., assuming these entries pass
     * isLocaleTag, device fr_CA with supported [fr_FR, de_DE] gives fr_FR; with nothing supported
     * and an untagged default, device it_CH gives it_IT and ja_JP gives en_IE.
     */
    public final void resolveLocale() {
        try {
            Object fallbackPrefixMatch;
            Object supportedExactMatch;
            Object supportedPrefixMatch;
            Object fallbackExactMatch;
            WifiListStore wifiListStore = this.storage;
            LocalizationData localization = wifiListStore.loadLocalization();
            String deviceLocale = Locale.getDefault().toString();
            Intrinsics.checkNotNullExpressionValue(deviceLocale, "toString(...)");
            AppConfig.getInstance().getClass();
            AppConfig.getInstance().getClass();
            // The result when none of the searches below finds anything.
            String resolved = "en_IE";
            // Order matters: the prefix search returns the first entry whose start matches the
            // language.
            Iterable fallbackLocales = CollectionsKt.arrayListOf(new String[]{"en_IE", "de_DE", "fr_FR", "it_IT", "es_ES"});
            String defaultLocale = localization.getDefaultLocale();
            List supportedLocales = localization.getSupportedLocalesList();
            this.localeMatcher.getClass();
            Intrinsics.checkNotNullParameter(defaultLocale, "remoteDefaultLocale");
            Intrinsics.checkNotNullParameter(supportedLocales, "remoteSupportedLocales");
            // Normalises the device locale to a lower-case language and upper-case country.
            if (GeofenceManager.isLocaleTag(deviceLocale)) {
                String languagePart = deviceLocale.substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(languagePart, "substring(...)");
                Locale rootLocale = Locale.ROOT;
                String lowerCase = languagePart.toLowerCase(rootLocale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String countryPart = deviceLocale.substring(3, 5);
                Intrinsics.checkNotNullExpressionValue(countryPart, "substring(...)");
                String upperCase = countryPart.toUpperCase(rootLocale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                deviceLocale = lowerCase + "_" + upperCase;
            }
            String language = StringUtils.substringBefore(deviceLocale, '_');
            Iterator it = ((Iterable) supportedLocales).iterator();
            while (true) {
                // Reset on every pass so it is still null when the fallback prefix search begins.
                fallbackPrefixMatch = null;
                if (!it.hasNext()) {
                    supportedExactMatch = null;
                    break;
                }
                supportedExactMatch = it.next();
                // An exact supported match also needs the device locale itself to be tag-shaped.
                if (Intrinsics.areEqual((String) supportedExactMatch, deviceLocale) && GeofenceManager.isLocaleTag(deviceLocale)) {
                    break;
                }
            }
            String exactSupported = (String) supportedExactMatch;
            if (exactSupported == null) {
                Iterator it2 = ((Iterable) supportedLocales).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        supportedPrefixMatch = null;
                        break;
                    }
                    Object next = it2.next();
                    String candidate = (String) next;
                    if (StringsKt.startsWith(candidate, language, false) && GeofenceManager.isLocaleTag(candidate)) {
                        supportedPrefixMatch = next;
                        break;
                    }
                }
                String prefixSupported = (String) supportedPrefixMatch;
                if (prefixSupported != null) {
                    resolved = prefixSupported;
                } else if (!GeofenceManager.isLocaleTag(defaultLocale)) {
                    Iterator it3 = fallbackLocales.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            fallbackExactMatch = null;
                            break;
                        }
                        fallbackExactMatch = it3.next();
                        if (Intrinsics.areEqual((String) fallbackExactMatch, deviceLocale)) {
                            break;
                        }
                    }
                    String exactFallback = (String) fallbackExactMatch;
                    if (exactFallback == null) {
                        Iterator it4 = fallbackLocales.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            Object next2 = it4.next();
                            String candidate = (String) next2;
                            if (StringsKt.startsWith(candidate, language, false) && GeofenceManager.isLocaleTag(candidate)) {
                                fallbackPrefixMatch = next2;
                                break;
                            }
                        }
                        String prefixFallback = (String) fallbackPrefixMatch;
                        if (prefixFallback != null) {
                            resolved = prefixFallback;
                        } else if (!GeofenceManager.isLocaleTag("en_IE")) {
                            resolved = deviceLocale;
                        }
                    } else {
                        resolved = exactFallback;
                    }
                } else {
                    resolved = defaultLocale;
                }
            } else {
                resolved = exactSupported;
            }
            // The result is split on "_" and its first two parts become the Locale's language and
            // country, so it must hold an underscore.
            List parts = StringUtils.split(resolved, new String[]{"_"});
            String localeLanguage = (String) parts.get(0);
            String localeCountry = (String) parts.get(1);
            this.appLocale = new Locale(localeLanguage, localeCountry);
            StorageManager storageManager = wifiListStore.storage;
            // The locale last stored as selected; the post below runs only when the new result
            // differs from it.
            String selected = storageManager.getString("selected", "");
            if (!Intrinsics.areEqual(getAppLocale().toString(), selected)) {
                ((FeatureFlags) AppContainer.getInstance().featureFlags).getClass();
                // Sent for a signed-in driver only (none is stored on a fresh install's start); sent after sign-in.
                if (FeatureFlags3.isLocalizationEnabled() && AppServices.userData.getDriverGuid() != null) {
                    String locale3 = getAppLocale().toString();
                    Intrinsics.checkNotNullExpressionValue(locale3, "toString(...)");
                    // Stored before the request is sent, so a later resolution to the same locale
                    // skips the post whatever the request's outcome.
                    storageManager.putString("selected", locale3, true);
                    String locale4 = getAppLocale().toString();
                    Intrinsics.checkNotNullExpressionValue(locale4, "toString(...)");
                    FeatureFlags3.getInstance().getClass();
                    String driverGuid = AppServices.userData.getDriverGuid();
                    Intrinsics.checkNotNullExpressionValue(driverGuid, "getDriverGUID(...)");
                    AppServices appServices = AppServices.INSTANCE;
                    ApiClient2 client = AppServices.getNetworkManager().getClient(RequestType2.JSON);
                    // The dispatcher holds the GUID as primary and the JSON client as secondary,
                    // and both are read back for the URL and the post.
                    Dispatcher dispatcher = new Dispatcher(driverGuid, 12, client);
                    MultiModeHelper multiModeHelper = new MultiModeHelper(16);
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("selected_locale", locale4);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // The body looks like {"selected_locale":"de_DE"} and is posted to
                    // drivers/{guid}/driver_locale tagged "LocalizationUpdateApi".
                    String body = jSONObject.toString();
                    Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
                    String url = StringConcat.append(new StringBuilder("drivers/"), (String) dispatcher.primary, "/driver_locale");
                    HashMap hashMap = new HashMap();
                    DeviceStore deviceStore = new DeviceStore(24, multiModeHelper);
                    ApiClient.post((ApiClient2) dispatcher.secondary, url, hashMap, body, "LocalizationUpdateApi", dispatcher, deviceStore);
                }
            }
            ((FeatureFlags) AppContainer.getInstance().featureFlags).getClass();
            if (FeatureFlags3.isLocalizationEnabled()) {
                // With localization on, the event records the raw device locale, the stored
                // default and supported list, and the resolved result.
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("device", Locale.getDefault().toString());
                LocalizationData loadLocalization2 = wifiListStore.loadLocalization();
                jSONObject3.put("default", loadLocalization2.getDefaultLocale());
                jSONObject3.put("supported", loadLocalization2.getSupportedLocalesList());
                jSONObject3.put("res", getAppLocale().toString());
                Analytics.getInstance().log(AnalyticsEvent2.locale, jSONObject3.toString());
                return;
            }
            // With localization off, the resolved locale goes under "device" and "res" is left
            // empty.
            JSONObject jSONObject4 = new JSONObject();
            jSONObject4.put("device", getAppLocale().toString());
            jSONObject4.put("res", "");
            Analytics.getInstance().log(AnalyticsEvent2.locale, jSONObject4.toString());
        } catch (Throwable thrown) {
            // Any failure, including JSONException from the analytics puts, reaches the caller
            // unwrapped; sneakyThrow itself throws, so this throw only ends the statement for the
            // compiler's flow check.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable as it is, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
