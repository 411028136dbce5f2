/*
 * Routes one callback interface to several unrelated handlers: the type chosen at construction
 * picks a branch of transform, and target is the object that branch works on, cast to the class
 * that branch expects. If type and target do not match, the cast throws ClassCastException. The
 * branches cover a vehicle list check, a label and value string, geofences around a location, a
 * triple serializer's descriptor, the trip score screen and a results list. All of them return
 * Unit except the label branch, which returns a String.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.TripleSerializer;
import android.location.Location;
import android.view.View;
import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher implements Transformer {
    /**
     * Selects the branch in transform: 0 to 4 and 11 have their own case, and every other value
     * runs the results-list branch in default.
     */
    public final int type;

    /**
     * The object the chosen branch acts on; the class it must have depends on type.
     */
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // unnamed.Function1Handler
    public final Object transform(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                NullChecks.checkParameterNotNull((VehicleListHost) this.target, "this$0");
                NullChecks.checkNotNull(list);
                // Only the first vehicle is checked, and only when the list is not empty; its
                // policy number goes through a not-null check and nothing else is changed.
                if (!list.isEmpty()) {
                    NullChecks.checkNotNullNamed(((VehicleData) list.get(0)).getPolicyNumber(), "getPolicyNumber(...)");
                }
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Integer) obj).intValue();
                LabeledValues labeledValues = (LabeledValues) this.target;
                NullChecks.checkParameterNotNull(labeledValues, "this$0");
                // Builds one line from the two parallel arrays at the same index, e.g. index 1
                // with label "A" gives "A: " followed by values[1].describe().
                return labeledValues.labels[intValue] + ": " + labeledValues.values[intValue].describe();
            case 2:
                SessionManager2 lockedMap = (SessionManager2) this.target;
                Location location = (Location) obj;
                NullChecks.checkParameterNotNull(lockedMap, "this$0");
                DebugPanel state = (DebugPanel) lockedMap.secondaryField;
                // A null location means none was known, so only a message is printed and no
                // geofence is created.
                if (location != null) {
                    state.print("Location found : " + location.getLatitude() + "," + location.getLongitude() + " , updating geofences...", false);
                    // The location is wrapped in a one-element list, then in a single
                    // DispatchEntry built with 2, and that one-entry list goes to createGeofences
                    // under the ENGINEERING account name.
                    ArrayList arrayList = new ArrayList(ObservableBase.listOf(new DrvLocation(location.getLatitude(), location.getLongitude())));
                    AppUtils.primaryKey.createGeofences(Account2.ENGINEERING.getName(), new ArrayList(ObservableBase.listOf(new DispatchEntry(2, arrayList))));
                } else {
                    state.print("Unable to fetch last known location!!.", false);
                }
                return Unit.INSTANCE;
            case 3:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                TripleSerializer tripleCodec = (TripleSerializer) this.target;
                NullChecks.checkParameterNotNull(tripleCodec, "this$0");
                NullChecks.checkParameterNotNull(builder, "$this$buildClassSerialDescriptor");
                // The elements are added in the order first, second, third, so their element
                // indices are 0, 1 and 2; each takes the descriptor of its matching stored
                // serializer, no annotations, and is not optional.
                builder.element("first", ((KSerializer) LibraryFields.get(tripleCodec, "aSerializer")).getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("second", ((KSerializer) LibraryFields.get(tripleCodec, "bSerializer")).getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("third", ((KSerializer) LibraryFields.get(tripleCodec, "cSerializer")).getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 4:
                TripsScoreUiModel tripsScoreUiModel = (TripsScoreUiModel) obj;
                TripsScoreFragment tripsScoreFragment = (TripsScoreFragment) this.target;
                NullChecks.checkParameterNotNull(tripsScoreFragment, "this$0");
                NullChecks.checkNotNull(tripsScoreUiModel);
                // The new model replaces the fragment's stored one before any view is updated.
                tripsScoreFragment.uiModel = tripsScoreUiModel;
                ArrayList arrayList2 = tripsScoreUiModel.pagerItems;
                int size = arrayList2.size();
                // currentPage is clamped to the last index before it is used as an index here.
                tripsScoreFragment.currentPage = Math.min(size - 1, tripsScoreFragment.currentPage);
                // pagerItems must not be empty: with 3 items and currentPage 5 the clamp gives 2,
                // but with 0 items it gives -1 and get throws.
                Object item = arrayList2.get(tripsScoreFragment.currentPage);
                NullChecks.checkNotNullNamed(item, "get(...)");
                ScorePagerDataItem scorePagerDataItem = (ScorePagerDataItem) item;
                // A selected item locks the page: the title is left as it was, the page indicator
                // is hidden, paging is turned off and the locked view is shown; an unselected item
                // does the opposite and sets the title from the summary.
                if (!scorePagerDataItem.selected) {
                    tripsScoreFragment.binding().titleView.setText(tripsScoreUiModel.summary);
                }
                // A negative percent marks the page as having no data, e.g. -1 shows the no-data
                // state while 0 does not.
                tripsScoreFragment.binding().scoreView.setNoData(scorePagerDataItem.percent < 0);
                tripsScoreFragment.binding().pageIndicator.setVisibility(scorePagerDataItem.selected ? View.GONE : View.VISIBLE);
                tripsScoreFragment.binding().pager.setPagingEnabled(!scorePagerDataItem.selected);
                tripsScoreFragment.binding().lockedView.setVisibility(scorePagerDataItem.selected ? View.VISIBLE : View.GONE);
                tripsScoreFragment.currentPage = Math.min(size - 1, tripsScoreFragment.currentPage);
                // Pager and indicator both get the item count so they stay in step; then the score
                // animates to the item's percent against its average, and the current page is
                // shown with offset 0.
                tripsScoreFragment.binding().pager.setPageCount(size);
                tripsScoreFragment.binding().pageIndicator.setPageCount(size);
                tripsScoreFragment.binding().scoreView.setScoreUI(scorePagerDataItem.scoreColor);
                tripsScoreFragment.binding().scoreView.animateTo(scorePagerDataItem.percent, scorePagerDataItem.percentAvg);
                tripsScoreFragment.showPage(tripsScoreFragment.currentPage, 0.0f, 0, scorePagerDataItem);
                tripsScoreFragment.binding().carAnimation.carView.startAnimation(scorePagerDataItem.badge);
                return Unit.INSTANCE;
            case 11: {
                // The home qualifying card's state: its explainer, and the completed-trips label as the card's title.
                HomeQualifyingUiModel cardState = (HomeQualifyingUiModel) obj;
                FragmentHomeQualifyingBinding binding = ((HomeQualifyingFragment) this.target).getBinding();
                binding.explainer.setText(cardState.explainerText);
                binding.card.setTitle(cardState.completedLabel);
                return Unit.INSTANCE;
            }
            // Any type not matched above, for example 5, lands here.
            default:
                List list2 = (List) obj;
                ResultsViewModel viewModel = (ResultsViewModel) this.target;
                NullChecks.checkParameterNotNull(viewModel, "this$0");
                LiveData2 liveData2 = viewModel.emptyState;
                // An empty list only sets emptyState to true and returns, so the items last posted
                // stay as they were.
                if (list2.isEmpty()) {
                    liveData2.post(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                // A non-empty list is posted first, and emptyState is then set to false.
                viewModel.items.post(list2);
                liveData2.post(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
