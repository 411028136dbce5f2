package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One holder class serving several roles, chosen by kind as the code's other multi-role classes are. Kind 13 holds
 * the views of a simulator trips-list row (TripsAdapter, ConstraintViewHolder2): its root, click overlay, and the
 * duration, HF-data, name and recorded-on texts. Built from an activity and a navigator it is the rate-us prompt's
 * dialog helper (RateUsComponent), holding the first and the second prompt dialog it opens.
 */
public final class HttpRequest {
    public final int kind;
    public Object root;
    public Object clickOverlay;
    public Object durationView;
    public Object hfDataView;
    public Object nameView;
    public Object recOnView;
    public Object activity;
    public Object navigator;
    public Object firstDialog;
    public Object secondDialog;
    /** TaskRunnable2 kind 1's BLE tag session: its tag manager, which is stopped, and the pending handler and
     *  session, which are told and cleared. */
    public Object bleManager;
    public Object multiTaskHandler;
    public Object activeSession;
    /** A request's tasks in order, the ones still running, and the lock their removal takes (MultiPurposeAdapter). */
    public final Object lock = new Object();
    public final java.util.ArrayList<RequestTask> tasks = new java.util.ArrayList<>();
    public final java.util.LinkedHashSet<RequestTask> activeTasks = new java.util.LinkedHashSet<>();

    public java.util.List<RequestTask> getTasks() {
        return tasks;
    }

    public HttpRequest(ConstraintLayout root, FrameLayout clickOverlay, TextView durationView, TextView hfDataView,
            TextView nameView, TextView recOnView, int kind) {
        this.kind = kind;
        this.root = root;
        this.clickOverlay = clickOverlay;
        this.durationView = durationView;
        this.hfDataView = hfDataView;
        this.nameView = nameView;
        this.recOnView = recOnView;
    }

    public HttpRequest(Object activity, Object navigator) {
        this.kind = 0;
        this.activity = activity;
        this.navigator = navigator;
    }

    /** The rate-us dialog helper's start (RateUsComponent): opens the first prompt, which reports back to the callback. */
    public void show(Callback2 callback) {
        FirstPromptDialog dialog = new FirstPromptDialog();
        dialog.helper = this;
        dialog.callback = callback;
        firstDialog = dialog;
        dialog.show((androidx.fragment.app.FragmentManager) navigator, "FirstPromptDialog");
    }
}
