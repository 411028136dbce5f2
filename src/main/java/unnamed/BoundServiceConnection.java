/*
 * Tracks one service binding for a BindingOwner and forwards its lifecycle to listeners.
 * bindService binds through the owner's cache holder and, on success, posts a delayed handler
 * message (what 1, object token) that the next connect or disconnect callback removes. Those
 * callbacks run under the owner's lock, cache the binder and component name, and notify every
 * ServiceConnection held as a value in connections. state is 2 when idle or disconnected, 3 during
 * bindService and 1 once connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {
    public final BindingOwner owner;
    public final BindingToken token;
    /**
     * Its values are cast to ServiceConnection when iterated, so each value must be one or the
     * callbacks throw ClassCastException.
     */
    public final HashMap connections;
    public boolean isBound;
    public IBinder binder;
    public ComponentName componentName;
    public int state;

    public BoundServiceConnection(BindingOwner holder, BindingToken token) {
        this.owner = holder;
        this.token = token;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final void bindService(Executor executor, String name) {
        this.state = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and later the saved VM policy is relaxed to permit unsafe intent launches
            // for the bind only; the finally block restores it on every exit, including a throw.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            BindingOwner holder = this.owner;
            CacheHolder connectionInfo = holder.cacheHolder;
            Context context = holder.context;
            this.isBound = connectionInfo.bindTracked(context, name, this.token.createIntent(context), this, 4225, executor);
            if (this.isBound) {
                Handler handler = this.owner.handler;
                Message obtain = handler.obtainMessage(1, this.token);
                Handler handler2 = this.owner.handler;
                handler2.sendMessageDelayed(obtain, this.owner.delayMillis);
                return;
            }
            this.state = 2;
            try {
                BindingOwner holder2 = this.owner;
                // A failed bind is still unbound to release the registration; an
                // IllegalArgumentException from that is ignored so the method returns normally.
                holder2.cacheHolder.unbindTracked(holder2.context, this);
            } catch (IllegalArgumentException e) {
                // ignored
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding takes the disconnect path: pending message removed, binder cleared,
        // listeners told, state back to 2.
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.owner.lock) {
            Handler handler = this.owner.handler;
            handler.removeMessages(1, this.token);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.lock) {
            Handler handler = this.owner.handler;
            handler.removeMessages(1, this.token);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
