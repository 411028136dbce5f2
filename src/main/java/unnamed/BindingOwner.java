package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * What the bound service connections of one supervisor share (the role of gms' GmsClientSupervisor implementation):
 * the app context they bind from, the connection tracker that binds and unbinds, the handler their bind timeout
 * (message 1, keyed by the connection's token) is posted to, that timeout, and the lock their callbacks run under.
 */
public final class BindingOwner {
    public final Context context;
    public final CacheHolder cacheHolder;
    public final Handler handler;
    public final long delayMillis;
    public final Object lock = new Object();

    public BindingOwner(Context context, Looper looper, CacheHolder cacheHolder, long delayMillis) {
        this.context = context.getApplicationContext();
        this.cacheHolder = cacheHolder;
        this.handler = new Handler(looper);
        this.delayMillis = delayMillis;
    }
}
