package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.Date;

/**
 * The crash kit's accident place-and-time step, after the setup (and after the automatic crash's
 * countdown): the accident's date and time, each changed through its picker (DialogClickListener2
 * kinds 0 and 1, answering with request codes 7 and 777), and its place on a map (MapReadyCallback
 * mode 0), first the device's last known location, moved by a tap. Next (kind 3) keeps the place
 * in the accident and goes on to the car step; opened again from the review (canFinish), it goes
 * back to the review instead.
 */
public class LocationReviewFragment extends MapPreviewFragment implements ReportWrapper, MapScreen {
    public boolean canFinish;
    public final ComponentBase holder = new ComponentBase(this);
    public final MutableLiveData<LocationReviewFragment> mapHolder = new MutableLiveData<>(this);
    public Location location;
    public CameraPosition cameraPosition;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_crash_details;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MapMarkerData accident = ((CrashKitActivity) requireHostActivity()).accident;
        location = accident.location != null ? accident.location : lastKnownLocation();
        cameraPosition = accident.cameraPosition;
        refreshViews(view);
        view.findViewById(R.id.tv_accident_date).setOnClickListener(new DialogClickListener2(this, 0));
        view.findViewById(R.id.tv_accident_time).setOnClickListener(new DialogClickListener2(this, 1));
        view.findViewById(R.id.arrowBack).setOnClickListener(new DialogClickListener2(this, 2));
        view.findViewById(R.id.crash_kit_next_button_label).setOnClickListener(new DialogClickListener2(this, 3));
        SupportMapFragment mapFragment = new SupportMapFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(new MapReadyCallback(this, 0));
    }

    /** The device's last known fix (GPS first), or null without one or without the location permission. */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) requireContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public final void onMapAttached() {
        if (location != null) {
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            if (cameraPosition == null) {
                // A street-level view of a place the driver has not looked at yet.
                cameraPosition = CameraPosition.fromLatLngZoom(position, 16f);
            }
            map.addMarker(new MarkerOptions().position(position));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, cameraPosition.zoom));
        }
    }

    @Override
    public final LiveData<?> getMapHolder() {
        return mapHolder;
    }

    /** A tap on the map moves the accident's place there; the camera's position is kept with it. */
    @Override
    public final void onMapClicked(LatLng latLng) {
        location = new Location("map");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng));
        cameraPosition = map.getCameraPosition();
    }

    /** The pickers' answers (request 7 the date, 777 the time) become the accident's time. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 7 || requestCode == 777) && resultCode == Activity.RESULT_OK && data != null) {
            ((CrashKitActivity) requireHostActivity()).accident.timestamp = (Date) data.getSerializableExtra("EXTRA_DATE");
            refreshViews();
        }
    }

    @Override
    public final void refreshViews() {
        if (getView() != null) {
            refreshViews(getView());
        }
    }

    private void refreshViews(View view) {
        Date date = ((CrashKitActivity) requireHostActivity()).accident.timestamp;
        if (date == null) {
            date = new Date();
        }
        ((TextView) view.findViewById(R.id.tv_accident_date)).setText(DateFormat.getDateFormat(requireContext()).format(date));
        ((TextView) view.findViewById(R.id.tv_accident_time)).setText(DateFormat.getTimeFormat(requireContext()).format(date));
    }
}
