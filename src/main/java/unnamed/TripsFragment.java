/*
 * Trips tab that shows either a trip history list or an empty state, and keeps the action bar's
 * export button in line with configuration and the available history. refreshViews holds the
 * display logic. It runs when the view is created, on each resume, and when the receiver or the
 * trip-state callback reports a change. The receiver is registered in onResume and removed in
 * onPause. visibleToUser, set through onVisibilityChanged, decides whether a resume logs a screen
 * view.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.targatelematics.targadrive.R;

public class TripsFragment extends BaseFragment implements TripStateHandler {

   /**
    * Main-thread handler whose pending callbacks and messages are all dropped when the view is
    * destroyed.
    */
   public final Handler mainHandler;

   public DefaultActionBarBinding binding;

   public TripHistoryFragment tripsListFragment;

   /** Hears a trip saved to the trips list (in_not_trip_d_ch) while the tab is resumed. */
   public final DispatchingReceiver tripsChangedReceiver = new DispatchingReceiver(15, this);

   public TripsFragment() {
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   /**
    * Without an active session this reports true, so the list is shown; otherwise it records the
    * call and checks that the snapshot history is not empty.
    */
   public static boolean hasTripHistory() {
      DrivingStatsLoader session = ObservableBase.getSessionManager2().getActiveSession();
      if (session != null) {
         boolean enabled = MethodTrackingState.active;
         Object[] args = {null};
         TaskKind history = session.sampleBuffer;
         ValidationUtils.trackMethod("getTripHistory", history, args);

         return !TaskKind.snapshotHistory().isEmpty();
      } else {
         return true;
      }
   }

   public static boolean isActionBtnAllowed() {
      // All three must hold: history is present, export is enabled in the config, and the feature
      // flag is set; evaluation stops at the first false.
      return hasTripHistory()
              && ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().features.tripHistory.exportEnabled
              && ((FeatureFlags) AppContainer.getInstance().featureFlags).showExportHistoryButton;
   }

   /** Logs a tap on the trips tab as the named user action (the export button's "export_tapped"). */
   public void logEvent(String name) {
      ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "trips", "trip_tracking", "tap", name);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Reset before super, so the fragment counts as hidden until onVisibilityChanged says
      // otherwise.
      visibleToUser = false;
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_trips, container, false);
      this.binding = (DefaultActionBarBinding) ViewBindingInflater.getDataBinder(view, R.layout.fragment_trips);
      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.mainHandler.removeCallbacksAndMessages((Object)null);
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (visibleToUser) {
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "trips", "trip_tracking", "view", (String)null);
         CameraPhotoHelper.disableViewTree(this);
         CameraPhotoHelper.enableViewTree(this);
      }
      // A trip that ended while the screen was away shows now; one that ends while it is shown, at the broadcast.
      this.refreshViews();
      LocalBroadcastManager.getInstance(requireContext()).registerReceiver(tripsChangedReceiver, new IntentFilter("in_not_trip_d_ch"));
   }

   @Override
   public final void onPause() {
      super.onPause();
      LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tripsChangedReceiver);
   }

   @Override
   public final void onNotInTripChanged() {
      this.refreshViews();
   }

   @Override
   public final void onStop() {
      super.onStop();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The allowed state is computed here and again on every refreshViews that finds a view.
      this.binding.actionBar.setActionBtnActive(true);
      this.binding.actionBar.setAllowActionBtn(isActionBtnAllowed());
      this.binding.actionBar.setActionBtnImage(2131230950);
      this.binding.actionBar.setAllowBackBtn(false);
      this.binding.actionBar.setTitle(R.string.main_screen_trips_title);
      this.binding.actionBar.setActionBtnClickListener(new ClickActionHandler(this, 0));
      this.refreshViews();
   }

   @Override
   public final void refreshViews() {
      super.refreshViews();
      // Before the view exists or after it is gone, nothing is touched.
      if (this.getView() != null) {
         if (hasTripHistory()) {
            this.getView().findViewById(R.id.vehicle_recalls_no_recalls).setVisibility(View.GONE);
            this.getView().findViewById(R.id.trips_list_wrapper).setVisibility(View.VISIBLE);
            // The child list fragment is added only once. Each refresh with history shows its
            // wrapper again, which a refresh without history hid.
            if (this.tripsListFragment == null) {
               FragmentManager fm = this.getChildFragmentManager();
               FragmentTransaction t = fm.beginTransaction();
               this.tripsListFragment = new TripHistoryFragment();
               t.replace(R.id.container_trips, this.tripsListFragment, null);
               t.commit();
            }
         } else {
            this.getView().findViewById(R.id.vehicle_recalls_no_recalls).setVisibility(View.VISIBLE);
            this.getView().findViewById(R.id.trips_list_wrapper).setVisibility(View.GONE);
         }

         // The export button state is refreshed after the panels switch, using the same history
         // check.
         this.binding.actionBar.setAllowActionBtn(isActionBtnAllowed());
      }
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      // The flag is stored for both directions, but logging and forwarding to the list happen only
      // on becoming visible.
      visibleToUser = visible;
      if (visible) {
         ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "trips", "trip_tracking", "view", (String)null);
         // The list fragment exists only after a refresh has found history.
         if (this.tripsListFragment != null) {
            this.tripsListFragment.onVisibilityChanged(true);
         }
      }

   }
}
