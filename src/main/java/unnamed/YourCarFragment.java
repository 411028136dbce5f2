/*
 * Vehicle-choice screen of the crash-kit flow. onViewCreated sets up the list, the next and back
 * buttons and the action bar, then loads the vehicles from secure storage into a
 * VehicleListAdapter. It preselects the vehicle already stored on the host CrashKitActivity's
 * accident, matching by id. The next button is disabled when nothing ends up selected.
 * selectionState points back to this fragment only between onViewCreated and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.List;

public class YourCarFragment extends BaseFragment implements ReportWrapper {

    public RecyclerView recyclerView;
    public VehicleListAdapter adapter;
    public Button nextButton;
    public boolean completed;
    public final CrashFlowPresenter selectionState = new CrashFlowPresenter(9);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CrashFlowPresenter state = selectionState;
        // Cleared so selectionState stops pointing at the fragment once its view is gone.
        state.host = null;
    }


    @Override
    public void onResume() { super.onResume(); }

    @Override
    public void onPause() { super.onPause(); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.selectionState.host = this;
        recyclerView = view.findViewById(R.id.cars_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        nextButton = view.findViewById(R.id.crash_kit_next_button_label);
        setupActionBar();
        view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new ClickDispatcher(this,0));
        view.findViewById(R.id.arrowBack).setOnClickListener(new ClickDispatcher(this,1));
        ServiceLocator instance = ServiceLocator.INSTANCE;
        List<Object> configAnswers = (List) ServiceLocator.getSecureStorage().getVehicles();
        // host was set to this fragment just above, so this cast gives the fragment itself.
        YourCarFragment fragment = (YourCarFragment) (ReportWrapper) this.selectionState.host;
        // Without the recycler view no adapter is attached, and the next button keeps its current
        // state.
        if(fragment.recyclerView != null) {
            MultiCallback multiCallback = new MultiCallback(11,fragment);
            fragment.adapter = new VehicleListAdapter(configAnswers, multiCallback);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // Assumes the host activity is a CrashKitActivity; any other host makes this cast
            // throw.
            VehicleData preselectedVehicle = ((CrashKitActivity) fragment.getHostActivity()).accident.vehicleData;
            VehicleListAdapter newAdapter = fragment.adapter;
            newAdapter.getClass();
            // Preselection needs a stored vehicle with an id and a non-null list; the first
            // vehicle whose id equals it is selected.
            if (preselectedVehicle != null && preselectedVehicle.getId() != null && newAdapter.vehicles != null) {
                for (int i = 0; i < newAdapter.vehicles.size(); i++) {
                    if (((VehicleData)newAdapter.vehicles.get(i)).getId().equals(preselectedVehicle.getId())) {
                        int selectedIndex = newAdapter.selectedIndex;
                        if (selectedIndex != i) {
                            newAdapter.selectedIndex = i;
                            // Both the old and the new rows are refreshed: moving the selection
                            // from row 0 to row 2 refreshes row 0 and then row 2.
                            newAdapter.notifyItemRangeChanged(selectedIndex, 1);
                            newAdapter.notifyItemRangeChanged(newAdapter.selectedIndex, 1);
                        }
                        break;
                    }
                }
            }
            // With no vehicle selected after preselection, the next button is disabled.
            if (fragment.adapter.getSelectedVehicle() == null) {
                fragment.nextButton.setEnabled(false);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void setupActionBar() {
        ((CrashKitActivity) getHostActivity()).setActionBarLayout(R.layout.action_bar_your_car);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_your_car;
    }
}
