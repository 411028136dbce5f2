/*
 * Shows the people involved in the host CrashKitActivity's accident in a two-column grid. The
 * accident's own details come first, followed by the entries stored for that accident key, mapped
 * through ResultUtils.mapPeople. The presenter's host is bound in onViewCreated and cleared in
 * onDestroyView, so it does not outlive the view. Back, continue and add get
 * AddPeopleClickListener with codes 0, 1 and 2, and the add button is disabled when the list holds
 * six entries.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

public class AddPeopleFragment extends BaseFragment implements ReportWrapper {
    public final CrashFlowPresenter actionListener;
    public Button addButton;
    public OdometerAdapter adapter;
    public RecyclerView peopleList;

    public AddPeopleFragment() {
        this.actionListener = new CrashFlowPresenter(2);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's reference to this fragment so callbacks arriving after the view is
        // gone find no host.
        this.actionListener.host = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * The body is empty, so permission results delivered to this screen are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The action bar layout is set on every start; the cast throws ClassCastException if the host
     * is not a CrashKitActivity.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ((CrashKitActivity)this.getHostActivity()).setActionBarLayout(R.layout.action_bar_add_people);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.actionListener.host = this;
        final ArrayList people = new ArrayList();
        // The accident's own details always take index 0, ahead of the stored people.
        people.add(((CrashKitActivity)this.getHostActivity()).accident.details);
        List stored = ((AddressUtils) ServiceLocator.getEventRecorder().target).findByAccident(((CrashKitActivity)this.getHostActivity()).accident.key);
        people.addAll(ResultUtils.mapPeople(((CrashKitActivity)this.getHostActivity()).accident.key, stored));
        this.peopleList = (RecyclerView)view.findViewById(R.id.recycler_people);
        this.addButton = (Button)view.findViewById(R.id.crash_kit_add_button_label);
        this.peopleList.setHasFixedSize(true);
        // A span count of 2 lays the people out two per row.
        this.peopleList.setLayoutManager(new GridLayoutManager(this.getHostContext(), 2));
        this.adapter = new OdometerAdapter(this.getHostContext(), people, new DialogHolder(3, this));
        this.peopleList.setAdapter(this.adapter);
        view.findViewById(R.id.arrowBack).setOnClickListener(new AddPeopleClickListener(this, 0));
        view.findViewById(R.id.crash_kit_continue_button_label).setOnClickListener(new AddPeopleClickListener(this, 1));
        // This view is the same one held in addButton, whose enabled state is set below.
        view.findViewById(R.id.crash_kit_add_button_label).setOnClickListener(new AddPeopleClickListener(this, 2));
        Button button = this.addButton;
        boolean enabled = true;
        OdometerAdapter currentAdapter = this.adapter;
        // A null adapter or a null data list counts as zero entries, leaving the button enabled.
        if(currentAdapter != null) {
            ArrayList data = (ArrayList)currentAdapter.data;
            int count;
            if(data != null) {
                count = data.size();
            } else {
                count = 0;
            }

            // Only a count of exactly six disables adding, for example the accident details plus
            // five stored people.
            if(count == 6) {
                enabled = false;
            }
        }

        button.setEnabled(enabled);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_add_people;
    }
}
