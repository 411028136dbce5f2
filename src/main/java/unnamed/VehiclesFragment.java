package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.privilia.odometer.CarInfoActivity;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicles tab when the policy has no vehicle or several (MainActivity opens the one vehicle's
 * details directly). Its view is fragment_vehicles: the stored vehicles as rows of the vehicles
 * adapter (MultiTypeAdapter kind 4), the empty note when there are none, and the action bar button
 * that shows the vehicles explanation popup (ClickActionHandler kind 1).
 */
public class VehiclesFragment extends BaseFragment3<ScreenBinding> {
    /** The stored vehicles shown as rows; the explanation popup mails about the first one's policy. */
    public final ArrayList vehicleList = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicles;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vehicleList.clear();
        List vehicles = ServiceLocator.getSecureStorage().getVehicles();
        if (vehicles != null) {
            vehicleList.addAll(vehicles);
        }
        ScreenBinding binding = getBinding();
        binding.actionBar.setAllowBackBtn(false);
        binding.actionBar.setActionBtnActive(true);
        binding.actionBar.setActionBtnClickListener(new ClickActionHandler(this, 1));
        // Row taps go through the adapter's tap handler, which holds this screen.
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ComponentListener(this));
        ((List) adapter.listener).addAll(vehicleList);
        binding.deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.deviceList.setAdapter(adapter);
        binding.deviceList.setVisibility(vehicleList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.contentLayout.setVisibility(vehicleList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A row's tap (VehicleItemBinding): the vehicle's details screen. */
    public void select(String vehicleId) {
        Intent intent = new Intent(requireContext(), CarInfoActivity.class);
        intent.putExtra("extra_car_id", vehicleId);
        startActivity(intent);
    }
}
