/*
 * Callback dispatched by kind for a trip history fragment. Kind 0 opens a trip detail map for a
 * trip timestamp. Kind 1 applies a trip type selection and opens the type picker sheet. Kind 2
 * pushes a new trip list into the sectioned recycler adapter. Any other kind hides the bottom
 * sheet if it is expanded. Every branch returns Unit, and lateinit fields that were never set
 * raise Kotlin's uninitialized property exception.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

public final /* synthetic */ class TripSheetHandler implements Transformer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ TripHistoryFragment owner;

    public /* synthetic */ TripSheetHandler(TripHistoryFragment tripHistoryFragment, int kind) {
        this.kind = kind;
        this.owner = tripHistoryFragment;
    }

    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        TripHistoryFragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(l);
                long longValue = l.longValue();
                TripDetailMapFragment tripDetailMapFragment = new TripDetailMapFragment();
                Bundle bundle = new Bundle();
                // The timestamp reaches TripDetailMapFragment under the key extra_trip_ts.
                bundle.putLong("extra_trip_ts", longValue);
                tripDetailMapFragment.setArguments(bundle);
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces the main container's content and pushes the change onto the back stack
                // under o70, so Back restores the previous content.
                transaction.replace(R.id.main_act_container, tripDetailMapFragment, "o70");
                transaction.addToBackStack("o70");
                // commitAllowingStateLoss lets the transaction run after the activity has saved
                // its state, at the cost of the change being lost if that state is restored.
                transaction.commitAllowingStateLoss();
                return unit;
            case 1:
                TripTypeSelection selection = (TripTypeSelection) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(selection);
                // The selection is stored even when the sheet is already expanded and the rest is
                // skipped.
                fragment.adapter = selection;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // a detached fragment stops here.
                fragment.requireActivity();
                BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                // Reacts only while the sheet is not expanded, so a tap on an open picker does not
                // log again or redo the selection.
                if (bottomSheetBehavior.getState() != 3) {
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "trips", "trip_tracking", "tap", "trip_type_tapped");
                    ListView listView = fragment.listView;
                    if (listView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }
                    FragmentActivity hostActivity = fragment.getHostActivity();
                    TypedHolder typedHolder = new TypedHolder(24, fragment);
                    // A new SessionController is built for each tap, bound to the list view and
                    // host activity. It marks the chosen trip type before the sheet expands.
                    new SessionController(listView, hostActivity, typedHolder).updateSelection(selection.tripType);
                    BottomSheetBehavior behaviorToExpand = fragment.bottomSheetBehavior;
                    if (behaviorToExpand == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                        throw null;
                    }
                    behaviorToExpand.setState(3);
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "trip_type_select", "trip_tracking", "view", null);
                }
                return unit;
            case 2:
                TripListState state = (TripListState) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(state);
                SectionedAdapter sectionedAdapter = fragment.pendingCallback;
                List trips = state.trips;
                List sections = state.sections;
                // The first state builds the adapter chain; later states reuse it and only swap
                // the sections and trips.
                if (sectionedAdapter == null) {
                    DateLabelViewModel dateLabelViewModel = ((ListPanelBinding) fragment.getBinding()).viewModel;
                    // With no view model bound yet, nothing is built and pendingCallback stays
                    // null, so the next state tries again.
                    if (dateLabelViewModel != null) {
                        DialogHolder dialogHolder = dateLabelViewModel.refreshAction;
                        PermissionHelper permissionHelper = dateLabelViewModel.selectAction;
                        TripHistoryAdapter tripHistoryAdapter = new TripHistoryAdapter(dialogHolder, permissionHelper);
                        SectionedAdapter newAdapter = new SectionedAdapter(tripHistoryAdapter, fragment);
                        Object[] array = sections.toArray(new AdapterSection[0]);
                        newAdapter.setSections((AdapterSection[]) array);
                        FragmentScrollCallback cacheHolder = new FragmentScrollCallback(fragment);
                        TripsScoreFragment tripsScoreFragment = newAdapter.scoreFragment;
                        tripsScoreFragment.getClass();
                        tripsScoreFragment.pagerCallback = cacheHolder;
                        // Remembering the adapter sends later states to the reuse branch.
                        fragment.pendingCallback = newAdapter;
                        ((ListPanelBinding) fragment.getBinding()).recyclerView.setAdapter(newAdapter);
                        // The trips list is assigned by cast, so it must be an ArrayList or a
                        // ClassCastException is thrown.
                        tripHistoryAdapter.trips = (ArrayList) trips;
                        tripHistoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    Object[] array = sections.toArray(new AdapterSection[0]);
                    AdapterSection[] sectionArray = (AdapterSection[]) array;
                    sectionedAdapter.setSections(sectionArray);
                    RecyclerView.Adapter recyclerAdapter = sectionedAdapter.wrappedAdapter;
                    // If the wrapped adapter is not a TripHistoryAdapter, only the sections are
                    // updated.
                    TripHistoryAdapter existingAdapter = recyclerAdapter instanceof TripHistoryAdapter ? (TripHistoryAdapter) recyclerAdapter : null;
                    if (existingAdapter != null) {
                        existingAdapter.trips = (ArrayList) trips;
                        existingAdapter.notifyDataSetChanged();
                    }
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior behaviorToHide = fragment.bottomSheetBehavior;
                if (behaviorToHide == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                // Acts only when the state is exactly 3 (expanded); any other state leaves the
                // behavior untouched.
                if (behaviorToHide.getState() == 3) {
                    // 5 is BottomSheetBehavior's hidden state.
                    behaviorToHide.setState(5);
                }
                return unit;
        }
    }
}
