/*
 * Decides from HTTP response codes whether another request may be sent yet. Success, 401 and 404
 * clear the failure count. 429 and 5xx codes wait an exponential delay with jitter, and other
 * codes wait a full day. isRequestAllowed compares the current time with the stored deadline.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RetryPolicy {
    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    public long retryAfterMillis;
    public int failureCount;
    public final TokenValidator timeSource;

    /**
     * Creates the shared Clock and TokenValidator the first time any policy is made, then reuses
     * them.
     */
    public RetryPolicy() {
        if (Clock.instance == null) {
            Clock.instance = new Clock(21);
        }
        Clock clock = Clock.instance;
        if (TokenValidator.instance == null) {
            TokenValidator.instance = new TokenValidator(clock);
        }
        timeSource = TokenValidator.instance;
    }

    public synchronized boolean isRequestAllowed() {
        // With no failures the stored deadline is ignored, so a stale retryAfterMillis never
        // blocks.
        if (failureCount == 0) {
            return true;
        }
        return System.currentTimeMillis() > retryAfterMillis;
    }

    public void onResponseCode(int responseCode) {
        synchronized (this) {
            // 401 and 404 reset the count like a 2xx, so they never trigger a wait.
            if ((responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404) {
                failureCount = 0;
            } else {
                failureCount++;

                long defaultBackoffMillis;
                synchronized (this) {
                    if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
                        // Exponential backoff with random jitter, capped at the maximum
                        double exponential = Math.pow(2, failureCount);
                        double baseDelay = exponential;
                        long jitter = (long) (1000 * Math.random());
                        defaultBackoffMillis = (long) Math.min(baseDelay + jitter, MAX_BACKOFF_MILLIS);
                    } else {
                        defaultBackoffMillis = ONE_DAY_MILLIS;
                    }
                }
                // The deadline is set from the current time, so each failure replaces the previous
                // deadline.
                retryAfterMillis = System.currentTimeMillis() + defaultBackoffMillis;
            }
        }
    }
}
