/*
 * Keeps one DeviceController per stored tag, keyed by MAC address in deviceControllers, and a
 * per-address queue of that tag's events in addressQueues. connectAll is reached through refresh
 * and setScanning(true). It builds a fresh controller for each device in deviceRepo through the
 * PromptFactory, passing the shared worker pool and this manager, and connects it. Controllers
 * report back through onTagEvent, onDrivingEvent and onTagDisconnected. A disconnect is logged,
 * queued, stamped on the stored device and passed to disconnectListener, and the scan session is
 * cancelled once no controllers remain. buildSnapshot reads all queues under this manager's lock,
 * and stopAll unregisters the receiver and disconnects every controller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class BleTagManager {

    public final Context context;
    public final BleDeviceRepo deviceRepo;
    public final PromptFactory controllerFactory;
    /**
     * MAC address to DeviceController. Besides being a concurrent map, its own monitor guards the
     * remove-then-check-empty step in disconnectDevice.
     */
    public final ConcurrentHashMap deviceControllers;
    /**
     * Address to ItemList2, which holds an entries list and an EventStats header. This is a plain
     * HashMap, so it is reached through this manager's synchronized methods; getOrCreateQueue
     * itself is not synchronized and relies on its callers holding the lock.
     */
    public final HashMap addressQueues;
    public final DispatchingReceiver bluetoothReceiver;
    /**
     * The same pool instance is handed to every controller that connectAll creates.
     */
    public final GeoTripManager workerPool;
    /**
     * Bound to the main looper; cancelScan drops every pending callback and message on it by
     * passing a null token.
     */
    public final Handler mainHandler;
    /**
     * The running session; its payload is used as a TripRecorder2 and its extra as a
     * FactoryRegistry. It is null when no session is running.
     */
    public Callback4 scanSession;
    public CacheHolder disconnectListener;
    /** Told of each tag that connects; null while nobody watches. */
    public TagConnectionObserver connectionObserver;

    public BleTagManager(Context context, BleDeviceRepo bleDeviceRepo, PromptFactory deviceControllerFactory) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bleDeviceRepo, "bleDeviceRepo");
        Intrinsics.checkNotNullParameter(deviceControllerFactory, "deviceControllerFactory");
        this.context = context;
        this.deviceRepo = bleDeviceRepo;
        this.controllerFactory = deviceControllerFactory;
        this.deviceControllers = new ConcurrentHashMap();
        this.addressQueues = new HashMap();
        this.bluetoothReceiver = new DispatchingReceiver(17, this);
        this.workerPool = new GeoTripManager(2);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // Under the names a trip recorder uses when it starts: the known devices by MAC, their refresh
    // (reconnecting each stored tag) and the receiver of tag state broadcasts.
    public final ConcurrentHashMap getDevices() {
        return deviceControllers;
    }

    public final void refresh() {
        connectAll();
    }

    public final DispatchingReceiver getStateReceiver() {
        return bluetoothReceiver;
    }

    /** The live tag connections by MAC address, and the paired devices' store, as a tag connection names them. */
    public final ConcurrentHashMap getConnections() {
        return deviceControllers;
    }

    public final BleDeviceRepo getDeviceStore() {
        return deviceRepo;
    }

    /**
     * Creates the address's queue on its first event. Events are appended without any
     * de-duplication, so the same event queued twice appears twice in the snapshot.
     */
    public final synchronized void enqueueEvent(String address, TagEvent event) {
        var queue = getOrCreateQueue(address);
        queue.entries.add(event);
    }

    public final void connectAll() {
        for (var device : (ArrayList<BleDevice>) deviceRepo.getDevices()) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "ble_tag start - request connect to: " + device.mac);
            String tagId = device.tagId;
            ConcurrentHashMap controllers = deviceControllers;
            String mac = device.mac;
            // An existing controller for the same MAC is disconnected (with true) and removed
            // first, so calling connectAll again replaces controllers rather than adding a second
            // one per address.
            if (controllers.containsKey(mac)) {
                DeviceController existing = (DeviceController) controllers.get(mac);
                if (existing != null) {
                    existing.disconnect(true);
                }
                controllers.remove(mac);
            }
            String fmVersion = device.fmVersion;
            DeviceController controller = controllerFactory.create(context, mac, tagId, fmVersion, workerPool, this);
            controllers.put(mac, controller);
            // The controller is read back from the concurrent map. It can be null if a concurrent
            // disconnectDevice removed it after the put, and in that case no connect is attempted.
            DeviceController newController = (DeviceController) controllers.get(mac);
            if (newController != null) {
                newController.connect();
            }
        }
    }

    /**
     * Steps run in this order: log a JSON record with tag_id and mac, queue the event, set the
     * stored device's lastConnected to the current wall-clock millis if the repo knows the MAC,
     * then notify the listener. Any Throwable, including a checked JSONException, is rethrown
     * unchanged.
     */
    public final void handleDisconnect(String macAddress, TagDisconnectEvent event) {
        try {
            String tagId = event.id;
            Intrinsics.checkNotNullParameter(tagId, "tagId");
            Intrinsics.checkNotNullParameter(macAddress, "macAddress");

            JSONObject message = new JSONObject();
            message.put("tag_id", tagId);
            message.put("mac", macAddress);

            Analytics.getInstance().log(AnalyticsEvent2.ble_tag_disconnected, message.toString());

            enqueueEvent(macAddress, event);
            BleDevice device = deviceRepo.findDeviceByMacAddress(macAddress);
            if (device != null) {
                device.lastConnected = System.currentTimeMillis();
            }

            CacheHolder listener = disconnectListener;
            if (listener != null) {
                listener.handleVehicleEvent(event);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Merges the entries of every address queue into one deviceEvents list and collects each queue's
     * header into deviceConfigs. The queues themselves are left intact. The merged entries are sorted with
     * KeyedComparator(1) only when there are at least two.
     */
    public final synchronized Callback4 buildSnapshot() {
        // Both lists are new, so the snapshot shares the queued event objects but not the queues'
        // lists.
        Callback4 result = new Callback4(9, false);
        result.deviceEvents = new ArrayList();
        result.deviceConfigs = new ArrayList();

        // HashMap iteration order is unspecified. deviceConfigs gets one header per non-null queue
        // in that order and is not sorted afterwards.
        for (Object key : addressQueues.keySet()) {
            var queue = (ItemList2) addressQueues.get(key);
            if (queue != null) {
                List entries = (ArrayList) result.deviceEvents;
                entries.addAll(queue.entries);

                List headers = (ArrayList) result.deviceConfigs;
                headers.add(queue.header);
            }
        }
        List entries = (ArrayList) result.deviceEvents;
        if (entries.size() > 1) {
            CollectionsUtil.sortWith(entries, new KeyedComparator(1));
        }
        return result;
    }

    public final ItemList2 getOrCreateQueue(String address) {
        Map queues = addressQueues;
        ItemList2 queue = (ItemList2) queues.get(address);
        if (queue == null) {
            queue = new ItemList2();
            queue.entries = new ArrayList();
            queue.header = new EventStats();
            queues.put(address, queue);
        }
        return queue;
    }

    /**
     * Each call counts the session's start latch down once. The FactoryRegistry is cleared only
     * when that brings the count to zero: a latch at 2 drops to 1 and the registry is left alone.
     * The session is then dropped, so a second call finds no session and does not touch the latch.
     */
    public final synchronized void cancelScan() {
        mainHandler.removeCallbacksAndMessages(null);
        Callback4 session = scanSession;
        if (session != null) {
            ((TripRecorder2) session.payload).startLatch.countDown();
            if (((TripRecorder2) session.payload).startLatch.getCount() == 0) {
                ((FactoryRegistry) session.extra).clear();
            }
        }
        scanSession = null;
    }

    /**
     * handleDisconnect runs outside any lock. The optional removal and the emptiness check then
     * run together under the controllers map's monitor, and cancelScan takes this manager's lock
     * inside it, so the nesting is deviceControllers first, then this. The scan is cancelled
     * whenever the map is empty, even when remove is false.
     */
    public final void disconnectDevice(String macAddress, TagDisconnectEvent event, boolean remove) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(event, "disconnectEvent");
        handleDisconnect(macAddress, event);
        synchronized (deviceControllers) {
            if (remove) {
                deviceControllers.remove(macAddress);
            }
            if (deviceControllers.isEmpty()) {
                cancelScan();
            }
        }
    }

    // Under the names a tag connection reports by: a tag event is queued, a disconnect is handled
    // as disconnectDevice.
    public final void onTagEvent(String macAddress, TagEvent event) {
        enqueueEvent(macAddress, event);
    }

    /** The address's queue, whose header holds the tag's latest status. */
    public final synchronized ItemList2 statusHolder(String macAddress) {
        return getOrCreateQueue(macAddress);
    }

    public final void onTagDisconnected(String macAddress, TagDisconnectEvent event, boolean remove) {
        disconnectDevice(macAddress, event, remove);
    }

    /**
     * The driving record goes into the same per-address queue as other tag events, so
     * buildSnapshot merges and sorts it with them.
     */
    public final void onDrivingEvent(String macAddress, DeviceRecord2 drivingEvent) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(drivingEvent, "drivingEvent");
        enqueueEvent(macAddress, drivingEvent);
    }

    /**
     * Starts or ends the tag scan: true connects every known tag (as the Bluetooth-on notice does), false cancels
     * the running scan session (its trip's start latch is counted down).
     */
    public final void setScanning(boolean scanning) {
        if (scanning) {
            connectAll();
        } else {
            cancelScan();
        }
    }

    /**
     * An unregister failure, such as the receiver never having been registered, is swallowed so
     * the disconnects still run. Controllers are disconnected but stay in deviceControllers.
     */
    public final void stopAll(boolean terminate) {
        try {
            context.unregisterReceiver(bluetoothReceiver);
        } catch (Exception ignored) {
        }

        ConcurrentHashMap controllers = deviceControllers;
        for (Object entry : controllers.keySet()) {
            Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
            String key = (String) entry;
            // The map's key iteration is weakly consistent, so a key removed meanwhile yields null
            // and is skipped.
            DeviceController controller = (DeviceController) controllers.get(key);
            if (controller != null) {
                Analytics.getInstance().log(AnalyticsEvent2.debug, "ble_tag stop - request disconnect from: " + key);
                controller.disconnect(terminate);
            }
        }
    }

    // Rethrows a checked exception (such as a JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
