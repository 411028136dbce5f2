/*
 * The setup screen of the crash kit flow. It supplies its layout, installs its own action bar
 * layout on the host activity, and wires three buttons to ActionClickListener actions 0, 1 and 2.
 * The presenter's host points at this fragment only between onViewCreated and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

public class SetupFragment extends BaseFragment implements ReportWrapper {
    /**
     * Its host field refers to this fragment only while the fragment's view exists.
     */
    public final CrashFlowPresenter crashKitHost = new CrashFlowPresenter(8);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_setup;
    }

    @Override
    public final void setupActionBar() {
        ((CrashKitActivity) getHostActivity()).setActionBarLayout(R.layout.action_bar_setup);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing it stops the presenter from reaching the fragment after the fragment's view is
        // gone.
        this.crashKitHost.host = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.crashKitHost.host = this;
        setupActionBar();
        view.findViewById(R.id.btn_emergency_call).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new ActionClickListener(this, 1));
        view.findViewById(R.id.arrowBack).setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
