/*
 * RecyclerView adapter with two modes fixed by the constructor: mode 0 lists odometer readings
 * held in items, and mode 1 lists accident participants held in data, followed by an add card.
 * Every callback switches on the viewType field, not on the per-item type RecyclerView passes, so
 * all rows in one adapter share a layout. The data and items fields change role with the mode: in
 * mode 0 data is the Locale for dates and items the reading list; in mode 1 data is a copy of the
 * participant list and items a DialogHolder. Reading rows compare each entry with the one after
 * it, so list order decides the deltas.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.privilia.odometer.OdometerReadingData;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class OdometerAdapter extends RecyclerView.Adapter {
    /**
     * 0 for readings and 1 for participants; set only by the constructors and read by all three
     * adapter callbacks.
     */
    public final int viewType;
    public final Object data;
    public final Context context;
    /**
     * Not final: in mode 0 it starts as an empty list, and getItemCount casts it to List, so it
     * must be replaced with a list of OdometerReadingData before any rows show.
     */
    public Object items;

    @Override
    public int getItemCount() {
        // In mode 1 the count adds one add card while there are fewer than 6 entries: 5
        // participants give 6 rows, 6 participants also give 6, and a null list gives 0.
        switch (viewType) {
            case 0:
                List data = (List) items;
                return data.size();
            default:
                int totalItems = 0;
                List list = (ArrayList) this.data;

                // one extra "add" item while there are fewer than 6 entries
                if (list != null) {
                    totalItems += list.size() < 6
                            ? list.size() + 1 : list.size();
                }

                return totalItems;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = this.context;
        Object holder = this.data;
        switch (viewType) {
            case 0:
                ConstraintViewHolder holder1 = (ConstraintViewHolder) viewHolder;
                // The entry at position + 1 is treated as the older reading, so each delta depends
                // on the list being ordered newest first.
                Object item = ((List) items).get(position);
                OdometerReadingData data = (OdometerReadingData) item;

                LocaleManager localeManager = (LocaleManager) AppContainer.getInstance().localeManager;
                String distanceText = localeManager.formatDistance(context,
                        data.getOdometerDistanceKm());

                TextView odometerReadingValue = (TextView) holder1.binding.quinary;
                odometerReadingValue.setText(distanceText);

                // If it is the last element in the list, display only the date
                if (position == ((List) items).size() - 1) {
                    TextView date = (TextView) holder1.binding.tertiary;
                    Locale locale = (Locale) holder;

                    date.setText(DateUtils.formatMediumDate(data.getOdometerTs(), locale));
                    // The last reading has no older one to subtract, so its delta shows a dash.
                    TextView monthlyDelta = (TextView) holder1.binding.quaternary;
                    monthlyDelta.setText("-");
                    // Otherwise, show the start & end dates for the period
                } else {
                    Object next = ((List) items).get(position + 1);
                    OdometerReadingData olderData = (OdometerReadingData) next;
                    int currentKm = data.getOdometerDistanceKm();
                    int olderKm = olderData.getOdometerDistanceKm();
                    // Example: 12500 km now and 11200 km on the older reading give 1300, which
                    // formatDistance then renders for the locale.
                    int lastMonthOdometerDelta = currentKm - olderKm;

                    String formattedDelta = ((LocaleManager) AppContainer.getInstance().localeManager)
                            .formatDistance(context, lastMonthOdometerDelta);
                    TextView monthlyDelta = (TextView) holder1.binding.quaternary;
                    monthlyDelta.setText(formattedDelta);

                    Locale locale = (Locale) holder;
                    // The period starts one day after the older reading, so two adjacent rows
                    // never share a date: an older reading on day N gives a start of day N + 1.
                    long startTime = olderData.getOdometerTs().getTime() + TimeUnit.DAYS.toMillis(1L);
                    String startDate = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
                            .format(Long.valueOf(startTime));
                    String endDate = DateUtils.formatMediumDate(data.getOdometerTs(), locale);
                    String dateRange = startDate + " - " + endDate;
                    TextView date = (TextView) holder1.binding.tertiary;
                    date.setText(dateRange);
                }

                ImageView syncIcon = (ImageView) holder1.binding.secondary;
                // The flag (isSynced) is set by AppCoordinator.getOdometerReadings for a reading whose photo still waits
                // in the odometer folder, not yet uploaded.
                if (data.isSynced()) {
                    syncIcon.setImageResource(R.drawable.failed_sync_icon);
                } else {
                    syncIcon.setImageResource(R.drawable.success_sync_icon);
                }

                break;
            default:
                CardViewHolder holder2 = (CardViewHolder) viewHolder;
                List dataList = (ArrayList) holder;

                int size = dataList != null ? dataList.size() : 0;

                // Positions at or past the list end show the add card; a null list would treat
                // every position as the add card.
                if (position < size) {
                    AccidentItem member = ((ArrayList<AccidentItem>) holder).get(position);

                    // The participant marked YOU shows a fixed label instead of a name.
                    if (member.involvement == Involvement.YOU) {
                        holder2.subtitleView.setText(context.getResources().getText(R.string.crash_kit_add_people_you_label));
                    } else {
                        holder2.subtitleView.setText(member.name);
                    }

                    // With no avatar path the image view is left unchanged.
                    if (!TextUtils.isEmpty(member.avatarPath)) {
                        holder2.iconView.setImageURI(Uri.parse(member.avatarPath));
                    }

                    // Only the first recording's duration is shown; with no recordings the
                    // duration label is hidden.
                    if (member.recordings == null || member.recordings.isEmpty()) {
                        holder2.titleView.setVisibility(View.GONE);
                    } else {
                        try {
                            File file = new File((String) member.recordings.get(0));
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getAbsolutePath());

                            // METADATA_KEY_DURATION is in milliseconds, so dividing by 1000 gives
                            // whole seconds for formatDuration, e.g. 125400 becomes 125. An
                            // unreadable file or a null duration ends in the catch and leaves
                            // titleView as it was.
                            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                            String time = DateUtils.formatDuration(Long.parseLong(duration) / 1000);
                            holder2.titleView.setText(time);
                            holder2.titleView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    holder2.subtitleView.setText(context.getResources().getText(R.string.crash_kit_add_people_add_label));
                    holder2.titleView.setVisibility(View.GONE);
                }

                // Each bind sets a new listener holding the bound position, this adapter and a
                // mode value of 2.
                holder2.cardView.setOnClickListener(new OnClickDispatcher(position, 2, this));

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout comes from this.viewType; the viewType parameter is ignored.
        switch (this.viewType) {
            case 0: {
                LayoutInflater from = LayoutInflater.from((viewGroup.getContext()));
                View inflate = from.inflate(R.layout.odometer_reading_item,
                        viewGroup, false);
                // viewId always names the view being looked up, so when a lookup returns null the
                // exception below names exactly that view; each view found moves it on to the next
                // one.
                int viewId = R.id.date_range_label;
                TextView dateRangeLabel = (TextView) ViewBindings.findChildViewById(inflate,
                        R.id.date_range_label);
                if (dateRangeLabel != null) {
                    viewId = R.id.divider;
                    View dividerLine = ViewBindings.findChildViewById(inflate, R.id.divider);
                    if (dividerLine != null) {
                        viewId = R.id.monthlyMileageDelta;
                        TextView monthlyMileageDelta = (TextView) ViewBindings.findChildViewById(inflate,
                                R.id.monthlyMileageDelta);
                        if (monthlyMileageDelta != null) {
                            viewId = R.id.monthlyMileageLabel;
                            TextView monthlyMileageLabel = (TextView) ViewBindings.findChildViewById(inflate,
                                    R.id.monthlyMileageLabel);
                            if (monthlyMileageLabel != null) {
                                viewId = R.id.odometerReadingLabel;
                                TextView odometerReadingLabel = (TextView) ViewBindings.findChildViewById(inflate,
                                        R.id.odometerReadingLabel);
                                if (odometerReadingLabel != null) {
                                    viewId = R.id.odometerReadingValue;
                                    TextView odometerReadingValue = (TextView) ViewBindings.findChildViewById(inflate,
                                            R.id.odometerReadingValue);
                                    if (odometerReadingValue != null) {
                                        viewId = R.id.sync_state;
                                        ImageView syncState = (ImageView) ViewBindings.findChildViewById(inflate,
                                                R.id.sync_state);
                                        if (syncState != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                            // The holder keeps the root, date range label, monthly
                                            // delta, reading value and sync icon; the divider and
                                            // the two label views are only checked for presence.
                                            StateHolder viewHolder = new StateHolder(rootLayout,
                                                    dateRangeLabel, monthlyMileageDelta,
                                                    odometerReadingValue, syncState, 16);

                                            ConstraintViewHolder holder = new ConstraintViewHolder(viewHolder);
                                            return holder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String missingId = "Missing required view with ID: ";
                String resourceName = inflate.getResources().getResourceName(viewId);
                // Reports the first missing view by its resource name, e.g. the message followed
                // by the divider's name when only the divider is absent.
                throw new NullPointerException(missingId.concat(resourceName));
            }
            default: {
                View inflate = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_participant, viewGroup, false);
                // Views are found by id and stay null if the layout lacks them; rl_data is looked
                // up but not kept.
                CardViewHolder holder = new CardViewHolder(inflate);
                holder.subtitleView = (TextView) inflate.findViewById(R.id.tv_name);
                holder.titleView = (TextView) inflate.findViewById(R.id.tv_record_time);
                holder.iconView = (ImageView) inflate.findViewById(R.id.iv_avatar);
                RelativeLayout dataLayout = (RelativeLayout) inflate.findViewById(R.id.rl_data);
                holder.cardView = (CardView) inflate.findViewById(R.id.root);
                return holder;
            }
        }
    }

    /**
     * Mode 0: no readings until items is replaced, and the Locale is kept in data for the date
     * column.
     */
    public OdometerAdapter(Context context, Locale locale) {
        this.viewType = 0;
        this.context = context;
        this.data = locale;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Mode 1: the list is copied, so later changes to the caller's list don't change the rows.
     */
    public OdometerAdapter(Context context, ArrayList items, DialogHolder holder) {
        this.viewType = 1;
        this.data = new ArrayList<>(items);
        this.context = context;
        this.items = holder;
    }
}
