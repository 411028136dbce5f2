package com.google.firebase.messaging;

import android.content.Context;

/** Hands on firebase-messaging's package-private members that the project's copied roles call from package unnamed. */
public final class MessagingBridge {
    private MessagingBridge() {
    }

    public static boolean isDeviceConnected(Runnable syncTask) {
        return ((SyncTask) syncTask).isDeviceConnected();
    }

    public static Context getApplicationContext(FirebaseMessaging messaging) {
        return messaging.getApplicationContext();
    }

    public static void enqueueTaskWithDelaySeconds(FirebaseMessaging messaging, Runnable task, long delaySeconds) {
        messaging.enqueueTaskWithDelaySeconds(task, delaySeconds);
    }

    public static com.google.android.gms.tasks.Task<Void> setEnableProxyNotification(java.util.concurrent.Executor executor, Context context, boolean enabled) {
        return ProxyNotificationInitializer.setEnableProxyNotification(executor, context, enabled);
    }

    /** NotificationParams.getLightSettings: gcm.n.light_settings as [argb, on, off], or null. */
    public static int[] getLightSettings(NotificationParams params) {
        return params.getLightSettings();
    }
}
