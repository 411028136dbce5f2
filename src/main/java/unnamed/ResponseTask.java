package unnamed;

/**
 * A successful sync reply, posted to the network manager's handler (CacheHolder.onResponse): logs the
 * reply to the application log and, when flag is set and analytics is set, as sync_data_ok. Failures
 * go to TaskRunnable kind 19 (sync_data_fail).
 */
public final class ResponseTask implements Runnable {
    public final String message;
    public final NetworkManager channel;
    public final boolean flag;

    public ResponseTask(String message, NetworkManager channel, boolean flag) {
        this.message = message;
        this.channel = channel;
        this.flag = flag;
    }

    @Override
    public void run() {
        Analytics analytics = channel.analytics;
        if (flag && analytics != null) {
            analytics.log(AnalyticsEvent2.sync_data_ok, message);
        }
        AppServices.getApplicationApi().log(message);
    }
}
