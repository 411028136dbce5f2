package unnamed;

import com.airbnb.lottie.utils.Logger;

/** Debug trace of the animation loader: logs the calling method through Lottie's logger. */
public final class AnimLog {

    private AnimLog() {
    }

    public static void trace() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Logger.debug(caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }
}
