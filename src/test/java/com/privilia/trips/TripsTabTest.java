package com.privilia.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.core.driving.TripRecordingTest;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.main_activity.MainActivity;
import com.targatelematics.targadrive.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.TripDetailMapFragment;
import unnamed.StorageFolder;
import unnamed.TripDataExporter;
import com.privilia.intsdk.model.data.DrvLocation;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.GoogleMap;
import java.util.List;
import java.util.Arrays;
import java.util.ArrayList;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.ActiveSessionDao;
import unnamed.AppContainer;
import unnamed.RoutePolyline;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ItemStoreHolder;
import unnamed.AppServices;
import unnamed.ConfigInfo;
import unnamed.ConfigResponse;
import unnamed.JsonConfig;
import com.privilia.intsdk.model.data.InternalTripEvent;
import com.google.android.gms.maps.model.PolylineOptions;
import unnamed.RemoteAppConfig;
import unnamed.TaggedHolder;
import unnamed.ConnectionNotifier;
import unnamed.CoreRepository;
import unnamed.NetworkManager;
import unnamed.ObservableBase;
import unnamed.RequestType2;
import unnamed.ResultListener;
import unnamed.SessionManager2;
import unnamed.StorageManager;
import unnamed.TripsFragment;
import unnamed.HistoryViewHolder;
import unnamed.SectionedAdapter;
import unnamed.TripDataProvider;
import unnamed.TripHistoryAdapter;
import unnamed.TripItem;
import unnamed.TripTypeItem;
import unnamed.VehicleType;
import unnamed.VerificationApiClient;

/** The trips tab of MainActivity after a sign-in against the API server stand-in, with a stored trip. */
@RunWith(ProviderRunner.class)
public class TripsTabTest {
    private ApiServerStandIn server;
    private NetworkManager network;
    private ActivityController<MainActivity> screen;

