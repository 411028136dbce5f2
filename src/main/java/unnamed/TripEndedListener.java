/*
 * Reacts to trip lifecycle callbacks. When a trip ends, it logs the event and then runs three
 * steps in order. First, it turns the trip's recorded Bluetooth and Wi-Fi events into connection
 * items with connected durations and hands the new or previously ignored ones to a sync job.
 * Second, it shows an odometer reminder for each vehicle when the PAYD plan's submission window
 * applies. Third, it shows a driving-tip notification once the tips interval has passed. When a
 * trip starts, it closes any open car-connection dialogs and resets the stored car-notification
 * state; a cancel is only logged. Most collaborators are cast from fields of
 * AppContainer.getInstance().
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.privilia.bestdriver.app.receiver.NotificationActionReceiver;
import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.core.car_awareness.CarConnectionItem;
import com.privilia.core.data.device.bt.BTDeviceData;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.main_activity.MainActivity;
import com.privilia.plan_info.plans.PAYDPlan;
import com.privilia.plan_info.plans.Status;
import com.privilia.plan_info.plans.SubmissionType;
import com.targatelematics.targadrive.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TripEndedListener implements TrackingCallbacks {
    /**
     * Container supplying the context for the driving-tip notification.
     */
    public final AppContainer host;

    public TripEndedListener(AppContainer appContainer) {
        this.host = appContainer;
    }

    @Override
    public final void onTripData(TripEvent2 event) {
        // Logged before any of the steps run.
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "none", "trip_tracking", "event", "trip_ended");
        // Queued on every trip end, before and independent of the car-awareness checks.
        AppUtils3.enqueueWithStatus(ReplaceMode.KEEP, 30);
        // The fileSystemManager field of the container is cast to CarAwarenessNotifier; its
        // component priorities, config, Wi-Fi and connection repositories drive the whole
        // car-awareness step.
        CarAwarenessNotifier carAwarenessNotifier = (CarAwarenessNotifier) AppContainer.getInstance().fileSystemManager;
        carAwarenessNotifier.getClass();
        Intrinsics.checkNotNullParameter(event, "tripData");
        // The car-awareness step runs only while its component is enabled; the odometer and tip
        // steps below run regardless.
        if (carAwarenessNotifier.componentsPriorities.isEnabled(ComponentType.CarAwareness)) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "processDeviceConnections");
            TaggedHolder staticConfigsRepository = carAwarenessNotifier.configRepo;
            // configRepo must be set at this point; a null repository throws instead of skipping
            // the step.
            Intrinsics.checkNotNull(staticConfigsRepository);
            ConnectionsConfig tripConfig = staticConfigsRepository.getCameraConfig().settings.tripConfig;
            if (tripConfig.enabled) {
                DrivingStatsLoader session = ObservableBase.getSessionManager2().getActiveSession();
                // No active session counts as zero trips, and the count must strictly exceed
                // minTrips: with minTrips 5, a count of 6 is the first that passes.
                if ((session != null ? session.getDrivingStatistics().count : 0) > tripConfig.minTrips) {
                    Analytics.getInstance().log(AnalyticsEvent2.debug, "configConditionsMet");
                    // The event is cast to BaseTripData. Its cached event list mixes Bluetooth
                    // device payloads and Wi-Fi connectivity events, and the code treats the
                    // list's order as time order, using the last element as the end of the trip.
                    BaseTripData tripData = (BaseTripData) event;
                    List deviceEventList = tripData.cachedEvents;
                    Intrinsics.checkNotNullExpressionValue(deviceEventList, "getDeviceEventList(...)");
                    WifiListStore wifiRepo = carAwarenessNotifier.wifiRepo;
                    Intrinsics.checkNotNullParameter(wifiRepo, "staticWifiRepo");
                    Iterable deviceList = deviceEventList;
                    ArrayList payloadEvents = new ArrayList();
                    for (Object item : deviceList) {
                        if (item instanceof DevicesPayload) {
                            payloadEvents.add(item);
                        }
                    }
                    // Only payloads typed "bluetooth" are used, both for the device list and for
                    // the interval scan below.
                    ArrayList btDevices = new ArrayList();
                    for (Object element : payloadEvents) {
                        if (Intrinsics.areEqual(((DevicesPayload) element).type, "bluetooth")) {
                            btDevices.add(element);
                        }
                    }
                    ArrayList filteredDevList = new ArrayList();
                    // Distinct devices across all Bluetooth payloads, in first-seen order. Two
                    // devices count as the same when either address or name matches, so a later
                    // device sharing only a name with an earlier one is dropped.
                    ArrayList uniqueDevices = new ArrayList();
                    for (DevicesPayload payload : (ArrayList<DevicesPayload>) btDevices) {
                        List payloadDevices = payload.devices;
                        Intrinsics.checkNotNullExpressionValue(payloadDevices, "getDevices(...)");
                        nextDevice:
                        for (BTDeviceData btDevice : (List<BTDeviceData>) payloadDevices) {
                            if (!uniqueDevices.isEmpty()) {
                                for (BTDeviceData check : (ArrayList<BTDeviceData>) uniqueDevices) {
                                    if (btDevice != null && (Intrinsics.areEqual(check.getAddress(), btDevice.getAddress()) || Intrinsics.areEqual(check.getName(), btDevice.getName()))) {
                                        continue nextDevice;
                                    }
                                }
                            }
                            String address = btDevice.getAddress();
                            // Devices with a null or empty address are never kept, even when first
                            // seen.
                            if (!(address == null || address.length() == 0)) {
                                uniqueDevices.add(btDevice);
                            }
                        }
                    }
                    // Payload where the current device's open connection interval began. It is
                    // shared across devices but reassigned whenever an interval opens, and each
                    // kept device occurs in some payload.
                    Event tempEvent = null;
                    for (BTDeviceData btDevice : (ArrayList<BTDeviceData>) uniqueDevices) {
                        boolean connected = false;
                        int duration = 0;
                        nextEvent:
                        for (DevicesPayload event2 : (ArrayList<DevicesPayload>) btDevices) {
                            List devices = event2.devices;
                            Intrinsics.checkNotNullExpressionValue(devices, "getDevices(...)");
                            Iterable eventDevices = devices;
                            if (!(eventDevices instanceof Collection) || !((Collection) eventDevices).isEmpty()) {
                                for (BTDeviceData bTDeviceData : (Iterable<BTDeviceData>) eventDevices) {
                                    Intrinsics.checkNotNull(bTDeviceData);
                                    if (btDevice != null && (Intrinsics.areEqual(bTDeviceData.getAddress(), btDevice.getAddress()) || Intrinsics.areEqual(bTDeviceData.getName(), btDevice.getName()))) {
                                        // Already connected: leave this loop so the check below
                                        // finds the device again and keeps the interval open.
                                        if (!connected) {
                                            tempEvent = event2;
                                            connected = true;
                                            continue nextEvent;
                                        }
                                        break;
                                    }
                                }
                            }
                            List devices2 = event2.devices;
                            Intrinsics.checkNotNullExpressionValue(devices2, "getDevices(...)");
                            Iterable eventDevices2 = devices2;
                            if (!(eventDevices2 instanceof Collection) || !((Collection) eventDevices2).isEmpty()) {
                                for (BTDeviceData bTDeviceData2 : (Iterable<BTDeviceData>) eventDevices2) {
                                    Intrinsics.checkNotNull(bTDeviceData2);
                                    if (btDevice != null && (Intrinsics.areEqual(bTDeviceData2.getAddress(), btDevice.getAddress()) || Intrinsics.areEqual(bTDeviceData2.getName(), btDevice.getName()))) {
                                        continue nextEvent;
                                    }
                                }
                            }
                            // The device is no longer present: close the open connection interval
                            if (connected) {
                                long eventTimestamp = event2.timestamp;
                                if (tempEvent == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tempEvent");
                                    throw null;
                                }
                                // Elapsed time is the difference of the two payload timestamps,
                                // narrowed to int.
                                duration += (int) (eventTimestamp - tempEvent.timestamp);
                                connected = false;
                            }
                        }
                        // An interval still open after the last payload is closed at the timestamp
                        // of the final Bluetooth payload.
                        if (connected) {
                            long lastTimestamp = ((DevicesPayload) CollectionsKt.last(btDevices)).timestamp;
                            if (tempEvent == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tempEvent");
                                throw null;
                            }
                            duration += (int) (lastTimestamp - tempEvent.timestamp);
                        }
                        int deviceClass = btDevice.getDeviceClass();
                        // Two specific device-class values mark the device as a car connection;
                        // every other class is plain Bluetooth.
                        ConnectionKind connectionKind = (deviceClass == 1056 || deviceClass == 1032) ? ConnectionKind.CAR : ConnectionKind.BLUETOOTH;
                        String type = connectionKind.getType();
                        String address2 = btDevice.getAddress();
                        Intrinsics.checkNotNullExpressionValue(address2, "getAddress(...)");
                        String name = btDevice.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        // New items start with the IGNORED status.
                        String status = ConnectionStatus.IGNORED.getStatus();
                        if (tempEvent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tempEvent");
                            throw null;
                        }
                        // The item's timestamp is the start of the last interval opened for this
                        // device, 40 in the example above, not its first appearance.
                        long timestamp = tempEvent.timestamp;
                        CarConnectionItem bluetoothConnection = new CarConnectionItem(duration, timestamp, "", type, address2, name, status);
                        // Car items are inserted at the front and others appended, so cars come
                        // first with the most recently processed car leading: cars A and C with
                        // Bluetooth B between them give C, A, B.
                        filteredDevList.add(connectionKind == ConnectionKind.CAR ? 0 : filteredDevList.size(), bluetoothConnection);
                    }
                    // Wi-Fi events are the ConnectivityEvent items of the same cached list, kept
                    // in their original order.
                    ArrayList wifiEvents = new ArrayList();
                    for (Object item : deviceList) {
                        if (item instanceof ConnectivityEvent) {
                            wifiEvents.add(item);
                        }
                    }
                    ArrayList wifiConnections = new ArrayList();
                    ArrayList uniqueConnections = new ArrayList();
                    // Keeps the first event of each network, matched by BSSID or SSID, and skips
                    // events with an empty BSSID and networks the Wi-Fi repository reports as
                    // saved.
                    for (ConnectivityEvent wifiEvent : (ArrayList<ConnectivityEvent>) wifiEvents) {
                        boolean connectionExists = false;
                        if (!uniqueConnections.isEmpty()) {
                            for (ConnectivityEvent check2 : (ArrayList<ConnectivityEvent>) uniqueConnections) {
                                if (Intrinsics.areEqual(check2.bssid, wifiEvent.bssid) || Intrinsics.areEqual(check2.ssid, wifiEvent.ssid)) {
                                    connectionExists = true;
                                    break;
                                }
                            }
                        }
                        String ssid = wifiEvent.ssid;
                        String bssid = wifiEvent.bssid;
                        boolean isPrivate = wifiRepo.isWifiSaved(ssid, bssid);
                        if (!connectionExists && !(bssid == null || bssid.length() == 0) && !isPrivate) {
                            uniqueConnections.add(wifiEvent);
                        }
                    }
                    for (ConnectivityEvent event4 : (ArrayList<ConnectivityEvent>) uniqueConnections) {
                        Iterator it4 = wifiEvents.iterator();
                        // The interval scan runs over all Wi-Fi events and compares each against
                        // the event that opened the current interval, starting from the network's
                        // first event.
                        ConnectivityEvent tempEvent2 = event4;
                        boolean connected = false;
                        int duration = 0;
                        while (it4.hasNext()) {
                            ConnectivityEvent event2 = (ConnectivityEvent) it4.next();
                            boolean sameBssid = Intrinsics.areEqual(event2.bssid, tempEvent2.bssid);
                            String ssid = event2.ssid;
                            String tempSsid = tempEvent2.ssid;
                            // A matching event opens an interval when none is open. While one is
                            // open, only an event matching neither BSSID nor SSID closes it,
                            // adding the timestamp difference; other cases change nothing.
                            if (!sameBssid && !Intrinsics.areEqual(ssid, tempSsid) || connected) {
                                if (!Intrinsics.areEqual(event2.bssid, tempEvent2.bssid) && !Intrinsics.areEqual(ssid, tempSsid) && connected) {
                                    duration += (int) (event2.timestamp - tempEvent2.timestamp);
                                    connected = false;
                                }
                            } else {
                                tempEvent2 = event2;
                                connected = true;
                            }
                        }
                        if (connected) {
                            // An interval still open at the end is closed at the last Wi-Fi
                            // event's timestamp.
                            duration += (int) (((ConnectivityEvent) CollectionsKt.last(wifiEvents)).timestamp - tempEvent2.timestamp);
                        }
                        String type2 = ConnectionKind.WIFI.getType();
                        String bssid2 = event4.bssid;
                        Intrinsics.checkNotNullExpressionValue(bssid2, "getBssid(...)");
                        String ssid2 = event4.ssid;
                        Intrinsics.checkNotNullExpressionValue(ssid2, "getSsid(...)");
                        String status2 = ConnectionStatus.IGNORED.getStatus();
                        // Unlike Bluetooth items, the Wi-Fi item's timestamp is the network's
                        // first event.
                        long timestamp2 = event4.timestamp;
                        CarConnectionItem wifiConnection = new CarConnectionItem(duration, timestamp2, "", type2, bssid2, ssid2, status2);
                        wifiConnections.add(wifiConnection);
                    }
                    // Bluetooth items, cars first, precede Wi-Fi items.
                    ArrayList allConnections = new ArrayList();
                    allConnections.addAll(filteredDevList);
                    allConnections.addAll(wifiConnections);
                    List storedConnections = carAwarenessNotifier.repo.readCarConnections().getList();
                    // Trip distance in miles, truncated to a whole number.
                    int distanceMiles = (int) tripData.getDistanceMiles();
                    Intrinsics.checkNotNullParameter(storedConnections, "storedConnections");
                    ArrayList filteredConnections = new ArrayList();
                    for (Object element : allConnections) {
                        CarConnectionItem connection = (CarConnectionItem) element;
                        // An item must last longer than ratio percent of the trip's miles: ratio
                        // 50 on a 12-mile trip gives 6.0, so duration 7 passes and 6 does not.
                        boolean durationFilter = connection.getDuration() > (float) tripConfig.ratio / 100 * distanceMiles;
                        Iterable stored = storedConnections;
                        boolean isCollection = stored instanceof Collection;
                        // An item is unknown when no stored connection has its UID.
                        boolean unknownDevice = true;
                        if (!isCollection || !((Collection) stored).isEmpty()) {
                            for (Object storedItem : stored) {
                                if (Intrinsics.areEqual(connection.getUid(), ((CarConnectionItem) storedItem).getUid())) {
                                    unknownDevice = false;
                                    break;
                                }
                            }
                        }
                        // Set when a stored connection with the same UID has the IGNORED status.
                        boolean ignoredBefore = false;
                        if (!isCollection || !((Collection) stored).isEmpty()) {
                            for (Object storedItem : stored) {
                                CarConnectionItem storedConnection = (CarConnectionItem) storedItem;
                                if (Intrinsics.areEqual(connection.getUid(), storedConnection.getUid()) && Intrinsics.areEqual(storedConnection.getStatus(), ConnectionStatus.IGNORED.getStatus())) {
                                    ignoredBefore = true;
                                    break;
                                }
                            }
                        }
                        // Long-enough items are kept when they are new or were ignored before; a
                        // stored item with any other status is dropped.
                        if (durationFilter && (unknownDevice || ignoredBefore)) {
                            filteredConnections.add(element);
                        }
                    }
                    Analytics.getInstance().log(AnalyticsEvent2.debug,
                            MessageFormatter.format(allConnections.size(), filteredConnections.size(), "allConnections: ", ", filteredConnections: "));
                    // The filtered items, possibly none, go to a CarConnectionSyncJob with the
                    // notifier, launched in a scope built from the default configuration.
                    CoroutineLauncher.launch(ScopeFactory.createScope(AppConstants.defaultConfig), null, new CarConnectionSyncJob(carAwarenessNotifier, filteredConnections, null), 3);
                }
            }
        }
        // Odometer step: the odometerService field is cast to OdometerReminder, and reminders are
        // only considered when the loaded plans include a PAYD plan.
        OdometerReminder odometerReminder = (OdometerReminder) AppContainer.getInstance().odometerService;
        PAYDPlan currentPlan = ((ProxyHolder) odometerReminder.repository).loadPlansInfo().getPaydPlan();
        if (currentPlan != null) {
            List vehiclesList = (List) odometerReminder.vehiclesList;
            Intrinsics.checkNotNullExpressionValue(vehiclesList, "vehiclesList");
            // The position in the vehicle list becomes the notification id offset; a negative
            // index means the count overflowed and throws.
            int index = 0;
            for (Object item : vehiclesList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                VehicleData vehicle = (VehicleData) item;
                String vehicleId = vehicle.getId();
                // The last-submission time is read from user data under one key for every vehicle,
                // so all vehicles share it.
                long lastSubmitTime = ((StorageManager) AppServices.getUserData().target).getLong("a_log_ts");
                Date lastDate = new Date(lastSubmitTime);
                Date nowDate = new Date();
                OdometerConfig odometerConfig = (OdometerConfig) odometerReminder.odometerConfig;
                Intrinsics.checkNotNullParameter(odometerConfig, "odometerConfig");
                // Remind only inside the configured submission window
                reminder:
                {
                    // No reminder is shown without a next submission date, for a suspended user,
                    // when the config is disabled, or when both windows are zero.
                    if (currentPlan.getOdometerNextSubmission() != null && currentPlan.getUserStatus() != Status.SUSPENDED && odometerConfig.enabled) {
                        int afterWindow = odometerConfig.afterWindow;
                        int beforeWindow = odometerConfig.beforeWindow;
                        if (beforeWindow != 0 || afterWindow != 0) {
                            if (currentPlan.getSubmissionType() == SubmissionType.FIRST_LOGIN) {
                                // First-login plans: a reminder goes out only while now is earlier
                                // than the last submission time plus beforeWindow seconds, so
                                // beforeWindow 3600 allows one hour.
                                if (nowDate.getTime() >= TimeUnit.SECONDS.toMillis(beforeWindow) + lastDate.getTime()) {
                                    break reminder;
                                }
                            } else {
                                Date odometerNextSubmission = currentPlan.getOdometerNextSubmission();
                                if (odometerNextSubmission == null) {
                                    break reminder;
                                }
                                // Other plans: both windows are offsets in seconds from the next
                                // submission date. A reminder is due only when now is later than
                                // next plus afterWindow and no later than next plus beforeWindow;
                                // with afterWindow 0 and beforeWindow 3600, that is the hour after
                                // the due date.
                                if (nowDate.getTime() <= TimeUnit.SECONDS.toMillis(afterWindow) + odometerNextSubmission.getTime()) {
                                    break reminder;
                                }
                                if (nowDate.getTime() > TimeUnit.SECONDS.toMillis(beforeWindow) + odometerNextSubmission.getTime()) {
                                    break reminder;
                                }
                            }
                            String vehicleName = vehicle.getDetails().getFullName();
                            if (currentPlan.getSubmissionType() == SubmissionType.FIRST_LOGIN) {
                                // A null vehicle name or id throws here instead of showing a
                                // notification.
                                Intrinsics.checkNotNull(vehicleName);
                                Intrinsics.checkNotNull(vehicleId);
                                LocaleManager localizer = (LocaleManager) AppContainer.getInstance().localeManager;
                                Context servicesContext = (Context) AppContainer.getInstance().context;
                                Intrinsics.checkNotNullExpressionValue(servicesContext, "getAppContext(...)");
                                // Strings are read from a context localized by the locale manager.
                                Context appContext = localizer.createLocalizedContext(servicesContext);
                                String string = appContext.getString(R.string.odometer_notification_welcome_title);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                String string2 = appContext.getString(R.string.odometer_notification_welcome_text);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                // Each vehicle gets its own notification id, 1000 plus its list
                                // index, so the first vehicle uses 1000 and the second 1001.
                                AppCoordinator.showOdometerNotification(
                                        appContext, string, String.format(string2, Arrays.copyOf(new Object[]{vehicleName}, 1)),
                                        R.drawable.extra_camera_icon_notif, vehicleId, index + 1000);
                            } else {
                                Intrinsics.checkNotNull(vehicleName);
                                Intrinsics.checkNotNull(vehicleId);
                                LocaleManager localizer = (LocaleManager) AppContainer.getInstance().localeManager;
                                Context servicesContext = (Context) AppContainer.getInstance().context;
                                Intrinsics.checkNotNullExpressionValue(servicesContext, "getAppContext(...)");
                                Context appContext2 = localizer.createLocalizedContext(servicesContext);
                                String string3 = appContext2.getString(R.string.odometer_notification_update_title);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                String string4 = appContext2.getString(R.string.odometer_notification_update_text);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                AppCoordinator.showOdometerNotification(
                                        appContext2, string3, String.format(string4, Arrays.copyOf(new Object[]{vehicleName}, 1)),
                                        R.drawable.camera_icon_notif, vehicleId, index + 1000);
                            }
                            // A local push named odometer is scheduled for each reminder shown, so
                            // once per qualifying vehicle.
                            AppUtils2.scheduleLocalPush("odometer");
                        }
                    }
                }
                index = nextIndex;
            }
        }
        Context context = (Context) this.host.context;
        Intrinsics.checkNotNullParameter(context, "context");
        DrivingTipsConfig drivingTipsConfig = ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().settings.tipsConfig;
        // The user setting defaults to enabled when it has never been stored.
        boolean tipNotificationsEnabled = ((StorageManager) AppContainer.getInstance().storage).getBoolean("stg_drv_inst_ntf_enbl", true);
        // Time the last tip notification was shown, updated below each time one is shown.
        long drivingInsightsNotificationTs = ((StorageManager) AppContainer.getInstance().storage).getLong("p_drv_tp_lst_shw_t");
        // Tips are selected before the checks, from the config, the stored trips and the current
        // time.
        List availableTips = DrivingTipSelector.selectTips(drivingTipsConfig, AppServices.getTripStorageRepo(), System.currentTimeMillis());
        // Shown only when tips and the user setting are on, more whole seconds than
        // notificationPeriodSec have passed since the last one, and at least one tip is available.
        // With a period of 86400, a tip shown 20 hours ago (72000 s) blocks a new one.
        if (drivingTipsConfig.enabled && tipNotificationsEnabled && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - drivingInsightsNotificationTs) > drivingTipsConfig.notificationPeriodSec
                && !availableTips.isEmpty()) {
            Context appContext3 = ((LocaleManager) AppContainer.getInstance().localeManager).createLocalizedContext(context);
            // Tapping opens MainActivity with the open action and an extra action value of 2.
            Intent intentCameraNotificationOpen = new Intent(context, (Class<?>) MainActivity.class);
            intentCameraNotificationOpen.setAction("user_notif_action_open_ma_app");
            intentCameraNotificationOpen.putExtra("notif_extra_action", 2);
            PendingIntent mainIntent = PendingIntent.getActivity(appContext3, 575575, intentCameraNotificationOpen, 67108864);
            String title = appContext3.getString(R.string.coaching_new_driving_tip_notification_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String text = appContext3.getString(R.string.coaching_new_driving_tip_notification_text);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            // Swiping the notification away sends a broadcast to NotificationActionReceiver
            // carrying id 116, the same id the notification is shown with.
            Intent intentCameraNotificationSwipe = new Intent(context, (Class<?>) NotificationActionReceiver.class);
            intentCameraNotificationSwipe.setAction("usr_notif_action_swipe_out");
            intentCameraNotificationSwipe.putExtra("notif_extra_id", 116);
            AppUtils2.showNotification(
                    appContext3, 116, title, text, null, null, null, mainIntent,
                    PendingIntent.getBroadcast(context, 0, intentCameraNotificationSwipe, 201326592));
            ((StorageManager) AppContainer.getInstance().storage).put("p_drv_tp_lst_shw_t", System.currentTimeMillis(), true);
            // Once the show time is stored, a driving_insights local push is scheduled and the
            // display is logged.
            AppUtils2.scheduleLocalPush("driving_insights");
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "none", "coaching", "notif", "driving_tip_displayed");
        }
    }

    @Override
    public final void onTripStarted() {
        // Logs the start, then starts the tracking controller before cleaning up the
        // car-connection UI.
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "none", "trip_tracking", "event", "trip_started");
        ((TrackingController) AppContainer.getInstance().trackingController).start();
        CarAwarenessNotifier carAwarenessNotifier = (CarAwarenessNotifier) AppContainer.getInstance().fileSystemManager;
        // The UI controller is held by a Reference; when it is unset or already cleared, the
        // dialogs are left alone.
        Reference reference = carAwarenessNotifier.mCarConnectionUiController;
        if (reference != null) {
            CarConnectionUi carConnectionUiController = (CarConnectionUi) reference.get();
            if (carConnectionUiController != null) {
                // Closes every car-connection dialog: the progress dialog, then the spinner dialog
                // after clearing its image animation, then the confirm and select dialogs.
                SecureStore progressDialogs = carConnectionUiController.getSecureStore();
                ((Dialog) progressDialogs.holder).dismiss();
                Dialog spinnerDialog = (Dialog) ((DialogHolder) progressDialogs.listener).target;
                ((ImageView) spinnerDialog.findViewById(R.id.iv_spinner)).clearAnimation();
                spinnerDialog.dismiss();
                ((Dialog) carConnectionUiController.getConfirmState().listener).dismiss();
                ((Dialog) carConnectionUiController.getSelectState().getDialog()).dismiss();
            }
        }
        // Whether or not dialogs were open, the connection notification is cancelled and the
        // stored state reset.
        carAwarenessNotifier.cancelConnectionNotification();
        Long resetTime = 0L;
        StorageManager storageManager = carAwarenessNotifier.getStorageManager();
        // The car-notification time is reset to 0, and the stored popup connection is set to
        // Gson's JSON for null.
        storageManager.put("p_car_notif__t", resetTime, false);
        storageManager.put("p_car_pop_conn__j", AppServices.getGson().toJson((Object) null), false);
    }

    @Override
    public final void onTripCanceled() {
        // A cancelled trip is only logged; none of the trip-end steps run.
        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "none", "trip_tracking", "event", "trip_canceled");
    }
}
