/*
 * Shows the stored geo regions as coloured circles on a Google Map, lets the user pick and apply
 * one of three region modes, and can place a draggable mock point. onCreate restores the saved
 * mode index, wires the buttons, the spinner and the colour legend, and loads the regions from
 * AppUtils.primaryKey. onStart then asks the map fragment for the map and warns with a dialog when
 * no regions were loaded. onMapReady stores the map, registers the marker and click listeners,
 * draws the regions and asks for the last location. When the intent asks for it, onMapReady also
 * places the mock marker. redrawRegions dereferences map, so drawing only starts from onMapReady.
 */
package com.privilia.ui.activities.tools;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.privilia.core.driving.detection.geo.GWrapper;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.ApiOptions;
import unnamed.AppServices;
import unnamed.AppUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.ClientFactory;
import com.google.android.gms.common.internal.ClientSettings;
import unnamed.ConsentHandler;
import unnamed.DefaultPools;
import unnamed.DefaultsHolder;
import unnamed.DetectionMode;
import unnamed.DeviceUtils;
import unnamed.DialogButtonListener;
import com.google.android.gms.maps.GoogleMap;
import unnamed.GeoTripManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.MapToolClickListener;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import unnamed.MultiCallback;
import unnamed.MultiRoleAdapter;
import unnamed.MultiTaskRunnable;
import unnamed.PendingTask;
import unnamed.SelectionListener;
import unnamed.StopCallbackFragment;
import unnamed.TraceWrapper;
import unnamed.UiHandler;

public class ToolMapScreen extends FragmentActivity implements View.OnClickListener, OnMapReadyCallback
{
    /**
     * Stays null until onMapReady; onStart uses that null to decide whether the map still has to
     * be requested.
     */
    public GoogleMap map;
    public UiHandler handler;
    public FusedLocationProviderClient locationClient;
    public Marker marker;

    public TextView mockCoordsView;
    public Spinner regionsSpinner;

    /**
     * Spinner labels; a label's position in this list is the index stored in selectedRegion.
     */
    public ArrayList<String> regionNames;
    /**
     * Stays null until loadRegions runs at the end of onCreate; it is replaced as a whole, never
     * edited in place.
     */
    public ArrayList<GWrapper> regions;

    /**
     * Index into regionNames, kept in the range 0 to 2 by onCreate and persisted under "top_i" by
     * onClick.
     */
    public int selectedRegion;

    public static final int DEFAULT_REGION_INDEX = 0;

    /**
     * Circles drawn by the last redrawRegions call, so that they can be removed before the next
     * draw.
     */
    public final ArrayList<Circle> circles = new ArrayList<>();
    /**
     * Only set once mock mode is entered; redrawRegions recreates it after clearing the map.
     */
    public Marker mockMarker;

    /**
     * The substrings are tested in a fixed order and the first match wins, so "cur_end" gives red
     * because "end" is checked before "cur". A tag matching none of them gets the fixed grey-blue
     * fallback.
     */
    public static int colorForTag(String tag)
    {
        return tag.contains("end") ? Color.RED : tag.contains("cur") ? Color.GREEN : tag.contains("sos") ? (Color.BLUE) : tag.contains("tail") ? Color.MAGENTA : 0xffaabbcc;
    }

