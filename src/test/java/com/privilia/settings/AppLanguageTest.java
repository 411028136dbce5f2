package com.privilia.settings;

import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import com.privilia.ProviderRunner;
import com.privilia.policy.RegisteredDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.LocaleManager;
import unnamed.StorageManager;

/** The app's language: the locales the server supports for the driver are stored and the app locale is chosen from them. */
@RunWith(ProviderRunner.class)
public class AppLanguageTest {
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver("+34600000052");
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
    }

    @Test
    public void serversSupportedLocalesAreStoredAndChooseTheAppLocale() throws Exception {
        // The code reads the reply's body as the locale data itself (ParserFactory 16), without the data envelope.
        driver.server.putRawReply("drivers/" + AppServices.userData.getDriverGuid() + "/supported_locales",
                "{\"default_locale\":\"es_ES\",\"supported_locales\":[\"es_ES\",\"de_DE\"]}");
        LocaleManager locales = (LocaleManager) AppContainer.getInstance().localeManager;
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        java.util.concurrent.atomic.AtomicBoolean resolved = new java.util.concurrent.atomic.AtomicBoolean();
        locales.fetchSupportedLocales(true, result -> resolved.set(true));
        waitFor(() -> storage.getStringOrDefault("locale_data", "").contains("es_ES"));
        // The list is stored before the locale is resolved again with it; the callback comes after both.
        waitFor(resolved::get);
        // The device's language (en) is not supported: the server's default is the app's locale, on its screens too.
        assertEquals("es_ES", locales.getAppLocale().toString());
        assertEquals("es", locales.createLocalizedContext(RuntimeEnvironment.getApplication())
                .getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aSignedInDriversStartSendsTheChosenLocaleAndFetchesTheSupportedOnes() throws Exception {
        String guid = AppServices.userData.getDriverGuid();
        driver.server.putRawReply("drivers/" + guid + "/supported_locales",
                "{\"default_locale\":\"de_DE\",\"supported_locales\":[\"de_DE\"]}");
        // The app's next start makes its locale manager (DriverApplication.onCreate), with the driver signed in.
        LocaleManager locales = new LocaleManager((StorageManager) AppContainer.getInstance().storage);
        waitFor(() -> driver.server.received.stream().anyMatch(r -> r.path.equals("drivers/" + guid + "/supported_locales")));
        waitFor(() -> driver.server.received.stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("drivers/" + guid + "/driver_locale") && r.bodyText().contains("\"selected_locale\":\"" + locales.getAppLocale() + "\"")));
        // The fetched list is kept for the next choice.
        waitFor(() -> ((StorageManager) AppContainer.getInstance().storage).getStringOrDefault("locale_data", "").contains("de_DE"));
    }

    @Test
    public void aDeviceLanguageWithoutCountryThatTheServerListsBareTakesTheServersDefault() throws Exception {
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        storage.putString("locale_data", "{\"default_locale\":\"es_ES\",\"supported_locales\":[\"de\",\"es_ES\"]}", true);
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("de"));
        try {
            assertEquals("es_ES", new LocaleManager(storage).getAppLocale().toString());
        } finally {
            Locale.setDefault(device);
        }
    }
}
