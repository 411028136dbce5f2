package unnamed;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.work.Data;

import com.privilia.main_activity.MainActivity;
import com.targatelematics.targadrive.R;

/**
 * One holder class for several small roles, chosen by kind: it carries the object a click or
 * result is handed on to (target), and for an edit text the emoji helper that wraps it (holder).
 * Kind 28 is the odometer upload result callback of OdometerSubmitViewModel.
 */
public class DialogHolder implements WorkerTask {
    public static DialogHolder instance;

    public final int kind;
    public final Object target;
    public final Object holder;
    /** The report entry now shown (DispatchTask5 task 21). */
    public ReportEntry entry;

    public DialogHolder(int kind) {
        this(kind, null);
    }

    public DialogHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.holder = null;
    }

    /**
     * The edit-text role: the helper that installs the text watcher and editable factory on it.
     */
    public DialogHolder(EditText editText) {
        this.kind = 8;
        this.target = editText;
        this.holder = new ProxyHolder(editText, 8);
    }

    /**
     * Kind 29, the car-connection confirmation's spinner (SecureStore type 3's listener): target is a dialog holding
     * the progress layout, whose iv_spinner ConnectionNotifier stops before dismissing it.
     */
    public DialogHolder(Context context) {
        this.kind = 29;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_progress_dialog);
        this.target = dialog;
        this.holder = null;
    }

    /** Kind 0, the event recorder: stores the accident party in its target (AddressUtils kind 3). */
    public void save(AccidentItem party) {
        ((AddressUtils) target).saveParty(party);
    }

    /**
     * Kind 28: the upload result goes to the view model's error state, whose observer shows the
     * saved, confirmation or try-again message.
     */
    public void onResult(TaskResult result) {
        ((VehicleDetailViewModel) this.target).errorState.postValue(result);
    }

    /**
     * The host app's crash listener (the SDK crash detector's listener): a detected crash is written to the app's
     * event log with its id and place. The first commit shows nothing more that the app does with it.
     */
    public void onCrashDetected(CrashEvent event) {
        CrashLocation location = event.getLocation();
        Analytics.getInstance().log(AnalyticsEvent2.cd_generic_event, "crash detected " + event.getCrashId() + " at "
                + location.getLatitude() + "," + location.getLongitude() + " time " + location.getTimestamp());
    }

    /**
     * Kind 24, the trip history list's row and details-button taps (TripHistoryAdapter.onHistoryItemSelectedListener):
     * the tapped trip's start time goes to the history view model's isTraceMode, whose observer opens the trip's
     * detail map.
     */
    public void onHistoryItemSelected(TripItem trip) {
        ((DateLabelViewModel) this.target).isTraceMode.postValue(trip.getStartTime());
    }

    /**
     * Kind 24, the trip history list's business icon taps (TripHistoryAdapter): the tapped trip is marked business, or
     * private when it is one, through the trip store (ItemRepository.updateBusinessTrip).
     */
    public void onBusinessTripSelected(TripItem trip) {
        ((DateLabelViewModel) this.target).repository.updateBusinessTrip(trip.getStartTime(), !trip.isBusinessTrip());
    }

    /** Shows a crash report entry: it becomes the entry this holder shows. */
    public void show(ReportEntry entry) {
        this.entry = entry;
    }

    /**
     * Kind 17, DiscountNotifWorker's task: tells the driver that the estimated discount was updated,
     * then reports success to the worker (when one waits). A tap opens the main screen with
     * notif_extra_qlf_discnt, which opens the estimated discount screen.
     */
    @Override
    public void start(Context context, Data input, PermissionHelper callback) {
        Intent open = new Intent(context, MainActivity.class);
        open.setAction("user_notif_action_open_ma_app");
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("notif_extra_id", 101);
        open.putExtra("notif_extra_qlf_discnt", true);
        PendingIntent tap = PendingIntent.getActivity(context, 101, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AppUtils2.showNotificationFromResources(context, 101, R.string.discount_notification_title, R.string.discount_notification_text, null, null, null, tap, null);
        if (callback != null) {
            callback.postStatus(TaskResult.SUCCESS);
        }
    }
}
