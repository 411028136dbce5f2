package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_policy_report_claim: the call and web buttons, whose clicks post the config's claim number and
 * page to the view model (ClickRouter).
 */
public final class FragmentPolicyReportClaimBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final TextView reportClaimCall;
    public final TextView reportClaimWeb;
    public ViewModelHolder viewModel;

    static {
        VIEWS_WITH_IDS.put(R.id.report_claim_call, 1);
        VIEWS_WITH_IDS.put(R.id.report_claim_web, 2);
    }

    public FragmentPolicyReportClaimBinding(View root) {
        this(root, mapBindings(root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentPolicyReportClaimBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.reportClaimCall = (TextView) bindings[1];
        this.reportClaimWeb = (TextView) bindings[2];
        reportClaimCall.setOnClickListener(v -> onButtonClicked(callListener, v));
        reportClaimWeb.setOnClickListener(v -> onButtonClicked(webListener, v));
        dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /** The buttons' click listeners: ClickRouter 0 the call, 1 the web page, each on the view model of the tap. */
    public final ClickRouter callListener = new ClickRouter(0);
    public final ClickRouter webListener = new ClickRouter(1);

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private void onButtonClicked(ClickRouter listener, View view) {
        if (viewModel != null) {
            listener.owner = viewModel;
            listener.onClick(view);
        }
    }
}
