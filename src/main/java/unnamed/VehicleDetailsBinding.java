/*
 * Data binding for the vehicle details screen. The constructor maps the layout's 59 views into an
 * array, passes the ones the base binding keeps by index, and creates one click callback. Pending
 * work is a bit mask guarded by this object's lock. executeBindings takes and clears the mask and,
 * when bit 2 is set, attaches the callback to the chevron image. A click then logs an analytics
 * event and posts a VehicleImageAction for the current vehicle data to the view model's actions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.utils.UnderlinedText;
import com.privilia.views.DefaultActionBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.targatelematics.targadrive.R;

public final class VehicleDetailsBinding extends PolicyAgentBinding implements ClickHandler3 {
    /**
     * A single listener instance, created with this binding as its handler and reused on every
     * bind.
     */
    public final OnClickDispatcher clickCallback;
    public VehicleDetailsViewModel viewModel;
    /**
     * -1 sets every bit until invalidateAll in the constructor narrows the mask to 2.
     */
    public long pendingFlags = -1L;

    public VehicleDetailsBinding(View root) {
        // The 59 slots are indices 0 to 58. viewIndexById assigns slots 2 to 58 by view id, and
        // slots 0 and 1 have no entry there.
        this(
                root,
                mapBindings(
                        root,
                        59,
                        null,
                        viewIndexById)
        );
    }

    private VehicleDetailsBinding(
            View root,
            Object[] views) {
        // Each index must match that view's slot in viewIndexById; for example, views[2] is the
        // action_bar view and views[58] the suspended_overlay one. A cast that does not fit the
        // view throws ClassCastException at construction.
        super(
                null,
                root,
                (DefaultActionBar) views[2],
                (View) views[18],
                (ImageView) views[55],
                (LinearLayout) views[54],
                (TextView) views[56],
                (ImageView) views[8],
                (LinearLayout) views[14],
                (ImageView) views[1],
                (ConstraintLayout) views[19],
                (TextView) views[21],
                (ConstraintLayout) views[0],
                (TextView) views[43],
                (TextView) views[35],
                (TextView) views[39],
                (ImageView) views[28],
                (ConstraintLayout) views[25],
                (TextView) views[27],
                (ConstraintLayout) views[45],
                (TextView) views[52],
                (ConstraintLayout) views[30],
                (ConstraintLayout) views[3],
                (CardView) views[58],
                (CardView) views[29],
                (SimpleDraweeView) views[11],
                (CardView) views[9],
                (TextView) views[15],
                (TextView) views[17],
                (ConstraintLayout) views[22],
                (TextView) views[24],
                (UnderlinedText) views[57]
        );
        this.chevronImage.setTag((Object) null);
        this.detailsLayout.setTag((Object) null);
        this.setRootTag(root);
        // Created before invalidateAll, so the first executeBindings already has a listener to
        // attach.
        this.clickCallback = new OnClickDispatcher(1, 1, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under the lock keeps any flag set by invalidateAll during this pass
        // for the next pass, instead of losing it.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // Bit 2 is the only flag checked, and only invalidateAll sets it, so the listener is
        // attached on the first pass and after each full invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            this.chevronImage.setOnClickListener(this.clickCallback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after each invalidateAll, until executeBindings clears
            // the mask.
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }

        // The rebind is requested outside the lock, after the flag is set, so the scheduled pass
        // sees bit 2.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void onItemClick(View view, int sourceId) {
        VehicleDetailsViewModel model = this.viewModel;
        // With no view model set, a tap does nothing, not even logging.
        if (model != null) {
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // Each tap logs once, before the action is posted.
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "vehicle_details", "digital_glovebox", "tap", "update_image_tapped");
            // The action carries the vehicle data current at tap time. This is the live data's
            // value, which may be null.
            VehicleImageAction action = new VehicleImageAction(model, (VehicleData) model.vehicleData.getValue());
            model.actions.post(action);
        }

    }

    /**
     * Maps a view id to its slot in the views array. It is filled once, in the static block below.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        // Slots 4 to 7, 10, 12, 13, 16, 20, 23, 26, 31 to 34, 36 to 38, 40 to 42, 44, 46 to 51 and
        // 53 are mapped here but not passed to the base binding.
        viewIndexById.put(R.id.action_bar, 2);
        viewIndexById.put(R.id.suspended_layout, 3);
        viewIndexById.put(R.id.top_divider_up, 4);
        viewIndexById.put(R.id.suspended_text, 5);
        viewIndexById.put(R.id.top_divider_down, 6);
        viewIndexById.put(R.id.car_image_wrapper, 7);
        viewIndexById.put(R.id.car_image, 8);
        viewIndexById.put(R.id.vehicle_inner_card, 9);
        viewIndexById.put(R.id.vehicle_image_wrapper, 10);
        viewIndexById.put(R.id.vehicle_image, 11);
        viewIndexById.put(R.id.imageView5, 12);
        viewIndexById.put(R.id.first_paragraph_card, 13);
        viewIndexById.put(R.id.card_info_layout, 14);
        viewIndexById.put(R.id.vehicle_model, 15);
        viewIndexById.put(R.id.below_model, 16);
        viewIndexById.put(R.id.vehicle_year, 17);
        viewIndexById.put(R.id.below_year, 18);
        viewIndexById.put(R.id.chassis_cl, 19);
        viewIndexById.put(R.id.chassis_label, 20);
        viewIndexById.put(R.id.chassis_text, 21);
        viewIndexById.put(R.id.vin_ll, 22);
        viewIndexById.put(R.id.vin_label, 23);
        viewIndexById.put(R.id.vin_text, 24);
        viewIndexById.put(R.id.license_ll, 25);
        viewIndexById.put(R.id.license_ll_label, 26);
        viewIndexById.put(R.id.license_text, 27);
        viewIndexById.put(R.id.licens_plate_pencil, 28);
        viewIndexById.put(R.id.tag_section, 29);
        viewIndexById.put(R.id.second_paragraph_ll, 30);
        viewIndexById.put(R.id.second_paragraph_card, 31);
        viewIndexById.put(R.id.second_paragraph_cl, 32);
        viewIndexById.put(R.id.last_mileage_reading_ll, 33);
        viewIndexById.put(R.id.last_mileage_reading_label, 34);
        viewIndexById.put(R.id.last_mileage_reading_text, 35);
        viewIndexById.put(R.id.below_last_mileage_reading, 36);
        viewIndexById.put(R.id.last_updated_ll, 37);
        viewIndexById.put(R.id.last_updated_label, 38);
        viewIndexById.put(R.id.last_updated_text, 39);
        viewIndexById.put(R.id.below_last_updated, 40);
        viewIndexById.put(R.id.distance_driven_last_month_ll, 41);
        viewIndexById.put(R.id.distance_driven_last_month_label, 42);
        viewIndexById.put(R.id.distance_driven_last_month_text, 43);
        viewIndexById.put(R.id.third_paragraph_card, 44);
        viewIndexById.put(R.id.mileage_report_ll, 45);
        viewIndexById.put(R.id.mileage_report, 46);
        viewIndexById.put(R.id.imageView15, 47);
        viewIndexById.put(R.id.divider_next_report_up, 48);
        viewIndexById.put(R.id.next_report_time_ll, 49);
        viewIndexById.put(R.id.next_report_time_fl, 50);
        viewIndexById.put(R.id.next_report_time_label, 51);
        viewIndexById.put(R.id.next_report_time_text, 52);
        viewIndexById.put(R.id.divider_next_report_down, 53);
        viewIndexById.put(R.id.capture_mileage_ll, 54);
        viewIndexById.put(R.id.capture_mileage_icon, 55);
        viewIndexById.put(R.id.capture_mileage_text, 56);
        viewIndexById.put(R.id.why_text, 57);
        viewIndexById.put(R.id.suspended_overlay, 58);
    }

}