    public final void redrawRegions()
    {
        // With no regions the method returns before clearing, so whatever was drawn before stays
        // on the map.
        if (regions.isEmpty())
            return;

        // Each circle is removed before the list is dropped.
        for (Circle circle : circles)
        {
            circle.remove();
        }
        circles.clear();

        // clear() also removes markers, which is why the mock marker is added again at the end.
        map.clear();
        // minLat and maxLat track the latitude range; nw and se bound a longitude span that may
        // wrap across the ±180 line, and NaN means that no region has been seen yet.
        double minLat, maxLat, nw, se;
        minLat = Double.POSITIVE_INFINITY;
        maxLat = Double.NEGATIVE_INFINITY;

        nw = Double.NaN;
        se = Double.NaN;

        for (GWrapper region : regions)
        {
            CircleOptions circleOptions = new CircleOptions();
            int color = colorForTag(region.getId());
            // The region's center, stroke, fill and radius override the defaults.
            circleOptions.center(DeviceUtils.INSTANCE.toLatLng(region.getLocation()));
            circleOptions.strokeWidth(3.0F);
            circleOptions.strokeColor(color);
            // Masking with 0x11ffffff keeps the RGB of the stroke colour but cuts its alpha to
            // 0x11, so the fill is a faint tint of the outline.
            circleOptions.fillColor(0x11ffffff & color);
            circleOptions.radius(region.getRadius());

            Circle circle = map.addCircle(circleOptions);
            circles.add(circle);

            LatLng rLoc = DeviceUtils.INSTANCE.toLatLng(region.getLocation());

            minLat = Math.min(minLat, rLoc.latitude);
            maxLat = Math.max(maxLat, rLoc.latitude);

            // The first region seeds the span as a single longitude.
            if (Double.isNaN(nw))
            {
                nw = rLoc.longitude;
                se = nw;
                continue;
            }

            final double northToSouth = rLoc.longitude;

            // When nw <= se the span is a plain range; otherwise it wraps past 180, and a point is
            // inside if it lies on either side. For nw=170 and se=-170, a longitude of 175 is
            // inside because 170 <= 175.
            final boolean overlaps = (nw <= se) ? (nw <= northToSouth && northToSouth <= se) : (nw <= northToSouth || northToSouth <= se);
            if (!overlaps)
            {
                // An outside point widens the span on whichever end is nearer around the circle.
                // For nw=10, se=20 and a longitude of 5, diffNorth=(10-5+360)%360=5 and
                // diffSouth=(5-20+360)%360=345, so nw becomes 5.
                final double diffNorth = (nw - northToSouth + 360.0) % 360.0;
                final double diffSouth = (northToSouth - se + 360.0) % 360.0;

                if (diffNorth < diffSouth)
                    nw = northToSouth;
                else
                    se = northToSouth;
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        Point size = new Point(screenWidth, screenHeight);

        // The camera centres on the first stored region at zoom 14.
        final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(DeviceUtils.INSTANCE.toLatLng(regions.get(0).getLocation()), 14);

        map.moveCamera(update);

        // The new draggable marker takes the previous marker's position, and the coordinate label
        // is refreshed from it.
        if (mockMarker != null)
        {
            GoogleMap m = map;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(mockMarker.getPosition());
            markerOptions.title("Mock Point");
            markerOptions.draggable(true);
            mockMarker = m.addMarker(markerOptions);
            mockMarker.showInfoWindow();
            mockCoordsView.setText(mockMarker.getPosition().latitude + " ," + mockMarker.getPosition().longitude);
        }
    }

    /**
     * Ids whose region loads as null are skipped, so the list can be shorter than the id list. The
     * reads happen under this activity's lock, and the field is assigned only after the loop
     * finishes.
     */
    public final void loadRegions()
    {
        ArrayList<GWrapper> loaded;
        synchronized (this)
        {
            ArrayList<String> names = AppUtils.primaryKey.loadIdList();
            loaded = new ArrayList<>(names.size());
            for (String name : names)
            {
                GWrapper region = AppUtils.primaryKey.loadRegion(name);
                if (region == null)
                    continue;

                loaded.add(region);
            }
        }
        regions = loaded;
    }

    @Override
    public final void onMapReady(GoogleMap map)
    {
        // The map is stored first, because redrawRegions and the mock marker code below read the
        // field.
        this.map = map;

        // The marker drag listener is registered before the click listeners and the first draw.
        MultiRoleAdapter listener = new MultiRoleAdapter(8, this);
        this.map.setOnMarkerDragListener(listener);
        this.map.setOnMapClickListener(new TraceWrapper(this));
        this.map.setOnMapLongClickListener(new MultiCallback(6, this));

        redrawRegions();

        // The result is handled on the main thread while this activity lives.
        locationClient.getLastLocation().addOnSuccessListener(this, new ConsentHandler(3, this));

        // The mock point is placed only when the "mock" extra is true and no marker exists yet. A
        // missing "lat" or "lon" extra defaults to 0.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("mock", false)) {
                if (mockMarker == null) {
                    double initLat = getIntent().getDoubleExtra("lat", 0);
                    double initLng = getIntent().getDoubleExtra("lon", 0);
                    LatLng latLng = new LatLng(initLat, initLng);

                    {
                        GoogleMap m = map;
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.title("Mock Point");
                        markerOptions.draggable(true);

                        mockMarker = m.addMarker(markerOptions);
                    }
                    mockMarker.showInfoWindow();

                    // The coordinate label and the stop button become visible here; onCreate hid
                    // the stop button.
                    mockCoordsView.setVisibility(View.VISIBLE);

                    mockCoordsView.setText(mockMarker.getPosition().latitude + " ," + mockMarker.getPosition().longitude);

                    findViewById(R.id.stopMockBtn).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the apply button is handled here; the mock buttons have their own listeners.
        if (view.getId() == R.id.tool_apply_region_button)
        {
            // The choice is persisted under "top_i" so the next onCreate restores it. Detection is
            // then restarted in manual mode, and a follow-up task runs on the UI handler 1500 ms
            // later.
            AppServices.getStorageManager().putInt("top_i", selectedRegion, false);
            GeoTripManager.restart(DetectionMode.MANUAL);
            handler.postDelayed(new MultiTaskRunnable(28, this), 1500);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_map_screen);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        AppServices app = AppServices.INSTANCE;
        // -1 means nothing is stored. Any value outside 0 to 2 falls back to 1, the "double venn"
        // entry; a stored 5, for example, becomes 1.
        int eId = AppServices.getStorageManager().getInt("top_i", -1);

        if (eId < 0 || eId > 2)
            eId = 1;

        selectedRegion = eId;

        handler = new UiHandler(this);

        Button applyBtn = (Button) findViewById(R.id.tool_apply_region_button);

        applyBtn.setOnClickListener(this);

        // The legend swatches use colorForTag, so they match the circle colours.
        View curColorView = findViewById(R.id.cur_color_view);
        curColorView.setBackgroundColor(colorForTag("cur"));

        View endColorView = findViewById(R.id.end_color_view);
        endColorView.setBackgroundColor(colorForTag("end"));

        View sosColorView = findViewById(R.id.sos_color_view);
        sosColorView.setBackgroundColor(colorForTag("sos"));

        mockCoordsView = (TextView) findViewById(R.id.mockCoords);

        findViewById(R.id.mockLocBtn).setOnClickListener(new MapToolClickListener(this, 0));

        findViewById(R.id.stopMockBtn).setVisibility(View.INVISIBLE);

        findViewById(R.id.stopMockBtn).setOnClickListener(new MapToolClickListener(this, 1));

        regionsSpinner = (Spinner) findViewById(R.id.regions_list);

        // The order must match the stored indices: 0 "venn", 1 "double venn", 2 "circular".
        regionNames = new ArrayList<>();
        regionNames.add("venn");
        regionNames.add("double venn");
        regionNames.add("circular");

        ArrayAdapter<String> regAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, regionNames);
        regAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionsSpinner.setAdapter(regAdapter);

        regionsSpinner.setSelection(selectedRegion);
        regionsSpinner.setOnItemSelectedListener(new SelectionListener(4, this));

        // Loaded last so that the list exists before onStart checks it.
        loadRegions();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // A non-null map means the map is already ready; returning also skips the empty-regions
        // dialog.
        if (map != null)
            return;

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.tool_map_fragment)).getMapAsync(this);

        // Both null and empty lists lead to the "no regions stored" dialog.
        if (regions == null || regions.size() == 0)
        {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setMessage("no regions stored").setNeutralButton("OK", new DialogButtonListener(10, this));
            adb.create().show();
        }
    }

}
