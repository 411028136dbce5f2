/*
 * Gathers several observer callbacks of a trip detail map screen into one Transformer, and picks
 * the branch from the case id set at construction. Case 0 draws a whole trip model: header texts,
 * route polylines, start, end and event markers, merged overlay segments, dashed compensation
 * lines and a camera fit to the bounds. The other cases handle smaller updates: the trip type icon
 * and note, a switch state, opening a legend wrapper with a height animation, a one-time alert
 * that the map is unavailable, legend visibility, and collapsing the overlay. Every branch returns
 * Unit and works on the fragment's map, binding and overlay lists; case 0 throws if the map or map
 * fragment is unset.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import androidx.core.content.ContextCompat;

import kotlin.math.MathKt;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.intsdk.model.data.InternalTripEvent;
import com.privilia.utils.UnderlinedText;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TripMapHandler implements Transformer {
    /**
     * Chooses which branch of transform runs; every value other than 0 to 5 reaches the default
     * collapse branch.
     */
    public final int caseId;
    /**
     * The fragment whose map, binding and overlay lists each branch reads or changes.
     */
    public final TripDetailMapFragment fragment;

    public TripMapHandler(TripDetailMapFragment tripDetailMapFragment, int i) {
        this.caseId = i;
        this.fragment = tripDetailMapFragment;
    }

    @Override
    public final Object transform(Object obj) {
        // These locals are shared across branches: str is an event marker label, i the speed-limit
        // icon visibility, z whether the trip name is empty, and i2 the vehicle icon resource.
        String str;
        int i;
        boolean z = true;
        int i2 = 0;
        switch (this.caseId) {
            case 0:
                TripDetailMapFragment tripDetailMapFragment = this.fragment;
                MapViewUiModel mapViewUiModel = (MapViewUiModel) obj;
                Intrinsics.checkNotNullParameter(tripDetailMapFragment, "this$0");
                // The title joins a locale-best weekday, month and day date, the localized "at"
                // label, and the time in the device's time format.
                long startTime = mapViewUiModel.startTime;
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                LocaleProvider appStatus = ServiceLocator.getAppStatus();
                Date date = new Date(startTime);
                appStatus.getClass();
                String bestDateTimePattern = DateFormat.getBestDateTimePattern(LocaleProvider.getLocale(), "EEE, MMM d");
                String formatDate = DateUtils.formatDate(date, bestDateTimePattern, LocaleProvider.getLocale());
                String string = tripDetailMapFragment.getString(R.string.common_date_formater_at_label);
                LocaleProvider appStatus2 = ServiceLocator.getAppStatus();
                Date date2 = new Date(startTime);
                appStatus2.getClass();
                java.text.DateFormat timeFormat = DateFormat.getTimeFormat((Context) AppContainer.getInstance().context);
                String format = timeFormat.format(date2);
                // The same text is set on both the title and the header date view.
                String str2 = (formatDate + " " + string + " " + format);
                ((TripMapBinding) tripDetailMapFragment.getBinding()).titleText.setText(str2);
                ((TripMapBinding) tripDetailMapFragment.getBinding()).headerLayout.dateText.setText(str2);
                // 8 is View.GONE and 0 is View.VISIBLE, so the speed-limit icon shows only when
                // the model has speed limits.
                if (!mapViewUiModel.hasSpeedLimits) {
                    i = 8;
                } else {
                    i = 0;
                }
                ((TripMapBinding) tripDetailMapFragment.getBinding()).headerLayout.speedLimitIcon.setVisibility(i);
                ((TripMapBinding) tripDetailMapFragment.getBinding()).businessTripText.setText(mapViewUiModel.businessTripText);
                ((TripMapBinding) tripDetailMapFragment.getBinding()).headerLayout.scoreText.setText(mapViewUiModel.tripScore);
                // The camera first moves to the start location; when bounds are present, an
                // animated fit at the end of this branch follows.
                tripDetailMapFragment.moveCameraTo(mapViewUiModel.startLocation);
                // The background route is added to pendingMarkers before any of the per-segment
                // route lines, and every later overlay polyline goes into the same list.
                ArrayList pendingMarkers = tripDetailMapFragment.pendingMarkers;
                GoogleMap map = tripDetailMapFragment.map;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                pendingMarkers.add(map.addPolyline(mapViewUiModel.bgRoute));
                for (PolylineOptions linePolylineOptions : (List<PolylineOptions>) mapViewUiModel.lines) {
                    ArrayList linePendingMarkers = tripDetailMapFragment.pendingMarkers;
                    GoogleMap lineMap = tripDetailMapFragment.map;
                    if (lineMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("map");
                        throw null;
                    }
                    linePendingMarkers.add(lineMap.addPolyline(linePolylineOptions));
                }
                SupportMapFragment accidentsScreen = tripDetailMapFragment.mapFragment;
                if (accidentsScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapFragement");
                    throw null;
                }
                // The fit uses the map view's measured size; if the view is missing or has a zero
                // dimension, it uses the screen size instead.
                View view = accidentsScreen.getView();
                Point point = (view == null || view.getMeasuredHeight() <= 0 || view.getMeasuredWidth() <= 0) ? null : new Point(view.getMeasuredWidth(), view.getMeasuredHeight());
                if (point == null) {
                    BatteryUtils.Companion deviceTripHelper = BatteryUtils.Companion;
                    point = BatteryUtils.getScreenSize(WorkPolicyHelper.getAppContext2());
                }
                // Existing markers are removed from the map and the list is cleared while holding
                // the collection's own lock.
                Collection markers = tripDetailMapFragment.markers;
                Intrinsics.checkNotNullExpressionValue(markers, "markers");
                synchronized (markers) {
                    Iterator it2 = tripDetailMapFragment.markers.iterator();
                    while (it2.hasNext()) {
                        ((Marker) it2.next()).remove();
                    }
                    tripDetailMapFragment.markers.clear();
                }
                // Start and end get the A and B marker drawables with localized labels.
                DrvLocation drvLocation = mapViewUiModel.startLocation;
                String string2 = tripDetailMapFragment.getString(R.string.map_legend_overlay_trip_start_label);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                tripDetailMapFragment.addMarker(drvLocation, R.drawable.marker_a, string2);
                DrvLocation drvLocation2 = mapViewUiModel.endLocation;
                String string3 = tripDetailMapFragment.getString(R.string.map_legend_overlay_trip_end_label);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                tripDetailMapFragment.addMarker(drvLocation2, R.drawable.marker_b, string3);
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                // Types 1 to 3 get a localized label. Types 6 and 7 each build a time window over
                // the trip locations, from the timestamp plus the duration times 1000, and keep
                // them in separate lists. All other types get an empty label.
                for (InternalTripEvent internalTripEvent : (List<InternalTripEvent>) mapViewUiModel.events) {
                    switch (internalTripEvent.getType()) {
                        case 1:
                            str = tripDetailMapFragment.getString(R.string.map_legend_overlay_acceleration_label);
                            break;
                        case 2:
                            str = tripDetailMapFragment.getString(R.string.map_legend_overlay_breaking_label);
                            break;
                        case 3:
                            str = tripDetailMapFragment.getString(R.string.map_legend_overlay_cornering_label);
                            break;
                        case 4:
                        case 5:
                        default:
                            str = "";
                            break;
                        case 6:
                            Collection locations = (Collection) mapViewUiModel.locations;
                            // Without trip locations no segment is built, but the event can still
                            // get a marker below.
                            if (locations != null && !locations.isEmpty()) {
                                MapSegment mapSegment = new MapSegment(mapViewUiModel.locations, internalTripEvent.getTimestamp(), internalTripEvent.getDuration() * 1000L);
                                arrayList3.add(mapSegment);
                            }
                            str = "";
                            break;
                        case 7:
                            Collection locations2 = (Collection) mapViewUiModel.locations;
                            if (locations2 != null && !locations2.isEmpty()) {
                                MapSegment mapSegment2 = new MapSegment(mapViewUiModel.locations, internalTripEvent.getTimestamp(), internalTripEvent.getDuration() * 1000L);
                                arrayList4.add(mapSegment2);
                            }
                            str = "";
                            break;
                    }
                    // The marker uses the first two location values and takes the event type as
                    // its icon argument; it is placed only when that type's overlay is enabled.
                    if (TripDetailMapFragment.isOverlayEnabled(internalTripEvent.getType())) {
                        tripDetailMapFragment.addMarker(new DrvLocation(internalTripEvent.getLocation()[0], internalTripEvent.getLocation()[1]), internalTripEvent.getType(), str);
                    }
                }
                // Windows from both lists are drawn only when overlay 6 is enabled. A type 7
                // window that overlaps type 6 windows widens each of them instead of being added
                // on its own.
                if (TripDetailMapFragment.isOverlayEnabled(6)) {
                    LinkedList linkedList = new LinkedList(arrayList3);
                    LinkedList linkedList2 = new LinkedList();
                    Iterator it3 = arrayList4.iterator();
                    Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        MapSegment mapSegment3 = (MapSegment) next;
                        Iterator it4 = linkedList.iterator();
                        Intrinsics.checkNotNullExpressionValue(it4, "iterator(...)");
                        boolean z2 = false;
                        while (it4.hasNext()) {
                            MapSegment mapSegment4 = (MapSegment) it4.next();
                            // Closed-interval overlap test. For example, a type 6 window [100,200]
                            // and a type 7 window [150,300] overlap, so the type 6 window becomes
                            // [100,300].
                            if (mapSegment4.startTime <= mapSegment3.endTime && mapSegment3.startTime <= mapSegment4.endTime) {
                                long j = mapSegment3.startTime;
                                long j2 = mapSegment4.startTime;
                                // Moving the start earlier also takes the other window's
                                // locations; moving the end later takes its source locations. Each
                                // change rebuilds the points.
                                if (j < j2) {
                                    mapSegment4.startTime = j;
                                    mapSegment4.locations = mapSegment3.locations;
                                    mapSegment4.refreshPoints();
                                }
                                long j3 = mapSegment3.endTime;
                                long j4 = mapSegment4.endTime;
                                if (j3 > j4) {
                                    mapSegment4.endTime = j3;
                                    mapSegment4.sourceLocations = mapSegment3.sourceLocations;
                                    mapSegment4.refreshPoints();
                                }
                                z2 = true;
                            }
                        }
                        // Type 7 windows that overlap nothing are appended after all the type 6
                        // windows.
                        if (!z2) {
                            linkedList2.add(mapSegment3);
                        }
                    }
                    linkedList.addAll(linkedList2);
                    if (!linkedList.isEmpty()) {
                        // Each merged window is drawn twice over the same points: a line of
                        // overlayOffsetX width at z-index 0.98 sits above a line of overlayOffsetY
                        // width at 0.97, each in its own color.
                        float f = tripDetailMapFragment.overlayOffsetX;
                        float f2 = tripDetailMapFragment.overlayOffsetY;
                        for (MapSegment mapSegment5 : (LinkedList<MapSegment>) linkedList) {
                            ArrayList arrayList6 = tripDetailMapFragment.pendingMarkers;
                            GoogleMap segmentMap = tripDetailMapFragment.map;
                            if (segmentMap == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("map");
                                throw null;
                            }
                            PolylineSpec polylineOptions = new PolylineSpec();
                            LatLng[] latLngArr = mapSegment5.points;
                            // A copy of the segment's points array is added to the spec.
                            LatLng[] copyOf = Arrays.copyOf(latLngArr, latLngArr.length);
                            Preconditions.checkNotNull(copyOf, "points must not be null.");
                            Collections.addAll(polylineOptions.points, copyOf);
                            polylineOptions.width = f;
                            polylineOptions.color = ContextCompat.getColor(tripDetailMapFragment.getContext(), R.color.phone_use_separator_color);
                            polylineOptions.geodesic = true;
                            polylineOptions.zIndex = 0.98f;
                            arrayList6.add(segmentMap.addPolyline(polylineOptions.toOptions()));
                            GoogleMap segmentMap2 = tripDetailMapFragment.map;
                            if (segmentMap2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("map");
                                throw null;
                            }
                            PolylineSpec polylineOptions2 = new PolylineSpec();
                            LatLng[] latLngArr2 = mapSegment5.points;
                            LatLng[] copyOf2 = Arrays.copyOf(latLngArr2, latLngArr2.length);
                            Preconditions.checkNotNull(copyOf2, "points must not be null.");
                            Collections.addAll(polylineOptions2.points, copyOf2);
                            polylineOptions2.width = f2;
                            polylineOptions2.color = ContextCompat.getColor((Context) AppContainer.getInstance().context, R.color.phone_use_call_default);
                            polylineOptions2.geodesic = true;
                            polylineOptions2.zIndex = 0.97f;
                            arrayList6.add(segmentMap2.addPolyline(polylineOptions2.toOptions()));
                        }
                    }
                }
                // Compensation lines get a repeating pattern based on the container's dash length:
                // a type 1 item of a tenth of the length, then a type 0 item of the full length. A
                // length of 55 gives 5.5 then 55, because the cast to float happens before the
                // division.
                if (!mapViewUiModel.compensation.lines.isEmpty()) {
                    CompensationContainer compensationContainer = mapViewUiModel.compensation;
                    List listOf = ListUtils.listOf(new PatternItem[]{new PatternItem(1, (float) compensationContainer.dashLength / 10), new PatternItem(0, (float) compensationContainer.dashLength)});
                    for (PolylineSpec polylineOptions3 : (List<PolylineSpec>) compensationContainer.lines) {
                        GoogleMap compensationMap = tripDetailMapFragment.map;
                        if (compensationMap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        Polyline addOverlay3 = compensationMap.addPolyline(polylineOptions3.toOptions());
                        // Applies the dash pattern through the overlay's remote delegate
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // A RemoteException is rethrown unchecked.
                            addOverlay3.setPattern(listOf);
                        } catch (RemoteException remoteException) {
                            throw new RuntimeRemoteException(remoteException);
                        }
                        // Each compensation line is added to pendingMarkers with the other
                        // overlays only after its pattern is set.
                        tripDetailMapFragment.pendingMarkers.add(addOverlay3);
                    }
                }
                if (mapViewUiModel.bounds != null) {
                    // The padding is 280 scaled by densityDpi/560; at 420 dpi this gives
                    // 280/(560/420) = 210 px. The fit uses the size worked out above and animates
                    // over 700 ms.
                    int roundToInt = MathKt.roundToInt(280.0f / (560.0d / tripDetailMapFragment.getContext().getResources().getDisplayMetrics().densityDpi));
                    CameraUpdate boundsUpdate = CameraUpdateFactory.newLatLngBounds(mapViewUiModel.bounds, point.x, point.y, roundToInt);
                    GoogleMap boundsMap = tripDetailMapFragment.map;
                    if (boundsMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("map");
                        throw null;
                    }
                    boundsMap.animateCamera(boundsUpdate, 700, null);
                }
                return Unit.INSTANCE;
            case 1:
                // Applies a trip type update: the selection helper gets the new vehicle type, and
                // the vehicle icon is made visible.
                TripTypeInfo tripTypeEvent = (TripTypeInfo) obj;
                TripDetailMapFragment tripDetailMapFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(tripDetailMapFragment2, "this$0");
                Intrinsics.checkNotNull(tripTypeEvent);
                SessionController sessionController = tripDetailMapFragment2.tripTypeSelectionHelper;
                // If the selection helper is unset, this branch throws an uninitialized-property
                // error instead of updating.
                if (sessionController != null) {
                    VehicleType vehicleType = tripTypeEvent.type;
                    sessionController.updateSelection(vehicleType);
                    ((TripMapBinding) tripDetailMapFragment2.getBinding()).headerLayout.vehicleIcon.setVisibility(0);
                    AppCompatImageView appCompatImageView2 = ((TripMapBinding) tripDetailMapFragment2.getBinding()).headerLayout.vehicleIcon;
                    LockedMap errorDetails = tripDetailMapFragment2.markerIconsByType;
                    // Types missing from the icon map fall back to the DRIVER entry, which must
                    // exist or checkNotNull fails.
                    Integer num = (Integer) errorDetails.get(vehicleType);
                    if (num != null) {
                        i2 = num;
                    } else {
                        Object obj2 = errorDetails.get(VehicleType.DRIVER);
                        Intrinsics.checkNotNull(obj2);
                        i2 = ((Number) obj2).intValue();
                    }
                    appCompatImageView2.setImageResource(i2);
                    String str3 = tripTypeEvent.name;
                    // z stays true for a null or empty name. A non-empty name shows the note, but
                    // this branch never hides it again.
                    if (!(str3 == null || str3.length() == 0)) {
                        z = false;
                    }
                    if (!z) {
                        ((TripMapBinding) tripDetailMapFragment2.getBinding()).headerLayout.noteText.setVisibility(0);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tripTypeSelectionHelper");
                throw null;
            case 2:
                // Copies the boolean onto the trip switch; a null value would fail when unboxed.
                Boolean bool = (Boolean) obj;
                TripDetailMapFragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ((TripMapBinding) baseFragment2.getBinding()).tripSwitch.setChecked(bool);
                return Unit.INSTANCE;
            case 3:
                // Receives the clicked view id.
                Integer num2 = (Integer) obj;
                TripDetailMapFragment tripDetailMapFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(tripDetailMapFragment3, "this$0");
                Intrinsics.checkNotNull(num2);
                int intValue = num2;
                // A true result from collapseOverlay ends this branch before any wrapper is
                // chosen.
                if (tripDetailMapFragment3.collapseOverlay()) {
                    return Unit.INSTANCE;
                }
                // The transportation mode bar id chooses the trip-mode wrapper and gives its info
                // line a click listener and the underline paint flag (8). Any other id chooses the
                // default wrapper.
                if (intValue == R.id.transportation_mode_bar_view) {
                    tripDetailMapFragment3.wrapperLayout = ((TripMapBinding) tripDetailMapFragment3.getBinding()).headerLayout.tripModeWrapper;
                    UnderlinedText underlinedText = (UnderlinedText) ((TripMapBinding) tripDetailMapFragment3.getBinding()).headerLayout.infoRow.infoLine;
                    Intrinsics.checkNotNullExpressionValue(underlinedText, "infoLine");
                    underlinedText.setPaintFlags(underlinedText.getPaintFlags() | 8);
                    underlinedText.setOnClickListener(new LegendClickListener(tripDetailMapFragment3, 1));
                } else {
                    tripDetailMapFragment3.wrapperLayout = ((TripMapBinding) tripDetailMapFragment3.getBinding()).headerLayout.defaultWrapper;
                }
                ((TripMapBinding) tripDetailMapFragment3.getBinding()).headerLayout.legendIcon.setImageResource(2131230998);
                tripDetailMapFragment3.wrapperVisible = true;
                View view2 = tripDetailMapFragment3.wrapperLayout;
                if (view2 != null) {
                    // Measures with -1 and -2 to get the target height, then sets the height to 1
                    // and makes the view visible before the animation runs toward the measured
                    // height.
                    view2.measure(-1, -2);
                    int measuredHeight = view2.getMeasuredHeight();
                    view2.getId();
                    view2.getLayoutParams().height = 1;
                    view2.setVisibility(0);
                    Animation legendAnimation = new CollapseAnimation(view2, measuredHeight, 1);
                    // The duration in ms equals the height in dp; for example, 300 px at density
                    // 2.0 runs for 150 ms.
                    legendAnimation.setDuration((int) (((float) measuredHeight) / WorkPolicyHelper.getAppContext2().getResources().getDisplayMetrics().density));
                    view2.startAnimation(legendAnimation);
                    ServiceLocator serviceLocator2 = ServiceLocator.INSTANCE;
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "route_legend", "trip_tracking", "view", null);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("wrapperLayout");
                throw null;
            case 4:
                // The Long value is not used; the trackingEnabled flag is set before the dialog is
                // shown, so later values return early and the alert appears at most once.
                Long l = (Long) obj;
                TripDetailMapFragment tripDetailMapFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(tripDetailMapFragment4, "this$0");
                if (tripDetailMapFragment4.trackingEnabled) {
                    return Unit.INSTANCE;
                }
                tripDetailMapFragment4.trackingEnabled = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(tripDetailMapFragment4.getActivity());
                // The dialog cannot be cancelled, so its only way out is the neutral OK button.
                builder.setMessage(R.string.map_screen_not_available_error_message).setCancelable(false).setNeutralButton(R.string.common_ok_button, new DialogClickListener3(2, tripDetailMapFragment4));
                builder.create().show();
                return Unit.INSTANCE;
            case 5:
                Boolean bool2 = (Boolean) obj;
                TripDetailMapFragment baseFragment22 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment22, "this$0");
                TripMapBinding tripMapBinding = (TripMapBinding) baseFragment22.getBinding();
                // Shows the legend wrapper for true (0) and hides it for false (8).
                tripMapBinding.legendWrapper.setVisibility(bool2.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                // Every other case id ignores the boolean and also ignores collapseOverlay's
                // result.
                Boolean bool3 = (Boolean) obj;
                TripDetailMapFragment tripDetailMapFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(tripDetailMapFragment5, "this$0");
                tripDetailMapFragment5.collapseOverlay();
                return Unit.INSTANCE;
        }
    }
}
