/*
 * Shows a list of recorded simulation trips in a RecyclerView. onCreateViewHolder inflates each
 * row and checks that every required view exists. onBindViewHolder then fills the row from the
 * SimulationFileSet at that position: recording info, file name, duration, total duration and
 * whether hfData is set, plus a click handler for the item. The rows come from the public trips
 * list, which starts empty.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.targatelematics.targadrive.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TripsAdapter extends RecyclerView.Adapter {
    public final MultiCallback listener;
    /**
     * Read on every count and bind; after replacing it, the adapter has to be notified before the
     * view refreshes.
     */
    public List<SimulationFileSet> trips;
    /**
     * Both formats run in UTC, so a Date built from a millisecond duration prints as elapsed time
     * with no local offset added.
     */
    public static final SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.US);
    public static final SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    static {
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        clockFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public TripsAdapter(MultiCallback listener) {
        super();
        this.listener = listener;
        this.trips = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstraintViewHolder2 bindingHolder = (ConstraintViewHolder2) holder;
        // Row texts: recordedOn joined with ", ver " and the version, and the name with a
        // case-sensitive ".json" removed, so "trip1.json" shows as "trip1"; a null name leaves the
        // view empty.
        SimulationFileSet item = (SimulationFileSet) this.trips.get(position);
        ((TextView) bindingHolder.binding.recOnView).setText(MessageFormatter.concat(item.recordedOn, ", ver ", item.version));
        ((TextView) bindingHolder.binding.nameView).setText(item.name != null ? StringsKt.replace(item.name, ".json", "", false) : null);
        // Under an hour uses mm:ss, and one hour or more uses HH:mm:ss: 125000 ms shows 02:05, and
        // 3725000 ms shows 01:02:05.
        long duration = item.endTime - item.startTime;
        String durationStr = durationFormat.format(new Date(duration));
        if (TimeUnit.MILLISECONDS.toHours(duration) >= 1) {
            durationStr = clockFormat.format(new Date(duration));
        }
        // Total duration follows the same rule, so the row text reads like "02:05 (total:10:00)".
        // The click overlay gets a fresh listener bound to this item on each bind, so a recycled
        // row never keeps an earlier item.
        String durationStr1 = durationFormat.format(new Date(item.totalDuration));
        if (TimeUnit.MILLISECONDS.toHours(item.totalDuration) >= 1) {
            durationStr1 = clockFormat.format(new Date(item.totalDuration));
        }
        ((TextView) bindingHolder.binding.durationView).setText(durationStr + " (total:" + durationStr1 + ")");
        ((TextView) bindingHolder.binding.hfDataView).setText(item.hfData != null ? "yes" : "no");
        ((FrameLayout) bindingHolder.binding.clickOverlay).setOnClickListener(new ItemClickListener(this, 1, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trips_list_item_layout, parent, false);

        // id is set to each view's id before that view is looked up, so on failure it names the
        // first view not found. textView8 to textView10 must exist even though the binding does
        // not keep them.
        int id = R.id.click_card;
        CardView clickCard = (CardView) ViewFinder.findById(view, R.id.click_card);
        if (clickCard != null) {
            id = R.id.click_overlay;
            FrameLayout clickOverlay = (FrameLayout) ViewFinder.findById(view, R.id.click_overlay);
            if (clickOverlay != null) {
                id = R.id.duration;
                TextView duration = (TextView) ViewFinder.findById(view, R.id.duration);
                if (duration != null) {
                    id = R.id.hf_data;
                    TextView hfData = (TextView) ViewFinder.findById(view, R.id.hf_data);
                    if (hfData != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewFinder.findById(view, R.id.name);
                        if (name != null) {
                            id = R.id.rec_on;
                            TextView recOn = (TextView) ViewFinder.findById(view, R.id.rec_on);
                            if (recOn != null) {
                                id = R.id.textView10;
                                TextView textView10 = (TextView) ViewFinder.findById(view, R.id.textView10);
                                if (textView10 != null) {
                                    id = R.id.textView8;
                                    TextView textView8 = (TextView) ViewFinder.findById(view, R.id.textView8);
                                    if (textView8 != null) {
                                        id = R.id.textView9;
                                        TextView textView9 = (TextView) ViewFinder.findById(view, R.id.textView9);
                                        if (textView9 != null) {
                                            HttpRequest binding = new HttpRequest((ConstraintLayout) view, clickOverlay, duration, hfData, name, recOn, 13);
                                            return new ConstraintViewHolder2(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, a layout lacking hf_data fails here with that id's full resource name in
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
