package com.privilia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runner for tests that start the app: like a device, it creates the manifest's content providers before
 * Application.onCreate (Robolectric leaves them out by default), and registers a fresh in-memory
 * "AndroidKeyStore" for the test (Robolectric has none).
 */
public class ProviderRunner extends RobolectricTestRunner {

    public ProviderRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Loaded in the sandbox, where the Android classes it reads (KeyGenParameterSpec) are.
        Class<?> keyStore = sandbox.getRobolectricClassLoader().loadClass(AndroidKeyStoreStandIn.class.getName());
        Security.removeProvider(AndroidKeyStoreStandIn.NAME);
        Security.addProvider((Provider) keyStore.getConstructor().newInstance());
        // Each test is a fresh process on a device: the singletons of androidx.startup and WorkManager from an earlier
        // test's application (statics the sandbox keeps) are dropped, so the manifest's initializers run for this app.
        String[][] singletons = {{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}};
        for (String[] singleton : singletons) {
            Field field = sandbox.getRobolectricClassLoader().loadClass(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        Security.removeProvider(AndroidKeyStoreStandIn.NAME);
        super.finallyAfterTest(method);
    }
}
