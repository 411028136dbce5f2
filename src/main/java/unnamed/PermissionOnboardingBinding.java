/*
 * Binds the permission onboarding screen to a PermissionFlowViewModel. The constructor gathers the
 * layout's views into a 36-slot array and checks the included location permission layout. It also
 * creates seven click dispatchers, each with an index that picks a branch of onItemClick. Pending
 * redraws live as bits in dirtyFlags: onFieldChange sets the bit of one observed permission state,
 * and invalidateAll sets the full-rebind bit. executeBindings takes and clears those bits, then
 * updates switch state, clickability, row visibility, listeners and texts. Clicks come back
 * through onItemClick, which asks the view model to navigate, refresh permission statuses or act
 * on the background location popup.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;

import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

public final class PermissionOnboardingBinding extends ViewBindingBase2 implements ClickHandler3 {

    /**
     * Maps view IDs to slots 14 to 35 of the array that mapBindings fills, and the constructor
     * reads each view back by that slot, so the two must agree. For example, R.id.action_bar lands
     * in slot 15, which becomes the DefaultActionBar argument. R.id.location_permission_layout
     * lands in slot 14, which goes through bindLocationPermissionLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.location_permission_layout, 14);
        viewIndexMap.put(R.id.action_bar, 15);
        viewIndexMap.put(R.id.uper_lay, 16);
        viewIndexMap.put(R.id.bottom_lay, 17);
        viewIndexMap.put(R.id.preview_hint, 18);
        viewIndexMap.put(R.id.title_lay, 19);
        viewIndexMap.put(R.id.preview_hint_explanation_title, 20);
        viewIndexMap.put(R.id.mid_lay, 21);
        viewIndexMap.put(R.id.hint_layout_pre_q, 22);
        viewIndexMap.put(R.id.card_view_hint, 23);
        viewIndexMap.put(R.id.textView10, 24);
        viewIndexMap.put(R.id.textView20, 25);
        viewIndexMap.put(R.id.imageView7, 26);
        viewIndexMap.put(R.id.hint_layout_post_q, 27);
        viewIndexMap.put(R.id.l5, 28);
        viewIndexMap.put(R.id.l1, 29);
        viewIndexMap.put(R.id.l3, 30);
        viewIndexMap.put(R.id.textView21, 31);
        viewIndexMap.put(R.id.textView7, 32);
        viewIndexMap.put(R.id.textView8, 33);
        viewIndexMap.put(R.id.imageView12, 34);
        viewIndexMap.put(R.id.btn_lay, 35);
    }

    /**
     * Holds one dispatcher per clickable control, each carrying the index that onItemClick
     * switches on; for example, phonePermissionListener uses 1 and popupDismissListener uses 6.
     */
    public final OnClickDispatcher fullLocationListener;
    public final OnClickDispatcher locationChoiceListener;
    public final OnClickDispatcher activityPermissionListener;
    public final OnClickDispatcher phonePermissionListener;
    public final OnClickDispatcher nearbyDevicesListener;
    public final OnClickDispatcher postNotificationListener;
    public final OnClickDispatcher popupDismissListener;
    /**
     * Holds the pending-redraw bits. Bits 0x1 to 0x10 are the five observed states in registration
     * order 0 to 4 (full location, nearby devices, phone, activity, notification), and 0x40 asks
     * for a full rebind. The field starts at -1 with every bit set and is read and written under
     * the lock on this.
     */
    public long dirtyFlags = -1L;
    /**
     * Kept in its own field because the parent's arguments do not include it; its text is set only
     * on a full rebind.
     */
    public final TextView descriptionText;

    public PermissionOnboardingBinding(View anchor) {
        // mapBindings collects the views under anchor into 36 slots, placing the IDs listed in
        // viewIndexMap at their mapped slots.
        this(anchor, ViewDataBinding.mapBindings(anchor, 36, null, viewIndexMap));
    }

    private PermissionOnboardingBinding(View anchor, Object[] views) {
        // Each view is cast by slot number, so a wrong slot or a view of another type in the
        // layout fails here with ClassCastException. Slot 14 goes through
        // bindLocationPermissionLayout instead of a plain cast.
        super(null, anchor, (DefaultActionBar) views[15], (SwitchCompat) views[4], (LinearLayout) views[5],
                (SwitchCompat) views[6], (Button) views[11], (Button) views[13], (LinearLayout) views[27],
                (LinearLayout) views[22], (LinearLayout) views[12], bindLocationPermissionLayout(views[14]),
                (SwitchCompat) views[9], (RelativeLayout) views[21], (LinearLayout) views[7],
                (SwitchCompat) views[8], (SwitchCompat) views[2], (LinearLayout) views[3],
                (FrameLayout) views[18], (TextView) views[20], (TextView) views[10]);
        // Clears the tag on each bound view and on the root FrameLayout in slot 0 once the views
        // have been located.
        this.activitySwitch.setTag(null);
        this.nearbyDevicesLayout.setTag(null);
        this.nearbyDevicesSwitch.setTag(null);
        this.popupDismissButton.setTag(null);
        this.locationChoiceButton.setTag(null);
        this.popupButtonLayout.setTag(null);
        this.fullLocationSwitch.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        this.descriptionText = (TextView) views[1];
        this.descriptionText.setTag(null);
        this.notificationLayout.setTag(null);
        this.notificationSwitch.setTag(null);
        this.phoneSwitch.setTag(null);
        this.activityLayout.setTag(null);
        this.popupText.setTag(null);
        setRootTag(anchor);
        // The first argument is the click index that onItemClick switches on. It must stay unique
        // per listener and match the case that handles it.
        this.fullLocationListener = new OnClickDispatcher(5, 1, this);
        this.phonePermissionListener = new OnClickDispatcher(1, 1, this);
        this.postNotificationListener = new OnClickDispatcher(4, 1, this);
        this.locationChoiceListener = new OnClickDispatcher(7, 1, this);
        this.nearbyDevicesListener = new OnClickDispatcher(3, 1, this);
        this.popupDismissListener = new OnClickDispatcher(6, 1, this);
        this.activityPermissionListener = new OnClickDispatcher(2, 1, this);
        // invalidateAll sets bit 0x40, which every mask in executeBindings includes. The first
        // pass therefore sets all switches, visibility, listeners and texts.
        invalidateAll();
    }

    // Binds the included location permission layout; fails when one of its required views is missing.
    private static LocationPermissionLayoutBinding bindLocationPermissionLayout(Object included) {
        // When no included layout sits in slot 14, the method returns null without checking
        // anything.
        if (included == null) {
            return null;
        }
        View root = (View) included;
        int id;
        // Each lookup stores its ID in id before testing, and a null result breaks out of the
        // labelled block. The throw below then names the first missing child in this order. Only
        // four of the views found are kept in the binding; the rest are checked for presence only.
        check: {
            id = R.id.imageView13;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.imageView18;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.imageView19;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.ob_perm_bg_loc_all_time;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.ob_perm_bg_loc_deny;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.ob_perm_bg_loc_one_time;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.ob_perm_bg_loc_while_use;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.ph_hand_image;
            ImageView handImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (handImage == null) {
                break check;
            }
            id = R.id.ph_text;
            TextView text = (TextView) ViewBindings.findChildViewById(root, id);
            if (text == null) {
                break check;
            }
            id = R.id.ph_title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break check;
            }
            id = R.id.ph_toggle_image;
            ImageView toggleImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (toggleImage == null) {
                break check;
            }
            id = R.id.textView15;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.textView25;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.textView26;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.textView27;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.textView28;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.textView29;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            id = R.id.textView30;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break check;
            }
            LocationPermissionLayoutBinding binding = new LocationPermissionLayoutBinding();
            binding.handImage = handImage;
            binding.text = text;
            binding.title = title;
            binding.toggleImage = toggleImage;
            return binding;
        }
        // Reached only through a break; getResourceName turns the failing ID into its resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any redraw bit is set, including the initial -1 and the 0x40 set by
            // invalidateAll.
            return this.dirtyFlags == 0 ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them: any single-state bits already set are
            // dropped, since 0x40 alone selects every group in executeBindings.
            this.dirtyFlags = 64;
        }
        // requestRebind is called after the synchronized block, so the lock is not held while the
        // rebind is requested.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int index2, Object obj) {
        // Turns an observed-state index into its bit, 1 << index. Index 3, the activity state
        // registered in executeBindings, gives 0x8, which the 0x68 mask uses to refresh
        // activitySwitch. Indexes outside 0 to 4 return false.
        long flag;
        switch (index) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            default:
                return false;
        }
        boolean changed = false;
        // Only a change reported with index2 equal to 0 marks the state dirty; any other value
        // returns false and leaves dirtyFlags unchanged.
        if (index2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= flag;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the bits in one locked step, so a change reported while this pass runs
        // sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PermissionFlowViewModel viewModel = this.viewModel;
        int nearbyVisibility;
        int notificationVisibility;
        int activityVisibility;
        boolean fullLocationChecked;
        boolean fullLocationClickable;
        boolean nearbyChecked;
        boolean nearbyClickable;
        boolean phoneChecked;
        boolean phoneClickable;
        boolean activityChecked;
        boolean activityClickable;
        boolean notificationChecked;
        boolean notificationClickable;
        // The mask 0x7f covers bits 0x1 to 0x40. When none of them is set, every local takes its
        // default and each apply step below is skipped by its own mask.
        if ((0x7fL & dirty) != 0L) {
            // Bit 0x40 marks a full rebind: the SDK level decides which permission rows are visible.
            if ((dirty & 0x60L) != 0L) {
                boolean atLeast33;
                boolean atLeast29;
                boolean atLeast31;
                // Without a view model every SDK test is false, so all three optional rows become
                // GONE.
                if (viewModel != null) {
                    int sdk = Build.VERSION.SDK_INT;
                    atLeast33 = sdk >= 33;
                    atLeast29 = sdk >= 29;
                    atLeast31 = sdk >= 31;
                } else {
                    atLeast31 = false;
                    atLeast33 = false;
                    atLeast29 = false;
                }
                dirty |= atLeast33 ? 1024L : 512L;
                dirty |= atLeast29 ? 4096L : 2048L;
                dirty |= atLeast31 ? 256L : 128L;
                // The values are View.VISIBLE (0) and View.GONE (8). For example, on SDK 31 the
                // activity and nearby devices rows show and the notification row is gone; on SDK
                // 28 all three are gone.
                notificationVisibility = atLeast33 ? 0 : 8;
                activityVisibility = atLeast29 ? 0 : 8;
                nearbyVisibility = atLeast31 ? 0 : 8;
            } else {
                nearbyVisibility = 0;
                notificationVisibility = 0;
                activityVisibility = 0;
            }
            // Full location shows the pattern every state block follows. Mask 0x61 fires on the
            // state's own bit 0x1 or on a rebind bit. updateLiveDataRegistration(0, data) observes
            // the state under index 0, which onFieldChange maps back to 0x1. A null view model,
            // state or value counts as unchecked, and a checked switch is made unclickable.
            if ((dirty & 0x61L) != 0L) {
                EventBuffer data = viewModel != null ? viewModel.fullLocationState : null;
                updateLiveDataRegistration(0, data);
                Boolean value = data != null ? (Boolean) data.getValue() : null;
                fullLocationChecked = value != null && value;
                fullLocationClickable = !fullLocationChecked;
            } else {
                fullLocationChecked = false;
                fullLocationClickable = false;
            }
            // Nearby devices uses registration index 1, which is bit 0x2.
            if ((dirty & 0x62L) != 0L) {
                EventBuffer data = viewModel != null ? viewModel.nearbyDevicesState : null;
                updateLiveDataRegistration(1, data);
                Boolean value = data != null ? (Boolean) data.getValue() : null;
                nearbyChecked = value != null && value;
                nearbyClickable = !nearbyChecked;
            } else {
                nearbyChecked = false;
                nearbyClickable = false;
            }
            // Phone uses registration index 2, which is bit 0x4.
            if ((dirty & 0x64L) != 0L) {
                EventBuffer data = viewModel != null ? viewModel.phoneState : null;
                updateLiveDataRegistration(2, data);
                Boolean value = data != null ? (Boolean) data.getValue() : null;
                phoneChecked = value != null && value;
                phoneClickable = !phoneChecked;
            } else {
                phoneChecked = false;
                phoneClickable = false;
            }
            // Activity uses registration index 3, which is bit 0x8.
            if ((dirty & 0x68L) != 0L) {
                EventBuffer data = viewModel != null ? viewModel.activityState : null;
                updateLiveDataRegistration(3, data);
                Boolean value = data != null ? (Boolean) data.getValue() : null;
                activityChecked = value != null && value;
                activityClickable = !activityChecked;
            } else {
                activityChecked = false;
                activityClickable = false;
            }
            // Notification uses registration index 4, which is bit 0x10.
            if ((dirty & 0x70L) != 0L) {
                EventBuffer data = viewModel != null ? viewModel.notificationState : null;
                updateLiveDataRegistration(4, data);
                Boolean value = data != null ? (Boolean) data.getValue() : null;
                notificationChecked = value != null && value;
                notificationClickable = !notificationChecked;
            } else {
                notificationClickable = false;
                notificationChecked = false;
            }
        } else {
            // These defaults are never applied, because every apply mask below lies inside 0x7f
            // and so is skipped as well.
            nearbyChecked = false;
            notificationChecked = false;
            activityClickable = false;
            nearbyVisibility = 0;
            activityChecked = false;
            nearbyClickable = false;
            fullLocationChecked = false;
            notificationVisibility = 0;
            activityVisibility = 0;
            phoneChecked = false;
            fullLocationClickable = false;
            phoneClickable = false;
            notificationClickable = false;
        }
        // Each apply step uses the same mask as the block that computed its values, so it writes
        // only values from this pass. setChecked runs only when the switch shows a different
        // state, and the click listener is attached again on every such pass.
        if ((dirty & 0x68L) != 0L) {
            if (this.activitySwitch.isChecked() != activityChecked) {
                this.activitySwitch.setChecked(activityChecked);
            }
            this.activitySwitch.setOnClickListener(this.activityPermissionListener);
            this.activitySwitch.setClickable(activityClickable);
        }
        // Visibility is written only when it was computed; otherwise the rows keep their previous
        // visibility.
        if ((dirty & 0x60L) != 0L) {
            this.nearbyDevicesLayout.setVisibility(nearbyVisibility);
            this.notificationLayout.setVisibility(notificationVisibility);
            this.activityLayout.setVisibility(activityVisibility);
        }
        if ((0x62L & dirty) != 0L) {
            if (this.nearbyDevicesSwitch.isChecked() != nearbyChecked) {
                this.nearbyDevicesSwitch.setChecked(nearbyChecked);
            }
            this.nearbyDevicesSwitch.setOnClickListener(this.nearbyDevicesListener);
            this.nearbyDevicesSwitch.setClickable(nearbyClickable);
        }
        // Sets the listeners and texts that depend on no observed state, and only on a full
        // rebind. Both texts format a string resource with the short app name as its argument.
        if ((0x40L & dirty) != 0L) {
            this.popupDismissButton.setOnClickListener(this.popupDismissListener);
            this.locationChoiceButton.setOnClickListener(this.locationChoiceListener);
            TextViewBindingAdapter.setText(this.descriptionText, this.descriptionText.getResources().getString(R.string.onboarding_permission_dscription_text, this.descriptionText.getResources().getString(R.string.common_app_name_short)));
            TextViewBindingAdapter.setText(this.popupText, this.popupText.getResources().getString(R.string.onboarding_permission_bg_location_explanation_popup_text, this.popupText.getResources().getString(R.string.common_app_name_short)));
        }
        if ((dirty & 0x61L) != 0L) {
            if (this.fullLocationSwitch.isChecked() != fullLocationChecked) {
                this.fullLocationSwitch.setChecked(fullLocationChecked);
            }
            this.fullLocationSwitch.setOnClickListener(this.fullLocationListener);
            this.fullLocationSwitch.setClickable(fullLocationClickable);
        }
        if ((0x70L & dirty) != 0L) {
            if (this.notificationSwitch.isChecked() != notificationChecked) {
                this.notificationSwitch.setChecked(notificationChecked);
            }
            this.notificationSwitch.setOnClickListener(this.postNotificationListener);
            this.notificationSwitch.setClickable(notificationClickable);
        }
        if ((dirty & 0x64L) != 0L) {
            if (this.phoneSwitch.isChecked() != phoneChecked) {
                this.phoneSwitch.setChecked(phoneChecked);
            }
            this.phoneSwitch.setOnClickListener(this.phonePermissionListener);
            this.phoneSwitch.setClickable(phoneClickable);
        }
    }

    @Override
    public final void onItemClick(View view, int index) {
        // index comes from the dispatcher that was clicked: 1 phone, 2 activity, 3 nearby devices,
        // 4 notification, 5 full location, 6 popup dismiss, 7 location choice.
        switch (index) {
            // Cases 1 to 5 share one pattern, and the view must be a CompoundButton.
            // CompoundButton toggles itself before calling its click listener, so isChecked reads
            // the new state. Navigation to the permission's screen happens only when the switch
            // was just turned on and is still clickable, and refreshPermissionStatuses runs either
            // way.
            case 1: {
                PermissionFlowViewModel permissionFlowViewModel = this.viewModel;
                if (permissionFlowViewModel != null) {
                    Intrinsics.checkParameterIsNotNull(view, "switch");
                    CompoundButton switchButton = (CompoundButton) view;
                    if (switchButton.isChecked() && switchButton.isClickable()) {
                        permissionFlowViewModel.navigate(permissionFlowViewModel.onboardingScreenManager.findByPermissionType(PermissionType.Phone_Permission));
                    }
                    permissionFlowViewModel.refreshPermissionStatuses();
                }
                break;
            }
            case 2: {
                PermissionFlowViewModel permissionFlowViewModel2 = this.viewModel;
                if (permissionFlowViewModel2 != null) {
                    Intrinsics.checkParameterIsNotNull(view, "switch");
                    CompoundButton switchButton2 = (CompoundButton) view;
                    if (switchButton2.isChecked() && switchButton2.isClickable()) {
                        permissionFlowViewModel2.navigate(permissionFlowViewModel2.onboardingScreenManager.findByPermissionType(PermissionType.Activity_Permission));
                    }
                    permissionFlowViewModel2.refreshPermissionStatuses();
                }
                break;
            }
            case 3: {
                PermissionFlowViewModel permissionFlowViewModel3 = this.viewModel;
                if (permissionFlowViewModel3 != null) {
                    Intrinsics.checkParameterIsNotNull(view, "switch");
                    CompoundButton switchButton3 = (CompoundButton) view;
                    if (switchButton3.isChecked() && switchButton3.isClickable()) {
                        permissionFlowViewModel3.navigate(permissionFlowViewModel3.onboardingScreenManager.findByPermissionType(PermissionType.Nearby_Devices_Permission));
                    }
                    permissionFlowViewModel3.refreshPermissionStatuses();
                }
                break;
            }
            case 4: {
                PermissionFlowViewModel permissionFlowViewModel4 = this.viewModel;
                if (permissionFlowViewModel4 != null) {
                    Intrinsics.checkParameterIsNotNull(view, "switch");
                    CompoundButton switchButton4 = (CompoundButton) view;
                    if (switchButton4.isChecked() && switchButton4.isClickable()) {
                        permissionFlowViewModel4.navigate(permissionFlowViewModel4.onboardingScreenManager.findByPermissionType(PermissionType.Post_Notification_Permission));
                    }
                    permissionFlowViewModel4.refreshPermissionStatuses();
                }
                break;
            }
            case 5: {
                PermissionFlowViewModel permissionFlowViewModel5 = this.viewModel;
                if (permissionFlowViewModel5 != null) {
                    Intrinsics.checkParameterIsNotNull(view, "switch");
                    CompoundButton switchButton5 = (CompoundButton) view;
                    if (switchButton5.isChecked() && switchButton5.isClickable()) {
                        permissionFlowViewModel5.navigate(permissionFlowViewModel5.onboardingScreenManager.findByPermissionType(PermissionType.Full_Location_Permission));
                    }
                    permissionFlowViewModel5.refreshPermissionStatuses();
                }
                break;
            }
            // Marks the flow initialized, hides the popup and moves to the next screen chosen by
            // onboardingScreenManager.
            case 6: {
                PermissionFlowViewModel permissionFlowViewModel6 = this.viewModel;
                if (permissionFlowViewModel6 != null) {
                    permissionFlowViewModel6.initialized.set(true);
                    permissionFlowViewModel6.dismissPopup();
                    permissionFlowViewModel6.navigate(permissionFlowViewModel6.onboardingScreenManager.findNext());
                }
                break;
            }
            case 7: {
                PermissionFlowViewModel permissionFlowViewModel7 = this.viewModel;
                if (permissionFlowViewModel7 != null) {
                    // The popup state is read before it is set to Hide, so the branch below
                    // follows the popup that was showing. A null state maps to -1 and requests
                    // nothing. Mapped values 1 and 2 request LocationFull and LocationBg; any
                    // other value only hides the popup and sets backgroundRequested.
                    MultiModeLiveData multiModeLiveData = permissionFlowViewModel7.dialogState;
                    PopupState value = (PopupState) multiModeLiveData.getValue();
                    multiModeLiveData.setValue(PopupState.Hide);
                    permissionFlowViewModel7.backgroundRequested.set(true);
                    int mapped = value == null ? -1 : PopupStateWhenMappings.$EnumSwitchMapping$0[value.ordinal()];
                    MultiModeLiveData locationRequest = permissionFlowViewModel7.locationRequest;
                    if (mapped == 1) {
                        PermissionType permissionType6 = PermissionType.Phone_Permission;
                        locationRequest.setValue(LocationRequestType.LocationFull);
                    } else if (mapped == 2) {
                        PermissionType permissionType7 = PermissionType.Phone_Permission;
                        locationRequest.setValue(LocationRequestType.LocationBg);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
