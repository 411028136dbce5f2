package com.privilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import unnamed.AlertNotifier;
import unnamed.AppContainer;
import unnamed.AppModule;
import unnamed.AppServices;
import unnamed.CarAwarenessNotifier;
import unnamed.ComponentListener;
import unnamed.ConfigResponse;
import unnamed.FeatureFlags3;
import unnamed.LocaleManager;
import unnamed.ModernHolder;
import unnamed.RemoteAppConfig;
import unnamed.SdkAwareHolder;
import unnamed.StorageManager;
import unnamed.TaggedHolder;
import unnamed.WifiListStore;

/** The application class the manifest names starts and fills the shared AppContainer. */
@RunWith(ProviderRunner.class)
public class DriverApplicationStartTest {

    /** Robolectric runs Application.onCreate before the test: a throw there fails the test, so onCreate ran to its end. */
    @Test
    public void onCreateSetsUpTheContainer() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        AppContainer container = AppContainer.getInstance();

        assertSame(app, container.context);
        assertTrue(FeatureFlags3.isEnabled()); // the core set-up (ObservableBase.initialize) ran to its end
        assertTrue(container.appModule instanceof AppModule);
        assertNotNull(container.featureFlags);
        assertTrue(container.notifier instanceof AlertNotifier);
        assertSame(AppServices.getStorageManager(), container.storage);
        assertTrue(container.configStore instanceof TaggedHolder);
        // robolectric.properties runs SDK 35: the holder for 33 and above.
        assertTrue(((SdkAwareHolder) container.sdkHelper).impl instanceof ModernHolder);
        assertTrue(container.localeManager instanceof LocaleManager);
        assertSame(container.storage, ((WifiListStore) container.storeAdapter).storage);
        assertTrue(container.componentsPrioritiesManager instanceof ComponentListener);
        assertTrue(container.fileSystemManager instanceof CarAwarenessNotifier);
        // the app database the core set-up builds, open for its DAOs
        assertEquals("app_specific_db", AppServices.appDataBase.getOpenHelper().getDatabaseName());
        assertTrue(AppServices.appDataBase.getOpenHelper().getWritableDatabase().isOpen());
    }

    @Test
    public void storedConfigIsLoadedAtTheNextStart() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // A fresh install has no stored config: the bundled app_cnf.json (version 1) is read.
        assertEquals(1, ((ConfigResponse<?>) ((TaggedHolder) AppContainer.getInstance().configStore).first).header.configVersion);

        ((StorageManager) AppContainer.getInstance().storage).putString("app_spc_cnf_key",
                "{\"info\":{\"config_ver\":7},\"data\":{\"rateUs\":{\"prompt\":{\"enabled\":true}}}}", true);
        // DriverApplication is final and Robolectric creates it before the test: the next start runs onCreate again.
        app.onCreate();

        ConfigResponse<?> config = (ConfigResponse<?>) ((TaggedHolder) AppContainer.getInstance().configStore).first;
        assertEquals(7, config.header.configVersion);
        assertTrue(((RemoteAppConfig) config.config).rateUs.prompt.enabled);
    }

    @Test
    public void aStoredConfigThatNoLongerDecodesGivesWayToTheBundledOne() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        ((StorageManager) AppContainer.getInstance().storage).putString("app_spc_cnf_key",
                "{\"info\":{\"config_ver\":7},\"data\":", true);
        app.onCreate();

        assertEquals(1, ((ConfigResponse<?>) ((TaggedHolder) AppContainer.getInstance().configStore).first).header.configVersion);
    }
}
