/*
 * Handles two buttons on the tool map screen. Mode 0 shows the stop button and, if a mock marker
 * exists, starts MockLocationService with the marker's coordinates and moves the main marker
 * there. Any other mode removes the mock marker, hides the coordinate view and stop button, and
 * sends the service a stop request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.privilia.ui.activities.tools.ToolMapScreen;
import com.targatelematics.targadrive.R;

public final class MapToolClickListener implements View.OnClickListener {
   public final int mode;
   public final ToolMapScreen screen;
   public MapToolClickListener(ToolMapScreen screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            // The stop button is shown even when no mock marker is set, in which case nothing is
            // started.
            screen.findViewById(R.id.stopMockBtn).setVisibility(View.VISIBLE);
            if (screen.mockMarker != null) {
               // start the mock location service at the marker's position
               final Context context = screen.getApplicationContext();
               final double lat = screen.mockMarker.getPosition().latitude;
               final double lon = screen.mockMarker.getPosition().longitude;
               int state = MockLocationService.state;
               final Intent intent = new Intent(context, MockLocationService.class);
               intent.setAction("mock_service");
               // The start request carries type 1 together with lat and lon extras, while the stop
               // request sends type 2 with no coordinates.
               intent.putExtra("type", 1);
               intent.putExtra("lat", lat);
               intent.putExtra("lon", lon);
               ViewFinder.startService(context, intent);

               // move marker to position
               screen.marker.setPosition(screen.mockMarker.getPosition());
               Log.i("ToolMapScreen", "(GF_TEST) Mock Geo Location to, Lat: "
                  + screen.mockMarker.getPosition().latitude + "  Lng: " + screen.mockMarker.getPosition().longitude);
               Intrinsics.checkNotNullParameter("Set Mock point: "
                  + screen.mockMarker.getPosition().latitude + " ," + screen.mockMarker.getPosition().longitude, "text");
            }
            break;
         default:
            if (screen.mockMarker != null) {
               // The marker is removed from the map and the reference is cleared, so a later start
               // click finds no marker until a new one is placed.
               screen.mockMarker.remove();
               screen.mockMarker = null;
            }
            // The value 4 equals View.INVISIBLE, so the view keeps its layout space while hidden.
            screen.mockCoordsView.setVisibility(4);
            screen.findViewById(R.id.stopMockBtn).setVisibility(View.INVISIBLE);
            Log.i("ToolMapScreen", "(GF_TEST) Stop mocking location");
            final Context context = screen.getApplicationContext();
            int state = MockLocationService.state;
            final Intent intent = new Intent(context, MockLocationService.class);
            intent.setAction("mock_service");
            intent.putExtra("type", 2);
            ViewFinder.startService(context, intent);
      }
   }
}
