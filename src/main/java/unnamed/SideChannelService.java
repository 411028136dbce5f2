package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Hands side-channel notifications (message 0 on its handler) to every enabled notification listener that
// offers the side-channel service; runs on its own thread.
public final class SideChannelService implements Handler.Callback, ServiceConnection {
    static final String ACTION_BIND_SIDE_CHANNEL = "android.support.BIND_NOTIFICATION_SIDE_CHANNEL";

    public final Context context;
    public final HandlerThread thread;
    public final Handler handler;
    final Map<ComponentName, ListenerRecord> records = new HashMap<>();
    Set<String> cachedEnabledPackages = new HashSet<>();

    static final class ListenerRecord {
        final ComponentName componentName;
        boolean bound;
        INotificationSideChannel service;
        final ArrayDeque<NotificationTask> taskQueue = new ArrayDeque<>();

        ListenerRecord(ComponentName componentName) {
            this.componentName = componentName;
        }
    }

    public SideChannelService(Context context) {
        this.context = context;
        this.thread = new HandlerThread("NotificationManagerCompat");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                NotificationTask task = (NotificationTask) msg.obj;
                updateListenerMap();
                for (ListenerRecord record : this.records.values()) {
                    record.taskQueue.add(task);
                    processQueue(record);
                }
                return true;
            }
            case 1: {
                Object[] connected = (Object[]) msg.obj;
                ListenerRecord record = this.records.get((ComponentName) connected[0]);
                if (record != null) {
                    record.service = INotificationSideChannel.Stub.asInterface((IBinder) connected[1]);
                    processQueue(record);
                }
                return true;
            }
            case 2: {
                ListenerRecord record = this.records.get((ComponentName) msg.obj);
                if (record != null) {
                    unbind(record);
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.handler.obtainMessage(1, new Object[]{componentName, iBinder}).sendToTarget();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.handler.obtainMessage(2, componentName).sendToTarget();
    }

    // The packages named in the secure setting of enabled notification listeners, read again only when it changed.
    static Set<String> getEnabledListenerPackages(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        synchronized (NotificationHelper.enabledLock) {
            if (enabled != null && !enabled.equals(NotificationHelper.enabledPackages)) {
                HashSet<String> packages = new HashSet<>();
                for (String component : enabled.split(":", -1)) {
                    ComponentName componentName = ComponentName.unflattenFromString(component);
                    if (componentName != null) {
                        packages.add(componentName.getPackageName());
                    }
                }
                NotificationHelper.listenerPackages = packages;
                NotificationHelper.enabledPackages = enabled;
            }
            return NotificationHelper.listenerPackages;
        }
    }

    private void updateListenerMap() {
        Set<String> enabledPackages = getEnabledListenerPackages(this.context);
        if (enabledPackages.equals(this.cachedEnabledPackages)) {
            return;
        }
        this.cachedEnabledPackages = enabledPackages;
        HashSet<ComponentName> enabledComponents = new HashSet<>();
        for (ResolveInfo resolveInfo : this.context.getPackageManager().queryIntentServices(new Intent().setAction(ACTION_BIND_SIDE_CHANNEL), 0)) {
            if (enabledPackages.contains(resolveInfo.serviceInfo.packageName)) {
                ComponentName componentName = new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
                if (resolveInfo.serviceInfo.permission == null) {
                    enabledComponents.add(componentName);
                }
            }
        }
        for (ComponentName componentName : enabledComponents) {
            if (!this.records.containsKey(componentName)) {
                this.records.put(componentName, new ListenerRecord(componentName));
            }
        }
        Iterator<Map.Entry<ComponentName, ListenerRecord>> iterator = this.records.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ComponentName, ListenerRecord> entry = iterator.next();
            if (!enabledComponents.contains(entry.getKey())) {
                unbind(entry.getValue());
                iterator.remove();
            }
        }
    }

    private boolean bind(ListenerRecord record) {
        if (record.bound) {
            return true;
        }
        record.bound = this.context.bindService(new Intent(ACTION_BIND_SIDE_CHANNEL).setComponent(record.componentName), this, Context.BIND_AUTO_CREATE);
        return record.bound;
    }

    private void unbind(ListenerRecord record) {
        if (record.bound) {
            this.context.unbindService(this);
            record.bound = false;
        }
        record.service = null;
    }

    // Sends the queued notifications once the listener's service is connected; a task that fails stays queued.
    private void processQueue(ListenerRecord record) {
        if (record.taskQueue.isEmpty()) {
            return;
        }
        if (!bind(record) || record.service == null) {
            return;
        }
        while (true) {
            NotificationTask task = record.taskQueue.peek();
            if (task == null) {
                break;
            }
            try {
                task.send(record.service);
                record.taskQueue.remove();
            } catch (RemoteException e) {
                break;
            }
        }
    }
}
