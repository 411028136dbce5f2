package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.targatelematics.targadrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each binding inflates its layout and finds the views it names; the root then carries the binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    private static void assertBound(androidx.databinding.ViewDataBinding binding, View root) {
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertSame(root, binding.getRoot());
    }

    /** Builds the binding from its layout and checks that every view field holds a view of that layout. */
    private void assertFindsItsViews(Class<? extends ViewDataBinding> type, int layout) throws Exception {
        View root = inflate(layout);
        ViewDataBinding binding = type.getConstructor(View.class).newInstance(root);
        assertBound(binding, root);
        for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    assertSame(type.getSimpleName() + "." + field.getName(), view, root.getId() == view.getId() ? root : root.findViewById(view.getId()));
                }
            }
        }
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void screenBindingsFindTheirViews() throws Exception {
        assertFindsItsViews(ActivityVehicleDetailBinding.class, R.layout.activity_vehicle_detail);
        assertFindsItsViews(CarConnectionCarListItemBinding.class, R.layout.car_connection_car_list_item);
        assertFindsItsViews(ChallengeHowItWorksBinding.class, R.layout.challenge_how_it_works);
        assertFindsItsViews(ChallengeRewardsBinding.class, R.layout.challenge_rewards);
        assertFindsItsViews(ChallengesBinding.class, R.layout.challenges);
        assertFindsItsViews(ChallengesFragmentBinding.class, R.layout.challenges_activity);
        assertFindsItsViews(FragmentGetWithRegisterBinding.class, R.layout.fragment_get_with_register);
        assertFindsItsViews(FragmentInviteFamilyBinding.class, R.layout.fragment_invite_family);
        assertFindsItsViews(FragmentHomeAlertsBinding.class, R.layout.fragment_home_alerts);
        assertFindsItsViews(BaseFragmentHomeBinding.class, R.layout.base_fragment_home);
        assertFindsItsViews(FragmentGetStartedBinding.class, R.layout.fragment_get_started);
        assertFindsItsViews(FragmentTripsBinding.class, R.layout.fragment_trips);
        assertFindsItsViews(DrivingScreenBinding.class, R.layout.driving_screen);
        assertFindsItsViews(ActivityEstimateRenewalDiscountBinding.class, R.layout.activity_estimate_renewal_discount);
        assertFindsItsViews(CarInfoActivityBinding.class, R.layout.car_info_activity);
        assertFindsItsViews(ActivityOdometerReadingBinding.class, R.layout.activity_odometer_reading);
        // The avatar's remote image view needs Fresco, which the application starts.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(RuntimeEnvironment.getApplication());
        assertFindsItsViews(AvatarBinding.class, R.layout.avatar_view_layout);
        assertFindsItsViews(LocationCardBinding.class, R.layout.challenge_history);
        assertFindsItsViews(ConnectionDetectedBinding.class, R.layout.car_connection_landing_dialog_single);
        assertFindsItsViews(ConnectionDetectedDialogBinding.class, R.layout.car_connection_landing_dialog_multiple);
    }

    /** The views that the app mapper hands to a binding: every id of the binding's table is found in its slot. */
    private void assertMapsItsViews(android.util.SparseIntArray viewsWithIds, int layout) {
        View root = inflate(layout);
        int slots = 1;
        for (int i = 0; i < viewsWithIds.size(); i++) {
            slots = Math.max(slots, viewsWithIds.valueAt(i) + 1);
        }
        Object[] views = ViewDataBinding.mapBindings(root, slots, null, viewsWithIds);
        assertSame(root, views[0]);
        for (int i = 0; i < viewsWithIds.size(); i++) {
            View view = (View) views[viewsWithIds.valueAt(i)];
            assertNotNull(root.getResources().getResourceName(viewsWithIds.keyAt(i)), view);
            assertEquals(viewsWithIds.keyAt(i), view.getId());
        }
    }

    @Test
    public void mappedBindingsFindTheirViews() {
        assertMapsItsViews(DialogProgressBinding.VIEWS_WITH_IDS, R.layout.dialog_progress);
        assertMapsItsViews(FragmentInfoBinding.VIEWS_WITH_IDS, R.layout.fragment_info);
        assertMapsItsViews(FragmentVehicleMaintenancesBinding.VIEWS_WITH_IDS, R.layout.fragment_vehicle_maintenances);
        assertMapsItsViews(FragmentVehicleRecallsBinding.VIEWS_WITH_IDS, R.layout.fragment_vehicle_recalls);
        assertMapsItsViews(FragmentVehicleRecallBinding.VIEWS_WITH_IDS, R.layout.fragment_vehicle_recall);
        assertMapsItsViews(FragmentSettingsAdditionalBinding.VIEWS_WITH_IDS, R.layout.fragment_settings_additional);
        assertMapsItsViews(HistoryListItemBinding2.VIEWS_WITH_IDS, R.layout.history_list_item);
        assertMapsItsViews(HomeQualifyingTripsBinding.VIEWS_WITH_IDS, R.layout.fragment_home_qualifying);
        assertMapsItsViews(MaintenanceDetailsBinding.viewIdMap, R.layout.fragment_vehicle_maintenance);
        assertMapsItsViews(ViewBindingImpl.sViewsWithIds, R.layout.popup_progress_dialog);
    }

    @Test
    public void carConnectionDialogsFindTheirViews() {
        View single = inflate(R.layout.car_connection_landing_dialog_single);
        ConnectionDetectedBinding singleBinding = new ConnectionDetectedBinding(single);
        assertNotNull(singleBinding.primaryButton);
        assertNotNull(singleBinding.secondaryButton);
        assertSame(single.findViewById(R.id.button_no), singleBinding.primaryButton);
        assertSame(single.findViewById(R.id.dont_ask_again), singleBinding.underlinedText);
        assertBound(singleBinding, single);

        View multiple = inflate(R.layout.car_connection_landing_dialog_multiple);
        ConnectionDetectedDialogBinding multipleBinding = new ConnectionDetectedDialogBinding(multiple);
        assertSame(multiple.findViewById(R.id.cars_listview), multipleBinding.listView);
        assertSame(multiple.findViewById(R.id.button_ok), multipleBinding.button);
        assertBound(multipleBinding, multiple);
        multipleBinding.executePendingBindings();
        assertFalse(multipleBinding.hasPendingBindings());
    }
}
