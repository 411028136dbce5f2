package com.privilia;

import org.junit.runner.notification.RunListener;

/**
 * Test stand-in for the platform's default uncaught-exception handler, which every Android process has and a plain
 * JVM lacks (without one, Crashlytics' handler ends the test JVM with System.exit). It prints the error as the
 * platform logs a "FATAL EXCEPTION". Registered for every test class in pom.xml (surefire listener).
 */
public class PlatformUncaughtHandler extends RunListener {
    public PlatformUncaughtHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            error.printStackTrace();
        });
    }
}
