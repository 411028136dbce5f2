package com.privilia;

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
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        Security.removeProvider(AndroidKeyStoreStandIn.NAME);
        super.finallyAfterTest(method);
    }
}
