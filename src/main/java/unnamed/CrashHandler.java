package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The process's default uncaught-exception handler (installed by the app start): the crash is
 * logged as an app_crash event with its stack trace, then handed to the handler that was the
 * default before, so the platform still ends the process as usual.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Analytics.getInstance().log(AnalyticsEvent2.app_crash, thread.getName() + ": " + Log.getStackTraceString(throwable));
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
