/*
 * Converts values for a LastLocationFragment in one of two ways, selected by the mode. Mode 0
 * takes a parking location, stores it on the fragment and redraws the map: it centers the camera,
 * sets the card's title and date subtitle, and adds a single titled marker. Any other mode opens
 * the given Uri in the Google Maps app. Both paths return Unit.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.CameraUpdateFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.targatelematics.targadrive.R;

import java.util.Date;

public final class ParkingLocationHandler implements Transformer {
    /**
     * 0 selects the map redraw; any other value selects opening a Uri.
     */
    public final int mode;
    public final LastLocationFragment fragment;

    public ParkingLocationHandler(LastLocationFragment lastLocationFragment, int i) {
        this.mode = i;
        this.fragment = lastLocationFragment;
    }

    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        LastLocationFragment lastLocationFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ViewModelFactory parkingLocation = (ViewModelFactory) obj;
                Intrinsics.checkNotNullParameter(lastLocationFragment, "this$0");
                // A null location is ignored, leaving the map and card untouched, and Unit is
                // still returned.
                if (parkingLocation != null) {
                    lastLocationFragment.viewModelFactory = parkingLocation;
                    GoogleMap map = lastLocationFragment.map;
                    // The map must already be set; a null map at any of the three reads throws
                    // UninitializedPropertyAccessException.
                    if (map != null) {
                        // Clearing first removes earlier markers, so only the marker added below
                        // remains.
                        map.clear();
                        GoogleMap map2 = lastLocationFragment.map;
                        if (map2 != null) {
                            LatLng latLng = parkingLocation.latLng;
                            // Centers on the parking location at zoom level 16.
                            map2.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
                            DrivewayCardBinding drivewayCardBinding = (DrivewayCardBinding) lastLocationFragment.getBinding();
                            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                            LocaleProvider appStatus = ServiceLocator.getAppStatus();
                            long j = parkingLocation.timestamp;
                            appStatus.getClass();
                            // The subtitle joins the locale's best "MMM d" date pattern, the "at"
                            // label resource and the device's time format, separated by single
                            // spaces, all taken from the same timestamp.
                            String formatDate = DateUtils.formatDate(new Date(j), DateFormat.getBestDateTimePattern(LocaleProvider.getLocale(), "MMM d"), LocaleProvider.getLocale());
                            String string = lastLocationFragment.getString(R.string.common_date_formater_at_label);
                            StringBuilder sb = new StringBuilder();
                            ServiceLocator.getAppStatus().getClass();
                            sb.append(formatDate);
                            sb.append(" ");
                            sb.append(string);
                            sb.append(" ");
                            sb.append(DateFormat.getTimeFormat((Context) AppContainer.getInstance().context).format(new Date(j)));
                            String sb2 = sb.toString();
                            drivewayCardBinding.cardView.setSubTitle(sb2);
                            String title;
                            // DRIVER gets the parking-location label and every other vehicle type
                            // gets the generic location label. The same title is used for both the
                            // card and the marker.
                            if (parkingLocation.vehicleType == VehicleType.DRIVER) {
                                title = lastLocationFragment.requireContext().getString(R.string.parking_location_card_parking_location_label);
                            } else {
                                title = lastLocationFragment.requireContext().getString(R.string.parking_location_card_location_label);
                            }
                            Intrinsics.checkNotNull(title);
                            ((DrivewayCardBinding) lastLocationFragment.getBinding()).cardView.setTitle(title);
                            GoogleMap map3 = lastLocationFragment.map;
                            if (map3 != null) {
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(latLng);
                                markerOptions.title(title);
                                Marker addMarker = map3.addMarker(markerOptions);
                                if (addMarker != null) {
                                    // The info window is opened right away, so the title shows
                                    // without a tap.
                                    addMarker.showInfoWindow();
                                }
                                lastLocationFragment.setMyLocationIcon();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("map");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("map");
                        throw null;
                    }
                }
                return unit;
            default:
                // The Uri must be non-null, and the VIEW intent is limited to the Google Maps
                // package. startActivity throws ActivityNotFoundException if no activity in that
                // package can handle it.
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(lastLocationFragment, "this$0");
                Intrinsics.checkNotNull(uri);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.google.android.apps.maps");
                lastLocationFragment.startActivity(intent);
                return unit;
        }
    }
}
