/*
 * Receives the ready GoogleMap for one of two screens chosen by mode: 0 for MapPreviewFragment,
 * any other value for CrashKitReviewFragment. The preview stores the map, shows zoom controls,
 * sends map taps through a TypedHolder and calls onMapAttached. The review screen, if still
 * attached to an activity, stores the map and hides zoom controls. It then marks the accident
 * location, moves the camera there at the stored zoom, posts a ShowErrorRunnable and installs a
 * camera-idle listener.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;

import android.location.Location;
import android.os.Handler;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class MapReadyCallback implements OnMapReadyCallback, MapHost {
   public final int mode;
   public final BaseFragment target;

   public MapReadyCallback(BaseFragment target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   /** The screen whose map this callback attached (TypedHolder kind 2 hands it the taps). */
   @Override
   public Object getScreen() {
      return this.target;
   }

   @Override
   public final void onMapReady(GoogleMap map) {
      switch(this.mode) {
      case 0:
         // The cast throws if the target is not that fragment type.
         MapPreviewFragment preview = (MapPreviewFragment)this.target;
         preview.map = map;
         map.getUiSettings().setZoomControlsEnabled(true);
         preview.map.setOnMapClickListener(new TypedHolder(2, this));
         preview.onMapAttached();
         break;
      default:
         CrashKitReviewFragment review = (CrashKitReviewFragment)this.target;
         // A fragment with no host activity is detached; then the map is not stored and no
         // listener is set.
         if(review.getHostActivity() != null) {
            review.map = map;
            map.getUiSettings().setZoomControlsEnabled(false);
            Location location = ((CrashKitActivity)review.getHostActivity()).accident.location;
            CameraPosition cameraPosition = ((CrashKitActivity)review.getHostActivity()).accident.cameraPosition;
            // The marker and camera go to the fragment held as the dialog's host, which may not be
            // review itself, and only if that fragment already has a map.
            CrashKitReviewFragment shown = (CrashKitReviewFragment)review.dialog.host;
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            GoogleMap shownMap = shown.map;
            if(shownMap != null) {
               MarkerOptions marker = new MarkerOptions();
               marker.position(position);
               shownMap.addMarker(marker);
               // Centers on the accident position using the zoom from the accident's saved camera
               // position.
               shown.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, cameraPosition.zoom));
               FragmentActivity activity = shown.getHostActivity();
               CrashKitDialogState dialogState = shown.dialog;
               // getClass only checks the dialog state for null before it is posted with the
               // activity and position.
               dialogState.getClass();
               (new Handler()).post(new ShowErrorRunnable(dialogState, activity, position, 1));
            }

            // The camera-idle listener is installed even when no marker could be placed.
            review.map.setOnCameraIdleListener(new CacheHolder(2, this));
         }
      }

   }
}
