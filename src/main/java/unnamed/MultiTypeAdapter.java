/*
 * One RecyclerView adapter that serves five row kinds chosen by viewType: accident entries, family
 * drivers, accident participants, photo paths and vehicles. The items and listener fields hold
 * different things per kind, so getItemCount, onCreateViewHolder and onBindViewHolder each switch
 * on viewType and cast the fields to match, and the kind-specific constructors fill them
 * consistently. For vehicles the list lives in listener and the tap listener in items, the reverse
 * of the family kind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilia.bestdriver.data.model.VehicleData;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Selects layout and binding: 0 accidents, 1 family, 2 participants, 3 photos, any other value
     * vehicles.
     */
    public final int viewType;
    /**
     * Entry list for kinds 0 to 3; for vehicles, the tap listener instead.
     */
    public Object items;
    /**
     * Invite listener for family rows; for vehicles, the vehicle list.
     */
    public Object listener;

    /**
     * Only sets the kind; items must be assigned before use, though kinds 0, 2 and 3 report zero
     * rows while items is null.
     */
    public MultiTypeAdapter(int type) {
        this.viewType = type;
    }

    @Override
    public final int getItemCount() {
        ArrayList items;
        switch (this.viewType) {
            case 0:
                items = (ArrayList) this.items;
                return items != null ? items.size() : 0;
            case 1:
                // Unlike kinds 0, 2 and 3 there is no null guard; the family constructor always
                // supplies a list.
                return ((ArrayList) this.items).size();
            case 2:
                items = (ArrayList) this.items;
                return items != null ? items.size() : 0;
            case 3:
                items = (ArrayList) this.items;
                return items != null ? items.size() : 0;
            default:
                // Vehicle rows are counted from the list held in listener.
                return ((List) this.listener).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder boundsHolder, int i) {
        switch (this.viewType) {
            case 0:
                AccidentViewHolder accidentViewHolder = (AccidentViewHolder) boundsHolder;
                MapMarkerData mapMarkerData = (MapMarkerData) ((ArrayList) this.items).get(i);
                Date timestamp = mapMarkerData.timestamp;
                // Shows full weekday, full month name and two-digit day in US English; a null
                // timestamp falls back to the current date.
                accidentViewHolder.dateView.setText(String.format(Locale.US, "%1$tA, %1$tB %1$td", Arrays.copyOf(new Object[]{timestamp == null ? new Date() : timestamp}, 1)));
                accidentViewHolder.timeView.setText(DateUtils.formatTime12(mapMarkerData.timestamp));
                // Row taps go to the shared click listener with code 0 and this marker.
                accidentViewHolder.root.setOnClickListener(new MultiClickListener(this, 0, mapMarkerData));
                return;
            case 1:
                FamilyViewHolder familyViewHolder = (FamilyViewHolder) boundsHolder;
                DriverData driverData = (DriverData) ((ArrayList) this.items).get(i);
                FamilyBinding familyBinding = familyViewHolder.binding;
                familyBinding.nameText.setText(driverData.getFirstName() + " " + driverData.getLastName());
                familyViewHolder.binding.phoneText.setText(driverData.getCellNumber());
                String driverGuid = driverData.getDriverGuid();
                FeatureFlags3.getInstance();
                // A row whose GUID matches the app's user data shows only the pending label; 4 is
                // INVISIBLE and 0 VISIBLE, so hidden badges keep their space.
                if (Intrinsics.areEqual(driverGuid, AppServices.userData.getDriverGuid())) {
                    familyViewHolder.binding.primaryBadge.setVisibility(4);
                    familyViewHolder.binding.activeBadge.setVisibility(4);
                    familyViewHolder.binding.pendingLabel.setVisibility(0);
                    return;
                } else if (driverData.isActive()) {
                    familyViewHolder.binding.primaryBadge.setVisibility(4);
                    familyViewHolder.binding.activeBadge.setVisibility(0);
                    familyViewHolder.binding.pendingLabel.setVisibility(4);
                    return;
                } else {
                    // Inactive drivers get the invite listener; setting the lowest dirty bit under
                    // the binding's lock, notifying the change and requesting a rebind make the
                    // binding pick it up.
                    DeviceStore inviteListener = (DeviceStore) this.listener;
                    ListItemFamilyBinding familyBindingImpl = (ListItemFamilyBinding) familyViewHolder.binding;
                    familyBindingImpl.listener = inviteListener;
                    synchronized (familyBindingImpl) {
                        familyBindingImpl.dirtyFlags |= 1L;
                    }
                    familyBindingImpl.notifyPropertyChanged(4);
                    familyBindingImpl.requestRebind();
                    return;
                }
            case 2:
                ParticipantReviewHolder participantReviewHolder = (ParticipantReviewHolder) boundsHolder;
                AccidentItem accidentItem = (AccidentItem) ((ArrayList) this.items).get(i);
                // Each licence side hides its placeholder and overlay (GONE) only when a path
                // exists; otherwise those views are left as they are.
                if (accidentItem.frontLicensePath != null) {
                    participantReviewHolder.frontImage.setImageURI(AppUtils.toUri(accidentItem.frontLicensePath));
                    participantReviewHolder.frontPlaceholder.setVisibility(8);
                    participantReviewHolder.frontOverlay.setVisibility(8);
                }
                if (accidentItem.backLicensePath != null) {
                    participantReviewHolder.backImage.setImageURI(AppUtils.toUri(accidentItem.backLicensePath));
                    participantReviewHolder.backPlaceholder.setVisibility(8);
                    participantReviewHolder.backOverlay.setVisibility(8);
                }
                participantReviewHolder.card.setTitle(accidentItem.firstName + " " + accidentItem.lastName);
                // The card click passes code 2 and the item to the shared click listener.
                participantReviewHolder.card.setOnClickListener(new MultiClickListener(this, 2, accidentItem));
                return;
            case 3:
                String str = (String) ((ArrayList) this.items).get(i);
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) boundsHolder;
                photoViewHolder.image.setImageURI(AppUtils.toUri(str));
                // Photo taps pass code 4 and the path to the shared click listener.
                photoViewHolder.image.setOnClickListener(new MultiClickListener(this, 4, str));
                return;
            default:
                CarIconViewHolder carIconViewHolder = (CarIconViewHolder) boundsHolder;
                VehicleData vehicleData = (VehicleData) ((List) this.listener).get(i);
                VehicleItemBinding itemBindingImpl = (VehicleItemBinding) carIconViewHolder.binding;
                // Sets the vehicle ID and marks the binding dirty the same way as the family row,
                // so the next rebind shows it.
                itemBindingImpl.text = vehicleData.getId();
                synchronized (itemBindingImpl) {
                    itemBindingImpl.dirtyFlags = 1L | itemBindingImpl.dirtyFlags;
                }
                itemBindingImpl.notifyPropertyChanged(6);
                itemBindingImpl.requestRebind();
                // A camera feature flag decides whether the row shows its image, is clickable and
                // has the tap listener bound; with the flag off the listener is unbound.
                if (((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().settings.featureFlags.enabled) {
                    carIconViewHolder.binding.bind((ComponentListener) this.items);
                    carIconViewHolder.binding.image.setVisibility(0);
                    carIconViewHolder.binding.root.setClickable(true);
                } else {
                    carIconViewHolder.binding.bind(null);
                    carIconViewHolder.binding.image.setVisibility(4);
                    carIconViewHolder.binding.root.setClickable(false);
                }
                carIconViewHolder.binding.label.setText("");
                Intrinsics.checkNotNullExpressionValue((Context) AppContainer.getInstance().context, "getAppContext(...)");
                // The label uses the vehicle name if non-empty, else year and make joined by one
                // space when both are non-empty, else a localized fallback string.
                carIconViewHolder.binding.label.setText((vehicleData.getName() == null || vehicleData.getName().length() == 0) ? (vehicleData.getDetails().getYear() == null || vehicleData.getDetails().getYear().length() == 0 || vehicleData.getDetails().getMake() == null || vehicleData.getDetails().getMake().length() == 0) ? ServiceLocator.getRetryPolicy().getString(R.string.vehicle_details_screen_overview_card_year_make_label) : Strings.join(vehicleData.getDetails().getYear(), " ", vehicleData.getDetails().getMake()) : vehicleData.getName());
                // The default image URL is used only when the vehicle has one and the legacy
                // vehicle-info flag is on; otherwise null goes to the URI parser.
                String defaultImage = (vehicleData.getDefaultImage().isEmpty() || !((FeatureFlags) AppContainer.getInstance().featureFlags).showLegacyVehicleInfo) ? null : vehicleData.getDefaultImage().getUrl();
                carIconViewHolder.binding.photo.setImageURI(AppUtils2.parseImageUri(this, defaultImage), carIconViewHolder.binding.rootView.getContext());
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Accident rows look up their date, time and root views once here, so binding
                // reuses them without searching the layout.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_policy_accident, viewGroup, false);
                AccidentViewHolder accidentViewHolder = new AccidentViewHolder(inflate);
                accidentViewHolder.dateView = (TextView) inflate.findViewById(R.id.tv_accident_date);
                accidentViewHolder.timeView = (TextView) inflate.findViewById(R.id.tv_accident_time);
                accidentViewHolder.root = (RelativeLayout) inflate.findViewById(R.id.root);
                return accidentViewHolder;
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Family and vehicle rows inflate through data binding; the result must be
                // non-null.
                FamilyBinding familyBinding = (FamilyBinding) ViewBindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_family, viewGroup, false);
                Intrinsics.checkNotNull(familyBinding);
                return new FamilyViewHolder(familyBinding);
            case 2:
                return new ParticipantReviewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_participant_review, viewGroup, false));
            case 3:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
                PhotoViewHolder photoViewHolder = new PhotoViewHolder(inflate2);
                photoViewHolder.image = (ImageView) inflate2.findViewById(R.id.iv_photo);
                return photoViewHolder;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemBinding itemBinding = (ItemBinding) ViewBindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.fragment_vehicle, viewGroup, false);
                Intrinsics.checkNotNull(itemBinding);
                return new CarIconViewHolder(itemBinding);
        }
    }

    /**
     * Family constructor: kind 1 with an empty list to fill and the invite listener, which must be
     * non-null.
     */
    public MultiTypeAdapter(DeviceStore onInviteTappedListener) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(onInviteTappedListener, "onInviteTappedListener");
        this.listener = onInviteTappedListener;
        this.items = new ArrayList();
    }

    /**
     * Vehicle constructor: kind 4 falls into the default branches; the tap listener is stored in
     * items and an empty vehicle list in listener.
     */
    public MultiTypeAdapter(ComponentListener onVehicleTappedListener) {
        this.viewType = 4;
        Intrinsics.checkNotNullParameter(onVehicleTappedListener, "onVehicleTappedListener");
        this.items = onVehicleTappedListener;
        this.listener = new ArrayList();
    }

    /**
     * Photo constructor: kind 3 with its own copy of the given paths, so later changes to the
     * caller's list don't show.
     */
    public MultiTypeAdapter(List list) {
        this.viewType = 3;
        this.items = new ArrayList(list);
    }
}
