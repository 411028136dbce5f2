package com.privilia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.ThreadPoolExecutor;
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
        // The app's start sends its licence check (AppContainer.startServices) on the API calls' threads, to the
        // address the app holds then: the test begins behind it, once those threads are quiet (its reply came), and
        // before the test points the app at a stand-in of its own.
        Field calls = sandbox.getRobolectricClassLoader().loadClass("unnamed.ApiClient").getDeclaredField("executor");
        calls.setAccessible(true);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) calls.get(null);
        long end = System.currentTimeMillis() + 10_000L;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            quiet = executor.getActiveCount() == 0 && executor.getQueue().isEmpty() ? quiet + 1 : 0;
        }
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        Security.removeProvider(AndroidKeyStoreStandIn.NAME);
        super.finallyAfterTest(method);
    }
}