    @Before
    public void signIn() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        network = AppServices.getNetworkManager();
        network.connect(server.baseUrl());
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        CompletableFuture<String> verificationId = new CompletableFuture<>();
        System.setOut(new PrintStream(log, true));
        try {
            new VerificationApiClient(network.getClient(RequestType2.JSON_NO_AUTH), 0)
                    .requestVerification("+34600000007", new ResultListener() {
                        @Override
                        public void onResult(int code, String body) {
                            verificationId.complete(body);
                        }
                    });
            verificationId.get(10, TimeUnit.SECONDS);
        } finally {
            System.setOut(out);
        }
        Matcher sms = Pattern.compile("your code is (\\d+)").matcher(log.toString());
        assertTrue(sms.find());
        String registration = (String) network.getClient(RequestType2.JSON_NO_AUTH).post(
                "verify/" + verificationId.get(), new HashMap<>(), new JSONObject().put("code", sms.group(1)).toString(),
                "AuthVerifyCodeApi", (code, body) -> new JSONObject(body).getJSONObject("data").getString("token")).data;
        // SessionManager2 is one per process: a token of an earlier test's sign-in may be held still.
        String before = SessionManager2.getInstance().getRefreshToken();
        new ConnectionNotifier().requestActivation(RuntimeEnvironment.getApplication(), registration);
        waitFor(() -> SessionManager2.getInstance().getRefreshToken() != null
                && !SessionManager2.getInstance().getRefreshToken().equals(before));
        // The signed-in driver's session, as the next app start (AppCoordinator) makes it; the terms were agreed.
        ObservableBase.getSessionManager2().startSession();
        ((StorageManager) AppContainer.getInstance().storage).putBoolean("app_stt_apr_trm_key", true, true);
    }

    @After
    public void stop() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        server.stop();
        // The session controller and its session store are one per process: later tests start signed out.
        ObservableBase.getSessionManager2().holder = null;
        ((ActiveSessionDao) ItemStoreHolder.storeLazy.getValue()).database.getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM active_session");
        // The trips driven here live on in this JVM's files: later tests start without them.
        File[] zips = new File(TripDataExporter.buildPath(StorageFolder.ZIP_CONTENT, "")).listFiles();
        for (File zip : zips == null ? new File[0] : zips) {
            zip.delete();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();

    /** A map service stand-in (as in PlaybackFragmentTest): every call answers its type's default; markers are recorded. */
    private Object recording(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
            if (method.getName().equals("addPolyline")) polylines.add((PolylineOptions) args[0]);
            Class<?> r = method.getReturnType();
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (method.getName().equals("toString")) return type.getSimpleName();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == long.class) return 0L;
            if (r == double.class) return 0d;
            if (r.isInterface() && !r.getName().equals("android.os.IBinder")) return recording(r);
            return null;
        });
    }

    /**
     * Stores a trip from (45.0, 9.0) to (45.02, 9.03) at 20 mph, with a hard acceleration half way, opens the main tabs and shows the trips tab, whose list has loaded.
     * The config pays business trips at 80 cents a unit of distance this year.
     */
    private TripsFragment openTripsTab() throws Exception {
        BaseTripData trip = new BaseTripData(1000L, 61000L, 900L, 12.5, null, 80);
        trip.setType(VehicleType.DRIVER);
        trip.setDrvLocations(new ArrayList<>(Arrays.asList(new DrvLocation(45.0, 9.0), new DrvLocation(45.02, 9.03))));
        trip.setSpeeds(new float[]{20f, 20f});
        InternalTripEvent acceleration = new InternalTripEvent(1);
        acceleration.setLocation(new double[]{45.01, 9.015});
        trip.getEvents().put(1, new ArrayList<>(Arrays.asList(acceleration)));
        ((CoreRepository) AppServices.tripStorageRepo.value).saveTrip(trip, false);
        // The driver's record as the server holds it and the app keeps it (p_en_dr__j; the drivers' sync may store
        // the server's list again meanwhile): its e-mail prefills the export.
        String drivers = "[{\"driver_guid\":\"" + AppServices.userData.getDriverGuid() + "\",\"email\":\"driver@example.com\"}]";
        network.getClient(RequestType2.JSON).post("enrollments/" + AppServices.userData.getPEnIK() + "/drivers",
                new HashMap<>(), drivers, "Test", (code, body) -> code);
        AppServices.getStorageManager().putString("p_en_dr__j", drivers, true);
        // The app config as the config service sends it: the trips tab on, its export on, the map marking accelerations.
        RemoteAppConfig config = JsonConfig.json.decodeFromString(RemoteAppConfig.Companion.serializer(),
                "{\"features\":{\"tabs\":{\"trips\":{\"enabled\":true}},\"tripHistory\":{\"exportEnabled\":true}},"
                + "\"events\":{\"acceleration\":{\"enabled\":true}},"
                + "\"settings\":{\"businessTrips\":{\"enabled\":true,\"ratesByYear\":{\"" + java.time.Year.now() + "\":80}}}}");
        ((TaggedHolder) AppContainer.getInstance().configStore).first = new ConfigResponse<>(new ConfigInfo(1, 2, null), config);

        TripsFragment trips = showTripsTab();
        assertNotNull(trips);
        screen.get().binding.viewPager.measure(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, trips.requireView().findViewById(R.id.trips_list_wrapper).getVisibility());
        RecyclerView list = trips.tripsListFragment.getBinding().recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        return trips;
    }

    @Test
    public void theStoredTripIsListedAndTheExportMailsTheStoredAddress() throws Exception {
        TripsFragment trips = openTripsTab();
        trips.binding.actionBar.findViewById(R.id.action_btn).performClick();
        PopupWindow export = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("driver@example.com", ((EditText) export.getContentView().findViewById(R.id.et_email)).getText().toString());
        export.getContentView().findViewById(R.id.button_send).performClick();
        waitFor(() -> server.received.stream().anyMatch(r -> r.path.equals("mailme")));
        ApiServerStandIn.Received mail = server.received.stream().filter(r -> r.path.equals("mailme")).findFirst().get();
        assertEquals("POST", mail.method);
        assertEquals("driver@example.com", new JSONObject(mail.bodyText()).getString("email"));
        // The server's answer shows the sent popup.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.button_done) != null);
    }

    @Test
    public void aTripsTypePickedInTheSheetIsTaggedOnTheServerAndStored() throws Exception {
        TripsFragment trips = openTripsTab();
        RecyclerView list = trips.tripsListFragment.getBinding().recyclerView;
        HistoryViewHolder row = laidOutTripRow(list);
        // A private trip: its business tag is greyed, with what it would pay at this year's rate.
        TripItem item = ((TripHistoryAdapter) ((SectionedAdapter) list.getAdapter()).wrappedAdapter).trips.get(0);
        assertEquals(String.format(java.util.Locale.US, "$%.2f", item.getDistance() * 0.80f),
                ((TextView) row.itemView.findViewById(R.id.tv_business_trip)).getText().toString());
        assertEquals(new PorterDuffColorFilter(RuntimeEnvironment.getApplication().getColor(R.color.grey1), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) row.itemView.findViewById(R.id.icon_business_trip)).getColorFilter());

        // The mode icon opens the trip-type sheet on the trip's type; a row of it tags the trip.
        row.binding.firstIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sheet = trips.tripsListFragment.listView;
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, trips.tripsListFragment.bottomSheetBehavior.getState());
        int passenger = -1;
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            if (((TripTypeItem) sheet.getAdapter().getItem(i)).tripType == VehicleType.PASSENGER) {
                passenger = i;
            }
        }
        sheet.getAdapter().getView(passenger, null, sheet).performClick();

        waitFor(() -> server.received.stream().anyMatch(r -> r.path.equals("trips/tags")));
        JSONObject tag = new JSONObject(server.received.stream().filter(r -> r.path.equals("trips/tags")).findFirst().get()
                .bodyText()).getJSONArray("trip_id").getJSONObject(0);
        assertEquals(7, tag.getInt("type"));
        // The server took it: the stored trip is a passenger's, set by the user, and the sheet closes.
        waitFor(() -> ((BaseTripData) TripDataProvider.repository().dataSource.getItems().get(0)).getType() == VehicleType.PASSENGER);
        assertTrue(((BaseTripData) TripDataProvider.repository().dataSource.getItems().get(0)).isMarkedByUser());
        waitFor(() -> trips.tripsListFragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The row shows its texts, the trip's distance and duration beside their icons, and finger-sized tap targets; a tap
     * on its business icon tags the private trip as a business one: the server gets it (PUT trips) and the trip is stored so.
     */
    @Test
    public void aRowShowsItsFiguresAndItsBusinessIconTagsTheTrip() throws Exception {
        TripsFragment trips = openTripsTab();
        RecyclerView list = trips.tripsListFragment.getBinding().recyclerView;
        HistoryViewHolder row = laidOutTripRow(list);
        assertEquals("- 20 km", row.binding.fourthText.getText().toString());
        assertEquals("- 1 min", row.binding.fifthText.getText().toString());
        for (int id : new int[]{R.id.trip_date, R.id.trip_from, R.id.trip_to, R.id.trip_distance, R.id.trip_duration, R.id.tv_business_trip}) {
            assertTrue(row.itemView.findViewById(id).getWidth() > 0 && row.itemView.findViewById(id).getHeight() > 0);
        }
        // Its tap targets are a finger's size (48dp).
        for (int id : new int[]{R.id.icon_business_trip, R.id.trip_acceleration_icon, R.id.trip_braking_icon, R.id.trip_details}) {
            assertTrue(Math.min(row.itemView.findViewById(id).getWidth(), row.itemView.findViewById(id).getHeight()) >= 48 * list.getResources().getDisplayMetrics().density);
        }

        tap(list, row.itemView.findViewById(R.id.icon_business_trip), 0.5f);
        waitFor(() -> server.received.stream().anyMatch(r -> r.path.equals("trips") && r.method.equals("PUT")));
        JSONObject tag = new JSONObject(server.received.stream().filter(r -> r.path.equals("trips")).findFirst().get().bodyText());
        assertEquals(900L, tag.getLong("timestamp"));
        assertEquals(1, tag.getInt("is_business"));
        waitFor(() -> ((BaseTripData) TripDataProvider.repository().dataSource.getItems().get(0)).isBusinessTrip());
    }

    /**
     * The tapped trip's detail map draws its route (the whole route and its speed-coloured line), its ends and the
     * driving event it had, an acceleration (the map marks accelerations as the app config's events block says), and
     * heads the screen with the trip's date and type; the route loading's compensation check ends without a crash.
     */
    @Test
    public void aTappedTripOpensItsDetailMapWithItsRouteEndsAndEvents() throws Exception {
        TripsFragment trips = openTripsTab();
        RecyclerView list = trips.tripsListFragment.getBinding().recyclerView;
        // A tap on the free end of the row's details strip.
        tap(list, laidOutTripRow(list).itemView.findViewById(R.id.trip_details), 0.9f);
        TripDetailMapFragment detail = (TripDetailMapFragment) screen.get().getSupportFragmentManager().findFragmentByTag("o70");
        assertNotNull(detail);
        // Added over the tab pager, the detail hides the list and the bar under its own background.
        assertEquals(PixelFormat.OPAQUE, detail.requireView().getBackground().getOpacity());

        // The maps library's factories, as MapsInitializer sets them on a device.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) recording(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza((zzi) recording(zzi.class));
        detail.onMapReady(new GoogleMap((IGoogleMapDelegate) recording(IGoogleMapDelegate.class)));
        waitFor(() -> polylines.size() == 2);
        // The route loading's compensation check answers on the main thread, where the screen's flag is cleared.
        waitFor(() -> Boolean.FALSE.equals(new ViewModelProvider(detail).get(RoutePolyline.class).brakeCounter.getValue()));
        List<LatLng> route = Arrays.asList(new LatLng(45.0, 9.0), new LatLng(45.02, 9.03));
        assertEquals(route, polylines.get(0).getPoints());
        assertEquals(route, polylines.get(1).getPoints());
        // The route drawing marks the ends again, then the acceleration, with its legend label.
        List<MarkerOptions> drawn = markers.subList(markers.size() - 3, markers.size());
        assertEquals(route.get(0), drawn.get(0).getPosition());
        assertEquals(route.get(1), drawn.get(1).getPosition());
        assertEquals(new LatLng(45.01, 9.015), drawn.get(2).getPosition());
        assertEquals(detail.getString(R.string.map_legend_overlay_acceleration_label), drawn.get(2).getTitle());
        assertTrue(((TextView) detail.requireView().findViewById(R.id.trip_map_title)).getText().length() > 0);
        // The header shows the trip's type: a driver's trip.
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.trip_map_vehicle_icon).getVisibility());
        // The trip has no speed limits: the header shows no speed-limit icon.
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.trip_map_speed_limit_icon).getVisibility());
    }

    /** The main tabs, the trips tab shown. */
    private TripsFragment showTripsTab() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        TripsFragment trips = null;
        for (int i = 0; i < activity.mAdapter.getCount(); i++) {
            if (activity.mAdapter.getItem(i) instanceof TripsFragment) {
                trips = (TripsFragment) activity.mAdapter.getItem(i);
                activity.selectTab(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return trips;
    }

    /** A trip that detection starts (the car kit connects), driven for a minute and stopped. */
    private static void driveATrip() {
        TripRecordingTest.startFromBluetooth();
        TripRecordingTest.drive(0, 60);
        TripRecordingTest.stopAndWaitForTheEnd();
        TripRecordingTest.carKit(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    }

    /** The trips the tab's list holds; 0 while it has none. */
    private static int listed(TripsFragment trips) {
        RecyclerView list = trips.tripsListFragment == null ? null : trips.tripsListFragment.getBinding().recyclerView;
        return list == null || list.getAdapter() == null ? 0
                : ((TripHistoryAdapter) ((SectionedAdapter) list.getAdapter()).wrappedAdapter).trips.size();
    }

    /**
     * The driver opened the app before the first trip: the trips tab says it has none; a trip that ends while the tab
     * is shown is listed, and so is the next, which ends while the list is open.
     */
    @Test
    public void tripsThatEndWhileTheTabIsShownAreListed() throws Exception {
        TripsFragment trips = showTripsTab();
        TextView empty = trips.requireView().findViewById(R.id.vehicle_recalls_no_recalls);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(trips.getString(R.string.trips_screen_no_trips_label), empty.getText().toString());

        driveATrip();
        waitFor(() -> listed(trips) == 1);
        assertEquals(View.GONE, empty.getVisibility());
        driveATrip();
        waitFor(() -> listed(trips) == 2);
    }

    /** A trip that ends while the app is left is listed when the driver comes back to it. */
    @Test
    public void aTripThatEndedWhileTheAppWasLeftIsListedOnReturn() throws Exception {
        TripsFragment trips = showTripsTab();
        screen.pause().stop();
        driveATrip();
        screen.restart().resume();
        waitFor(() -> listed(trips) == 1);
    }

    /** The stored trips are gone at one refresh and back at the next: the list shows again, the empty state goes. */
    @Test
    public void theListShowsAgainWhenTripsAreBackAfterARefreshWithout() throws Exception {
        BaseTripData trip = new BaseTripData(1000L, 61000L, 900L, 12.5, null, 80);
        trip.setType(VehicleType.DRIVER);
        ((CoreRepository) AppServices.tripStorageRepo.value).saveTrip(trip, false);
        TripsFragment trips = showTripsTab();
        assertEquals(View.VISIBLE, trips.requireView().findViewById(R.id.trips_list_wrapper).getVisibility());
        StorageManager store = (StorageManager) ((CoreRepository) AppServices.tripStorageRepo.value).primary;
        String stored = store.getString("trips_list", "");
        store.putString("trips_list", "", true);
        trips.refreshViews();
        assertEquals(View.GONE, trips.requireView().findViewById(R.id.trips_list_wrapper).getVisibility());

        store.putString("trips_list", stored, true);
        trips.refreshViews();
        assertEquals(View.VISIBLE, trips.requireView().findViewById(R.id.trips_list_wrapper).getVisibility());
        assertEquals(View.GONE, trips.requireView().findViewById(R.id.vehicle_recalls_no_recalls).getVisibility());
    }

    /** A trip of this day a year ago is headed with its date, not as today's or yesterday's. */
    @Test
    public void aTripOfThisDayAYearAgoIsHeadedWithItsDate() {
        java.util.Calendar yearAgo = java.util.Calendar.getInstance();
        yearAgo.add(java.util.Calendar.YEAR, -1);
        String title = new unnamed.DateLabelViewModel(RuntimeEnvironment.getApplication()).formatRelativeDate(yearAgo, 0).title.toString();
        assertTrue(title, !title.equals(RuntimeEnvironment.getApplication().getString(R.string.common_today_label))
                && !title.equals(RuntimeEnvironment.getApplication().getString(R.string.common_yesterday_label)));
    }

    /** A finger's tap on the list at the given fraction of the view's width, at its middle height. */
    private static void tap(RecyclerView list, View target, float across) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() * across;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the trips list out and gives its last trip row. */
    private static HistoryViewHolder laidOutTripRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        HistoryViewHolder row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof HistoryViewHolder) {
                row = (HistoryViewHolder) list.getChildViewHolder(list.getChildAt(i));
            }
        }
        return row;
    }
}
