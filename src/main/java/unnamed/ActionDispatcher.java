/*
 * A single dispatcher class that implements many callback interfaces and acts on whatever object
 * it is built with. The int kind picks a branch in the methods that switch on it:
 * applyLocationTiers, processRequest, onAction and onMenuItemSelected. Every other method ignores
 * kind and casts target to the one type it expects. So the kind and target given to the
 * constructor must match the interface the instance is handed out as, or the cast throws
 * ClassCastException. The second constructor fixes kind 24 and keeps only the queue owner.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.camera.core.impl.ImageReaderProxy;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.RectF;
import android.location.Location;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.main_activity.tabs.home.renewal.RenewalPreviewFragment;
import com.privilia.main_activity.tabs.policy.PolicyContactUsFragment;
import com.privilia.main_activity.tabs.settings.SettingsPersonalFragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Polyline;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionDispatcher implements ResultCallback2, ErrorCallback, SecondsOfMinuteAccessor, DispatchListener, MenuItemListener, Converter, Callback, FrameListener, ActionListener, CardClickCallback, ResultDataHandler, ChainedTask, RunnableTask, RequestProcessor, ResultCallback6, LicenseListener {
    /**
     * Branch selector. The values tested here are 6, 9, 10, 11, 12, 15, 16 and 27. Any value
     * without a case falls to the default branch of whichever method switches on it.
     */
    public final int kind;
    /**
     * The object each callback works on. It is cast to a different type per method or branch, so
     * its runtime type must fit the method that will be called.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Recomputes polyline widths (and circle radii) from the current camera zoom. Kind 6 walks four lists on an
     * AppCoordinator, and any other kind walks the pending markers of a TripDetailMapFragment.
     */
    public void applyLocationTiers() {
        Object owner = this.target;
        switch (this.kind) {
            case 6:
                AppCoordinator appCoordinator = (AppCoordinator) owner;
                Intrinsics.checkNotNullParameter(appCoordinator, "this$0");
                // Kind 6 reads the map from the field onMapReadyAtomicBoolean and re-reads the
                // camera zoom for every item, so each width or radius reflects the zoom at the
                // moment it is set.
                Iterator it = ((ArrayList) appCoordinator.repository).iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                // The loop first widens every polyline in repository. Only when that iterator runs
                // dry does it walk the circles in countryIso, then the polylines in handler and
                // discountWithSupport, and then return, so the four lists are always handled in
                // that order and each list once.
                while (true) {
                    boolean hasNext = it.hasNext();
                    GoogleMap map = (GoogleMap) appCoordinator.onMapReadyAtomicBoolean;
                    if (!hasNext) {
                        Iterator countryIsoIterator = ((ArrayList) appCoordinator.countryIso).iterator();
                        Intrinsics.checkNotNullExpressionValue(countryIsoIterator, "iterator(...)");
                        while (countryIsoIterator.hasNext()) {
                            Object next = countryIsoIterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            Circle circle = (Circle) next;
                            // A circle gets a radius from getZoomForScale rather than a width,
                            // since it is the only shape in the four lists that is not a Polyline.
                            circle.setRadius(AppCoordinator.getZoomForScale(circle, map.getCameraPosition().zoom));
                        }
                        Iterator handlerIterator = ((ArrayList) appCoordinator.handler).iterator();
                        Intrinsics.checkNotNullExpressionValue(handlerIterator, "iterator(...)");
                        while (handlerIterator.hasNext()) {
                            Object next = handlerIterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            Polyline circle = (Polyline) next;
                            circle.setWidth(AppCoordinator.getThreshold(circle, map.getCameraPosition().zoom));
                        }
                        Iterator discountTextIterator = ((ArrayList) appCoordinator.discountWithSupport).iterator();
                        Intrinsics.checkNotNullExpressionValue(discountTextIterator, "iterator(...)");
                        while (discountTextIterator.hasNext()) {
                            Object next = discountTextIterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            Polyline circle = (Polyline) next;
                            circle.setWidth(AppCoordinator.getThreshold(circle, map.getCameraPosition().zoom));
                        }
                        return;
                    }
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    Polyline circle = (Polyline) next;
                    circle.setWidth(AppCoordinator.getThreshold(circle, map.getCameraPosition().zoom));
                }
            // Here the zIndex a polyline carries acts as its tier tag: 2.0, 1.0, 0.98,
            // 0.97, 0.96 or 0.95, compared exactly as floats. A zIndex that matches no tag gives
            // width 0. The zIndex stays; the width holds the computed value.
            default:
                TripDetailMapFragment tripDetailMapFragment = (TripDetailMapFragment) owner;
                Intrinsics.checkNotNullParameter(tripDetailMapFragment, "this$0");
                // Every element of pendingMarkers is cast to Polyline, so the list must hold only
                // polylines.
                Iterator markerIterator = ((ArrayList) tripDetailMapFragment.pendingMarkers).iterator();
                while (markerIterator.hasNext()) {
                    Polyline circle = (Polyline) markerIterator.next();
                    GoogleMap factoryRegistry = tripDetailMapFragment.map;
                    // map is a lateinit property. Reaching this before it is set throws
                    // UninitializedPropertyAccessException, so a non-empty list requires the map
                    // to be ready.
                    if (factoryRegistry == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("map");
                        throw null;
                    }
                    float zoom = factoryRegistry.getCameraPosition().zoom;
                    int i = 0;
                    // Zoom below 10.0 picks the thinner value and exactly 10.0 picks the full one.
                    // For example, with defaultZoomLevel 8, a tag-2.0 line is 7 wide at zoom 9.5
                    // and 8 wide at zoom 10.
                    if (circle.getZIndex() == 2.0f) {
                        i = zoom < 10.0f ? tripDetailMapFragment.defaultZoomLevel - 1 : tripDetailMapFragment.defaultZoomLevel;
                    } else if (circle.getZIndex() == 1.0f) {
                        i = zoom < 10.0f ? tripDetailMapFragment.zoomLevel - 3 : tripDetailMapFragment.zoomLevel;
                    } else if (circle.getZIndex() == 0.98f) {
                        // The offsets are cast to int after subtracting. For example,
                        // overlayOffsetX 30 gives width 30, or 10 below zoom 10.
                        i = (int) (zoom < 10.0f ? tripDetailMapFragment.overlayOffsetX - 20 : tripDetailMapFragment.overlayOffsetX);
                    } else if (circle.getZIndex() == 0.97f) {
                        i = (int) (zoom < 10.0f ? tripDetailMapFragment.overlayOffsetY - 23 : tripDetailMapFragment.overlayOffsetY);
                    } else if (circle.getZIndex() == 0.96f) {
                        // The 1.3 scale is applied, then truncated, then reduced. For example,
                        // overlayOffsetX 30 gives (int) 39.0 = 39, or 19 below zoom 10.
                        i = zoom < 10.0f ? (int) (tripDetailMapFragment.overlayOffsetX * 1.3d) - 20 : (int) (tripDetailMapFragment.overlayOffsetX * 1.3d);
                    } else if (circle.getZIndex() == 0.95f) {
                        i = zoom < 10.0f ? (int) (tripDetailMapFragment.overlayOffsetY * 1.3d) - 23 : (int) (tripDetailMapFragment.overlayOffsetY * 1.3d);
                    }
                    circle.setWidth(i);
                }
                return;
        }
    }

    @Override
    public void run() {
        StepDataCollector stepDataCollector = (StepDataCollector) this.target;
        Intrinsics.checkNotNullParameter(stepDataCollector, "this$0");
        // Collection runs only when a snapshot object is present. With a null snapshot the task
        // does nothing.
        if (((StepDataSnapshot) stepDataCollector.snapshot) != null) {
            stepDataCollector.collectSnapshot();
        }
    }

    @Override
    public Object processRequest(Completer cancellableCallback) {
        // The completer is stored on the target so it can complete the future later. The returned
        // string is only the debug tag CallbackToFutureAdapter attaches to the future.
        switch (this.kind) {
            case 27:
                SettableFutureImpl settableFutureImpl = (SettableFutureImpl) this.target;
                settableFutureImpl.callback = cancellableCallback;
                return "SettableFuture hashCode: " + settableFutureImpl.hashCode();
            default:
                ((SurfaceOutputHolder) this.target).completer = cancellableCallback;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public Object then(Task task) {
        // Passes the coordinator, the method name and the task to LibraryFields.call and returns
        // whatever that call returns as the continuation's result.
        return LibraryFields.call((SessionReportingCoordinator) this.target, "onReportSendComplete", task);
    }

    @Override
    public ListenableFuture apply(Object input) {
        // The input is only a completion signal and is discarded. The result is always the future
        // already held by the target.
        Void ignored = (Void) input;
        return ((FutureHolder) this.target).future;
    }

    @Override
    public Object applyCursor(Object input) {
        Cursor cursor = (Cursor) input;
        SQLiteEventStore taskQueueImpl = (SQLiteEventStore) this.target;
        // getClass() throws NullPointerException when the store is null, before any row is read.
        taskQueueImpl.getClass();
        // Each row supplies an int from column 0 and a string from column 1. It is recorded as
        // dropped with reason MESSAGE_TOO_OLD. An empty cursor records nothing, and the method
        // always returns null.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            taskQueueImpl.recordLogEventDropped(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public void onResult(ResultData resultData) {
        // Hands the class, the method name, the listener and the result to LibraryFields.call, so
        // the listener's setup lambda runs with this result.
        LibraryFields.call(RemoteConfigDeferredProxy.class, "lambda$setupListener$0", (CrashlyticsRemoteConfigListener) this.target, resultData);
    }

    @Override
    public void onResult(Request request) {
        // Each entry gets its own rotation: the request orientation minus the key's base angle,
        // negated when mirrored. For example, orientation 30 with base 90 gives -60, which
        // normalizes to 300. The same values when mirrored give 60.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            int rotation = request.orientation - ((RotationKey) entry.getKey()).baseAngle;
            if (((RotationKey) entry.getKey()).mirrored) {
                rotation = -rotation;
            }
            RectF bounds = RotationUtils.bounds;
            // Normalize into the range [0, 360)
            int normalizedRotation = (rotation % 360 + 360) % 360;
            ((RotationListener) entry.getValue()).setRotation(normalizedRotation, -1);
        }
    }

    @Override
    public void onError(Exception exc) {
        SharedHolder2 sharedHolder2 = (SharedHolder2) this.target;
        Intrinsics.checkNotNullParameter(sharedHolder2, "$callback");
        // Only a ResolvableApiException leads to the location dialog. Any other exception is
        // dropped without effect.
        if (exc instanceof ResolvableApiException) {
            sharedHolder2.showLocationDialog((ResolvableApiException) exc);
        }
    }

    @Override
    public void onResult(Task task) {
        DrvLocationListener drvLocationListener = (DrvLocationListener) this.target;
        Intrinsics.checkNotNullParameter(drvLocationListener, "$request");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task, or a successful one with no location, reaches the listener as null.
        // Otherwise the Location is wrapped in a DrvLocation.
        Location location = (Location) (task.isSuccessful() ? task.getResult() : null);
        drvLocationListener.onLocation(location != null ? new DrvLocation(location) : null);
    }

    @Override
    public void onAction() {
        Object owner = this.target;
        // The kinds map to popups: 10 shows the fragment's lazy popup, 11 the contact-us popup, 15
        // the renewal preview info, 16 the round-discount popup, and any other kind the
        // personal-settings explanation.
        switch (this.kind) {
            case 10:
                PopupFragment popupFragment = (PopupFragment) owner;
                Intrinsics.checkNotNullParameter(popupFragment, "this$0");
                ((InfoPopup) popupFragment.popupLazy.getValue()).show();
                break;
            case 11:
                PolicyContactUsFragment policyContactUsFragment = (PolicyContactUsFragment) owner;
                Intrinsics.checkNotNullParameter(policyContactUsFragment, "this$0");
                // The popup is anchored to the fragment's anchorView. The screen_view analytics
                // event is logged only after the popup is shown.
                InfoPopup infoPopup = new InfoPopup(policyContactUsFragment.requireContext(), policyContactUsFragment.anchorView);
                infoPopup.setTitle(R.string.contact_us_popup_title);
                Spanned spannedFormatHtmlResource = AppUtils2.formatHtmlResource(policyContactUsFragment.requireActivity(), R.string.contact_us_popup_explanation_text, R.string.common_app_name_long);
                infoPopup.messageView.setText(spannedFormatHtmlResource);
                infoPopup.show();
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "contact_us", "feedback", "view", null);
                break;
            case 15:
                RenewalPreviewFragment renewalPreviewFragment = (RenewalPreviewFragment) owner;
                Intrinsics.checkNotNullParameter(renewalPreviewFragment, "this$0");
                // The anchor comes from the required binding, so this branch needs the fragment's
                // view to exist.
                InfoPopup infoPopup2 = new InfoPopup(renewalPreviewFragment.requireContext(), ((RenewalPreviewBinding) renewalPreviewFragment.requireBinding()).popupAnchor);
                infoPopup2.setTitle(R.string.estimated_discount_screen_renewal_preview_card_info_popup_title);
                Spanned spannedFormatHtmlResource2 = AppUtils2.formatHtmlResource(renewalPreviewFragment.requireActivity(), R.string.estimated_discount_screen_renewal_preview_card_info_popup_explanation_text, R.string.common_app_name_short);
                infoPopup2.messageView.setText(spannedFormatHtmlResource2);
                infoPopup2.showAtAnchor();
                infoPopup2.show();
                ServiceLocator serviceLocator2 = ServiceLocator.INSTANCE;
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "renewal_preview_info", "estimated_discount", "view", null);
                break;
            case 16:
                RoundDiscountFragment roundDiscountFragment = (RoundDiscountFragment) owner;
                Intrinsics.checkNotNullParameter(roundDiscountFragment, "this$0");
                ((InfoPopup) roundDiscountFragment.fragmentArgs.getValue()).show();
                break;
            default:
                SettingsPersonalFragment settingsPersonalFragment = (SettingsPersonalFragment) owner;
                Intrinsics.checkNotNullParameter(settingsPersonalFragment, "this$0");
                // The default branch shows its popup only while a binding exists and secure
                // storage holds at least one vehicle. Otherwise it does nothing.
                if (settingsPersonalFragment.getBinding() != null) {
                    ServiceLocator serviceLocator3 = ServiceLocator.INSTANCE;
                    List<VehicleData> vehicles = ServiceLocator.getSecureStorage().getVehicles();
                    if (vehicles != null && (true ^ vehicles.isEmpty())) {
                        AppCoordinator appCoordinator = new AppCoordinator(settingsPersonalFragment.requireActivity(), settingsPersonalFragment.anchorView);
                        String string = settingsPersonalFragment.requireActivity().getString(R.string.settings_screen_personal_info_explanation_popup_title);
                        ((TextView) appCoordinator.mapReady).setText(string);
                        String string2 = settingsPersonalFragment.getString(R.string.settings_screen_personal_info_explanation_popup_text);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // The support text joins the first vehicle's policy number and the e-mail
                        // subject string with a single space.
                        appCoordinator.setSupportText(string2, vehicles.get(0).getPolicyNumber() + " " + settingsPersonalFragment.requireActivity().getString(R.string.settings_screen_personal_info_email_subject));
                        ((TextView) appCoordinator._view).setVisibility(8);
                        ((View) appCoordinator.streetViewPanorama).setVisibility(0);
                        ((PopupWindow) appCoordinator.onMapReadyAtomicBoolean).showAtLocation((View) appCoordinator.vehicleRepo, 17, 0, 0);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onStateChanged(int i, boolean z) {
        ConnectionNotifier connectionNotifier = (ConnectionNotifier) this.target;
        connectionNotifier.getClass();
        // The int argument is ignored. Only the boolean decides between a successful and a failed
        // auth result.
        if (z) {
            connectionNotifier.onAuthResult(AuthResult.SUCCESS);
        } else {
            connectionNotifier.onAuthResult(AuthResult.FAILED);
        }
    }

    public void onMenuItemSelected(MenuItem menuItem) {
        Object owner = this.target;
        switch (this.kind) {
            case 9:
                ViewController viewController = (ViewController) owner;
                viewController.getClass();
                // Kind 9 maps the menu item id to a ServerType and persists its value under the
                // preference key. It then updates the label, switches storage to "stack_storage"
                // and only then connects to the stack storage URL.
                ServerType typeById = ServerType.getTypeById(menuItem.getItemId());
                Intrinsics.checkNotNullParameter(typeById, "type");
                AppServices appServices = AppServices.INSTANCE;
                AppServices.getStorageManager().putValue("prf_dbg_dmn_api_type_k", typeById.getValue(), false);
                viewController.typeText.setText(typeById.toString());
                AppServices.storageManager.selectStorage("stack_storage");
                AppServices.getNetworkManager().connect(AppServices.getStackStorageUrl());
                break;
            default:
                SimulationTabView simulationTabView = (SimulationTabView) owner;
                Intrinsics.checkNotNullParameter(simulationTabView, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "item");
                int itemId = menuItem.getItemId();
                SimulationTabBinding simulationTabBinding = simulationTabView.binding;
                // Item ids 0, 1, 2 and 3 select GEO, TRANS, BT and SIM, setting both the type
                // field and the label. Any other id leaves both unchanged.
                if (itemId != 0) {
                    if (itemId != 1) {
                        if (itemId != 2) {
                            if (itemId == 3) {
                                simulationTabView.type = "SIM";
                                simulationTabBinding.modeLabel.setText("SIM");
                                break;
                            }
                        } else {
                            simulationTabView.type = "BT";
                            simulationTabBinding.modeLabel.setText("BT");
                            break;
                        }
                    } else {
                        simulationTabView.type = "TRANS";
                        simulationTabBinding.modeLabel.setText("TRANS");
                        break;
                    }
                } else {
                    simulationTabView.type = "GEO";
                    simulationTabBinding.modeLabel.setText("GEO");
                    break;
                }
                break;
        }
    }

    @Override
    public void onSdkStateChanged(int i, SdkState sdkState) {
        SessionController sessionController = (SessionController) this.target;
        Intrinsics.checkNotNullParameter(sessionController, "this$0");
        // Only the idle state acts. It logs out first, then tells the session callback, if one is
        // set, that the session ended for an invalid licence or ineligibility.
        if (sdkState == SdkState.SDK_STATE_IDLE) {
            sessionController.logout();
            MultiCallback2 multiCallback2 = (MultiCallback2) sessionController.target;
            if (multiCallback2 != null) {
                multiCallback2.onSessionEnded(SessionEndReason.ENDED_INVALID_LICENSE_OR_NOT_ELIGIBLE);
            }
        }
    }

    /**
     * The licence check's reply (AppContainer.startServices' sdk/connect check), its state as the licence reply
     * reader made it (ApiResponseParser kind 1), is the SDK's state change: a refused licence (idle) ends the session.
     */
    @Override
    public void onLicenseResult(UploadResult result) {
        onSdkStateChanged(result.code, (SdkState) result.data);
    }

    @Override
    public void onEvent(ImageReaderProxy imageReaderProxy) {
        EventCounter eventCounter = (EventCounter) this.target;
        // Only the increment is guarded by the lock. dispatch runs after the lock is released, so
        // a slow dispatch does not block other counters of the same lock.
        synchronized (eventCounter.lock) {
            eventCounter.count++;
        }
        eventCounter.dispatch(imageReaderProxy);
    }

    public void registerReceiver(ReceiverSlot receiverSlot) {
        CoreRepository coreRepository = (CoreRepository) this.target;
        Intrinsics.checkNotNullParameter(coreRepository, "this$0");
        // The receiver wraps the slot and listens for the two actions added below. It is
        // registered through the app session built from the repository's primary context.
        DispatchingReceiver dispatchingReceiver = new DispatchingReceiver(16, receiverSlot);
        IntentFilter filter = new IntentFilter();
        filter.addAction("t_st_br");
        filter.addAction("com.privilia.core.log.out.drw.action");
        AppSession.getInstance((Context) coreRepository.primary).registerAppReceiver(dispatchingReceiver, filter);
        // The cleanup, which holds the repository and this exact receiver, is bound to the slot,
        // so disposing the slot reaches the receiver that was registered.
        SubscriptionHelper.set(receiverSlot, new DisposableRef(0, new ReceiverCleanup(coreRepository, dispatchingReceiver)));
    }

    /**
     * Kind 12 hears how the trip e-mail export's request ended (target is the send button's
     * MultiClickListener, whose target is the export's EmailDialogState): the progress popup goes
     * and the export's success popup shows.
     */
    @Override
    public void onSuccess() {
        // The outcome may be reported on any thread, so hiding the progress popup and showing the
        // result popup are posted to the activity's UI thread, in that order.
        EmailDialogState emailDialogState = (EmailDialogState) ((MultiClickListener) this.target).target;
        ((Activity) emailDialogState.activity).runOnUiThread(() -> {
            ((ProgressPopup) emailDialogState.popupHelper).hidePopup();
            new DispatchTask(11, emailDialogState).run();
        });
    }

    /** Kind 12: the progress popup goes and the export's error popup shows. */
    @Override
    public void onFailure() {
        EmailDialogState emailDialogState = (EmailDialogState) ((MultiClickListener) this.target).target;
        Activity activity = (Activity) emailDialogState.activity;
        activity.runOnUiThread(() -> {
            ((ProgressPopup) emailDialogState.popupHelper).hidePopup();
            // The error popup takes the common error label as title and the export alert text as
            // message.
            new ShowErrorRunnable(emailDialogState, activity.getString(R.string.common_error_label), activity.getString(R.string.export_data_popup_alert_text), 5).run();
        });
    }

    /** An outcome handed over as a payload is the same report as onSuccess / onFailure. */
    @Override
    public void onResult(CallbackPayload value) {
        if (value.success) {
            onSuccess();
        } else {
            onFailure();
        }
    }

    /**
     * The context is not kept. Kind is fixed at 24 and the queue owner becomes the target.
     */
    public ActionDispatcher(Context context, QueueOwner queueOwner) {
        this.kind = 24;
        this.target = queueOwner;
    }
}
