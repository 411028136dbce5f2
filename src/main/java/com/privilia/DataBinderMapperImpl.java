/*
 * Turns an inflated view plus an Android layout resource id into the data-binding object for that
 * layout. A static table first translates the resource id into a dense index from 1 to 65.
 * createHolder then checks that the view carries the exact layout tag string expected for that
 * index and picks a construction branch by the index. Simple branches pass the view straight to a
 * binding constructor. The other branches map the view tree into an index-addressed array, cast
 * each slot to a widget type, build the binding from those widgets, raise all its dirty flags,
 * clear the plain tags they read, attach the binding to the root and invalidate it. getExtraViews
 * adds one more mapper, from the AndroidX base adapters library.
 */
package com.privilia;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privilia.adapters.CustomViewPager;
import com.privilia.bestdriver.ui.view.DotView;
import com.privilia.bestdriver.ui.view.MiniChartView;
import com.privilia.bestdriver.ui.view.VirtualScrollView;
import com.privilia.bestdriver.ui.view.VirtualViewPager;
import com.privilia.bestdriver.ui.view.home.ChartView;
import com.privilia.bestdriver.ui.view.home.PagerView;
import com.privilia.main_activity.tabs.CustomSelectorLineView;
import com.privilia.views.AvatarView;
import com.privilia.views.BulletedListView;
import com.privilia.views.DefaultActionBar;
import com.privilia.views.DrivewayCardView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityEstimateRenewalDiscountBinding;
import unnamed.ActivityLicensePlateEditBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityOdometerCaptureBinding;
import unnamed.ActivityOdometerReadingBinding;
import unnamed.ActivityVehicleDetailBinding;
import unnamed.AgentCardBinding;
import unnamed.AlertItemBinding;
import unnamed.AvatarBinding;
import unnamed.BaseFragmentHomeBinding;
import unnamed.BindingListener;
import unnamed.CarConnectionCarListItemBinding;
import unnamed.CarInfoActivityBinding;
import unnamed.ChallengeHowItWorksBinding;
import unnamed.ChallengeRewardsBinding;
import unnamed.ChallengesBinding;
import unnamed.ChallengesFragmentBinding;
import unnamed.ConnectionDetectedBinding;
import unnamed.ConnectionDetectedDialogBinding;
import unnamed.ContentHistoryBinding;
import unnamed.DialogProgressBinding;
import unnamed.FragmentPolicyContactUsLayoutBinding;
import unnamed.FragmentHomeMoreTripsNeededBinding;
import unnamed.FragmentRenewalQualifyingBindingImpl;
import unnamed.DrivingScreenBinding;
import unnamed.FeedbackScreenBinding;
import unnamed.FragmentCampaignBinding;
import unnamed.FragmentGetStartedBinding;
import unnamed.FragmentGetWithRegisterBinding;
import unnamed.FragmentHomeAlertsBinding;
import unnamed.FragmentHomeLastLocationBinding;
import unnamed.FragmentHomeRewardsBinding;
import unnamed.FragmentHomeScoreBinding;
import unnamed.FragmentInfoBinding;
import unnamed.FragmentInviteFamilyBinding;
import unnamed.FragmentNewHomeDiscountBinding;
import unnamed.FragmentPolicyBinding;
import unnamed.FragmentPolicyInsuranceCardBinding;
import unnamed.FragmentPolicyReportClaimBinding;
import unnamed.FragmentPolicyVehiclesBinding;
import unnamed.FragmentRenewalPreviewBinding;
import unnamed.FragmentRoundDiscountBinding;
import unnamed.FragmentSettingsAdditionalBinding;
import unnamed.FragmentSettingsPersonalAvatarBinding;
import unnamed.FragmentSettingsPersonalBinding;
import unnamed.FragmentTripsBinding;
import unnamed.FragmentTripsScoreBinding;
import unnamed.FragmentVehicleMaintenancesBinding;
import unnamed.FragmentVehicleRecallBinding;
import unnamed.FragmentVehicleRecallsBinding;
import unnamed.FragmentVehiclesBinding;
import unnamed.HistoryListItemBinding2;
import unnamed.HomeDistractionCardBinding;
import unnamed.HomeFragmentBinding;
import unnamed.HomeQualifyingTripsBinding;
import unnamed.IncludedLayoutBinding;
import unnamed.ListItemFamilyBinding;
import unnamed.LocationCardBinding;
import unnamed.MaintenanceDetailsBinding;
import unnamed.MapOverlayBinding;
import unnamed.PercentBarBinding;
import unnamed.PermissionOnboardingBinding;
import unnamed.TripDetailBinding;
import unnamed.VehicleDetailsBinding;
import unnamed.VehicleItemBinding;
import unnamed.ViewBindingImpl;
import unnamed.ViewDataBinding;
import unnamed.ViewHolderFactory;
import unnamed.ViewRenewalDiscountAvatarBinding;

/**
 * Layout-to-binding factory driven by layout resource ids. Its only state is the static LAYOUT_IDS
 * table, which is filled once when the class loads and then read by both createHolders and
 * createHolder.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

  /**
   * Maps each layout resource id to a branch index from 1 to 65. The capacity of 65 equals the
   * number of puts in the static block, so filling it never forces the array to grow.
   * SparseIntArray.get returns 0 for a key it does not hold, which is why both lookups below treat
   * any value of 0 or less as an unknown layout.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(65);

  static {
    // Indices are consecutive and follow the alphabetical order of the layout names. Each one must
    // match a case label in createHolder. Adding a layout means a put with the next index plus a
    // new case: index 66 would compute (66 - 1) / 50 = 1 and so belongs in the second inner
    // switch.
    LAYOUT_IDS.put(R.layout.activity_estimate_renewal_discount, 1);
    LAYOUT_IDS.put(R.layout.activity_license_plate_edit, 2);
    LAYOUT_IDS.put(R.layout.activity_main, 3);
    LAYOUT_IDS.put(R.layout.activity_odometer_capture, 4);
    LAYOUT_IDS.put(R.layout.activity_odometer_reading, 5);
    // Index 6 (activity_send_feedback) is the only branch that also creates a listener, so its
    // case number and this entry must stay paired.
    LAYOUT_IDS.put(R.layout.activity_send_feedback, 6);
    LAYOUT_IDS.put(R.layout.activity_vehicle_detail, 7);
    LAYOUT_IDS.put(R.layout.avatar_view_layout, 8);
    LAYOUT_IDS.put(R.layout.base_fragment_home, 9);
    LAYOUT_IDS.put(R.layout.car_connection_car_list_item, 10);
    LAYOUT_IDS.put(R.layout.car_connection_landing_dialog_multiple, 11);
    LAYOUT_IDS.put(R.layout.car_connection_landing_dialog_single, 12);
    LAYOUT_IDS.put(R.layout.car_info_activity, 13);
    LAYOUT_IDS.put(R.layout.car_info_fragment, 14);
    LAYOUT_IDS.put(R.layout.challenge_history, 15);
    LAYOUT_IDS.put(R.layout.challenge_how_it_works, 16);
    LAYOUT_IDS.put(R.layout.challenge_rewards, 17);
    LAYOUT_IDS.put(R.layout.challenges, 18);
    LAYOUT_IDS.put(R.layout.challenges_activity, 19);
    LAYOUT_IDS.put(R.layout.content_history, 20);
    LAYOUT_IDS.put(R.layout.dialog_progress, 21);
    LAYOUT_IDS.put(R.layout.driving_screen, 22);
    LAYOUT_IDS.put(R.layout.fragment_campaign, 23);
    LAYOUT_IDS.put(R.layout.fragment_get_started, 24);
    LAYOUT_IDS.put(R.layout.fragment_get_with_register, 25);
    // fragment_home gets index 26. Its first-block neighbours fragment_home_alerts (27) and
    // fragment_home_banner (28) are separate layouts with their own tag strings.
    LAYOUT_IDS.put(R.layout.fragment_home, 26);
    LAYOUT_IDS.put(R.layout.fragment_home_alerts, 27);
    LAYOUT_IDS.put(R.layout.fragment_home_banner, 28);
    LAYOUT_IDS.put(R.layout.fragment_home_distraction, 29);
    LAYOUT_IDS.put(R.layout.fragment_home_last_location, 30);
    LAYOUT_IDS.put(R.layout.fragment_home_more_trips_needed, 31);
    LAYOUT_IDS.put(R.layout.fragment_home_qualifying, 32);
    LAYOUT_IDS.put(R.layout.fragment_home_rewards, 33);
    LAYOUT_IDS.put(R.layout.fragment_home_score, 34);
    LAYOUT_IDS.put(R.layout.fragment_info, 35);
    LAYOUT_IDS.put(R.layout.fragment_invite_family, 36);
    LAYOUT_IDS.put(R.layout.fragment_new_home_discount, 37);
    LAYOUT_IDS.put(R.layout.fragment_permissions, 38);
    LAYOUT_IDS.put(R.layout.fragment_policy, 39);
    LAYOUT_IDS.put(R.layout.fragment_policy_agent, 40);
    LAYOUT_IDS.put(R.layout.fragment_policy_contact_us_layout, 41);
    LAYOUT_IDS.put(R.layout.fragment_policy_insurance_card, 42);
    LAYOUT_IDS.put(R.layout.fragment_policy_report_claim, 43);
    LAYOUT_IDS.put(R.layout.fragment_policy_vehicles, 44);
    LAYOUT_IDS.put(R.layout.fragment_renewal_preview, 45);
    LAYOUT_IDS.put(R.layout.fragment_renewal_qualifying, 46);
    LAYOUT_IDS.put(R.layout.fragment_round_discount, 47);
    LAYOUT_IDS.put(R.layout.fragment_settings_additional, 48);
    LAYOUT_IDS.put(R.layout.fragment_settings_personal, 49);
    LAYOUT_IDS.put(R.layout.fragment_settings_personal_avatar, 50);
    // Index 51 is the first value of the second block, because (51 - 1) / 50 = 1. Every index from
    // here to 65 is dispatched by the second inner switch.
    LAYOUT_IDS.put(R.layout.fragment_trips, 51);
    LAYOUT_IDS.put(R.layout.fragment_vehicle, 52);
    LAYOUT_IDS.put(R.layout.fragment_vehicle_maintenance, 53);
    LAYOUT_IDS.put(R.layout.fragment_vehicle_maintenances, 54);
    LAYOUT_IDS.put(R.layout.fragment_vehicle_recall, 55);
    LAYOUT_IDS.put(R.layout.fragment_vehicle_recalls, 56);
    LAYOUT_IDS.put(R.layout.fragment_vehicles, 57);
    LAYOUT_IDS.put(R.layout.fragmet_trips_score, 58);
    LAYOUT_IDS.put(R.layout.history_list_item, 59);
    LAYOUT_IDS.put(R.layout.list_item_family, 60);
    LAYOUT_IDS.put(R.layout.map_legend_popup, 61);
    LAYOUT_IDS.put(R.layout.map_overlay, 62);
    LAYOUT_IDS.put(R.layout.popup_progress_dialog, 63);
    LAYOUT_IDS.put(R.layout.view_percentage_bar, 64);
    // 65 is the highest index put into the table, so the second inner switch ends at case 65 and
    // no index reaches the outer default.
    LAYOUT_IDS.put(R.layout.view_renewal_discount_avatar, 65);
  }

  /**
   * Returns a new one-element list holding the AndroidX base-adapters mapper, so that library's
   * layouts can be resolved alongside the 65 handled here. Each call allocates a fresh list and a
   * fresh mapper instance rather than sharing one.
   */
  @Override
  public final List getExtraViews() {
    // Capacity 1 matches the single add below. The list is typed to the AndroidX DataBinderMapper
    // while the method itself returns a raw List.
    final ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-view entry point keyed by a layout id. It checks the array length, the layout id and the
   * first view's tag, in that order. An empty array or an unmapped id returns null before any view
   * is read, and an untagged first view throws a RuntimeException.
   */
  @Override
  public final ViewDataBinding createHolders(final View[] views, final int layoutId) {
    // Tested first so that views[0] below is never read from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if (views.length == 0) return null;

    // An id missing from LAYOUT_IDS reads as 0 from SparseIntArray, so unknown layouts return null
    // here without their views being inspected.
    if (LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    // Only the first element's tag is examined. Later views in the array are not checked.
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  /**
   * Resolves the layout id through LAYOUT_IDS and requires a plain tag on the view. It then
   * dispatches in two stages: an outer switch on the block number (index - 1) / 50 and an inner
   * switch on the index itself. Each branch compares the tag with the exact string layout/<name>_0
   * for its layout. On a mismatch it throws IllegalArgumentException naming the layout and the
   * received tag. Unknown ids return null. A known id whose view has no tag throws
   * RuntimeException before any branch runs.
   */
  @Override
  public final ViewDataBinding createHolder(final View view, final int layoutId) {
    // check if we have the associated view
    final int targetLayoutId = LAYOUT_IDS.get(layoutId);
    // Zero means the resource id has no entry. Returning here, before the tag test, means an
    // untagged view of an unrelated layout yields null rather than an exception.
    if (targetLayoutId <= 0) {
      return null;
    }

    // check if the view has been tagged
    final Object tag = view.getTag();
    // The string comparisons in the branches put the constant on the left, so they would not fail
    // on null anyway. This explicit test separates a missing tag (RuntimeException) from a wrong
    // one (IllegalArgumentException with the tag in its message).
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }

    // layouts are handled in blocks of 50
    return switch ((targetLayoutId - 1) / 50) {
      // Block 0 covers indices 1 to 50. Index 46 gives (46 - 1) / 50 = 0 and index 50 gives 49 /
      // 50 = 0, while 51 gives 50 / 50 = 1. Subtracting 1 before dividing is what keeps index 50
      // in this block instead of the next.
      case 0 -> switch (targetLayoutId) {
        // Simple branch pattern: verify the tag, then pass the view as the binding constructor's
        // only argument. No widget slots are resolved in this method for such layouts.
        case 1 -> {
          // The expected string is the layout name with the suffix _0. A view inflated from a
          // different layout, or carrying any other tag object, fails equals and throws. The
          // message concatenates the tag, so its toString appears there.
          if (!"layout/activity_estimate_renewal_discount_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_estimate_renewal_discount is invalid. Received: " + tag);
          }
          yield new ActivityEstimateRenewalDiscountBinding(view);
        }
        case 2 -> {
          if (!"layout/activity_license_plate_edit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_license_plate_edit is invalid. Received: " + tag);
          }
          yield new ActivityLicensePlateEditBinding(view);
        }
        // Mapped branch pattern: tag check, mapBindings, one cast per slot, construct, set
        // dirtyFlags, clear plain tags, attach the binding, then invalidateAll. Each mapped branch
        // keeps this order.
        case 3 -> {
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          // Resolves the tree into an array whose slots 0 to 4 are read below, using the lookup
          // table exposed by ActivityMainBinding. Each slot is cast to the widget type expected at
          // that position. A layout edit that moves or retypes one of these views surfaces here as
          // a ClassCastException.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ActivityMainBinding.VIEWS_WITH_IDS);
          final BottomNavigationView navigation = (BottomNavigationView) bindings[2];
          final CustomSelectorLineView selectorLine = (CustomSelectorLineView) bindings[3];
          // Slot 0 holds the FrameLayout root. It is passed to the binding and also has its plain
          // tag cleared below.
          final FrameLayout rootLayout = (FrameLayout) bindings[0];
          final FrameLayout contentLayout = (FrameLayout) bindings[4];
          final CustomViewPager pager = (CustomViewPager) bindings[1];
          // The first constructor argument is null in every mapped branch. The remaining arguments
          // follow the constructor's signature, not slot order: navigation from slot 2 comes
          // before the root from slot 0.
          final ActivityMainBinding binding = new ActivityMainBinding(null, view, navigation, selectorLine, rootLayout, pager);
          // -1L sets all 64 bits, so every dirty flag the binding tracks starts raised before the
          // first invalidateAll at the end of the branch.
          binding.dirtyFlags = -1L;
          // Clears the plain tag on the root once mapping is done. The keyed tag written on the
          // next line is stored in a separate slot of the View, so clearing the plain tag first
          // does not disturb it.
          rootLayout.setTag(null);
          // Stores the binding on the view under the R.id.dataBinding key, where
          // getTag(R.id.dataBinding) can read it back.
          view.setTag(R.id.dataBinding, binding);
          // Runs last, after the flags and tags are in place, and the binding is then yielded as
          // the switch result.
          binding.invalidateAll();
          yield binding;
        }
        case 4 -> {
          if (!"layout/activity_odometer_capture_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_odometer_capture is invalid. Received: " + tag);
          }
          // Like most simple branches, the layout name and the binding class name line up here.
          // Where they differ, the tag string still decides which branch a view reaches.
          yield new ActivityOdometerCaptureBinding(view);
        }
        case 5 -> {
          if (!"layout/activity_odometer_reading_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_odometer_reading is invalid. Received: " + tag);
          }
          yield new ActivityOdometerReadingBinding(view);
        }
        case 6 -> {
          if (!"layout/activity_send_feedback_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_send_feedback is invalid. Received: " + tag);
          }
          // Uses FeedbackScreenBinding.VIEW_INDEX_BY_ID as its table. Tables belong to each
          // binding class and their field names vary (VIEWS_WITH_IDS, VIEW_INDEX_BY_ID,
          // VIEW_ID_INDEX, viewIdMap, sViewsWithIds), so each branch must keep the one it names.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, FeedbackScreenBinding.VIEW_INDEX_BY_ID);
          final DefaultActionBar actionBar = (DefaultActionBar) bindings[2];
          final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          final TextView labelText = (TextView) bindings[3];
          final EditText feedbackInput = (EditText) bindings[1];
          // Four slots are read. The action bar from slot 2, the RelativeLayout root from slot 0
          // and the input field from slot 1 go to the constructor in that order.
          final FeedbackScreenBinding binding = new FeedbackScreenBinding(null, view, actionBar, rootLayout, feedbackInput);
          // Assigns a listener, built from the value 3 and the binding itself, before the flags
          // are raised and before invalidateAll runs. No other branch assigns a listener field.
          binding.inputListener = new BindingListener(3, binding);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          // Besides the root, only the input field has its plain tag cleared here. The action bar
          // and the label text are left as they are.
          feedbackInput.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          yield binding;
        }
        case 7 -> {
          if (!"layout/activity_vehicle_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_vehicle_detail is invalid. Received: " + tag);
          }
          // The view alone goes to ActivityVehicleDetailBinding. No slot array is built for this
          // layout.
          yield new ActivityVehicleDetailBinding(view);
        }
        case 8 -> {
          if (!"layout/avatar_view_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for avatar_view_layout is invalid. Received: " + tag);
          }
          // avatar_view_layout is built as AvatarBinding from the view alone.
          yield new AvatarBinding(view);
        }
        case 9 -> {
          if (!"layout/base_fragment_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for base_fragment_home is invalid. Received: " + tag);
          }
          // base_fragment_home is built as BaseFragmentHomeBinding from the view alone.
          yield new BaseFragmentHomeBinding(view);
        }
        case 10 -> {
          if (!"layout/car_connection_car_list_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for car_connection_car_list_item is invalid. Received: " + tag);
          }
          yield new CarConnectionCarListItemBinding(view);
        }
        case 11 -> {
          if (!"layout/car_connection_landing_dialog_multiple_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for car_connection_landing_dialog_multiple is invalid. Received: " + tag);
          }
          // car_connection_landing_dialog_multiple yields ConnectionDetectedDialogBinding, while
          // the single variant in case 12 yields ConnectionDetectedBinding. Swapping these two
          // cases would pair each layout with the other's binding class.
          yield new ConnectionDetectedDialogBinding(view);
        }
        case 12 -> {
          if (!"layout/car_connection_landing_dialog_single_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for car_connection_landing_dialog_single is invalid. Received: " + tag);
          }
          yield new ConnectionDetectedBinding(view);
        }
        case 13 -> {
          if (!"layout/car_info_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for car_info_activity is invalid. Received: " + tag);
          }
          yield new CarInfoActivityBinding(view);
        }
        case 14 -> {
          if (!"layout/car_info_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for car_info_fragment is invalid. Received: " + tag);
          }
          // car_info_fragment is built as VehicleDetailsBinding from the view alone.
          yield new VehicleDetailsBinding(view);
        }
        case 15 -> {
          if (!"layout/challenge_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for challenge_history is invalid. Received: " + tag);
          }
          // challenge_history is built as LocationCardBinding. What ties the branch to its layout
          // is the tag string, not the class name.
          yield new LocationCardBinding(view);
        }
        case 16 -> {
          if (!"layout/challenge_how_it_works_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for challenge_how_it_works is invalid. Received: " + tag);
          }
          yield new ChallengeHowItWorksBinding(view);
        }
        case 17 -> {
          if (!"layout/challenge_rewards_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for challenge_rewards is invalid. Received: " + tag);
          }
          yield new ChallengeRewardsBinding(view);
        }
        case 18 -> {
          if (!"layout/challenges_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for challenges is invalid. Received: " + tag);
          }
          yield new ChallengesBinding(view);
        }
        case 19 -> {
          if (!"layout/challenges_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for challenges_activity is invalid. Received: " + tag);
          }
          // challenges_activity is built as ChallengesFragmentBinding from the view alone.
          yield new ChallengesFragmentBinding(view);
        }
        case 20 -> {
          if (!"layout/content_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for content_history is invalid. Received: " + tag);
          }
          yield new ContentHistoryBinding(view);
        }
        case 21 -> {
          if (!"layout/dialog_progress_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
          }
          // Three slots: the FrameLayout root in 0 and two images in 1 and 2. The constructor
          // takes secondImage from slot 2 before firstImage from slot 1.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, DialogProgressBinding.VIEWS_WITH_IDS);
          final FrameLayout rootLayout = (FrameLayout) bindings[0];
          final ImageView secondImage = (ImageView) bindings[2];
          final ImageView firstImage = (ImageView) bindings[1];
          final DialogProgressBinding binding = new DialogProgressBinding(null, view, rootLayout, secondImage, firstImage);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          yield binding;
        }
        case 22 -> {
          if (!"layout/driving_screen_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for driving_screen is invalid. Received: " + tag);
          }
          yield new DrivingScreenBinding(view);
        }
        case 23 -> {
          if (!"layout/fragment_campaign_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
          }
          yield new FragmentCampaignBinding(view);
        }
        case 24 -> {
          if (!"layout/fragment_get_started_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
          }
          yield new FragmentGetStartedBinding(view);
        }
        case 25 -> {
          if (!"layout/fragment_get_with_register_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_get_with_register is invalid. Received: " + tag);
          }
          yield new FragmentGetWithRegisterBinding(view);
        }
        case 26 -> {
          if (!"layout/fragment_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          // fragment_home is built as HomeFragmentBinding from the view alone.
          yield new HomeFragmentBinding(view);
        }
        case 27 -> {
          if (!"layout/fragment_home_alerts_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_alerts is invalid. Received: " + tag);
          }
          yield new FragmentHomeAlertsBinding(view);
        }
        case 28 -> {
          if (!"layout/fragment_home_banner_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_banner is invalid. Received: " + tag);
          }
          // fragment_home_banner is built as AlertItemBinding from the view alone.
          yield new AlertItemBinding(view);
        }
        case 29 -> {
          if (!"layout/fragment_home_distraction_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_distraction is invalid. Received: " + tag);
          }
          yield new HomeDistractionCardBinding(view);
        }
        case 30 -> {
          if (!"layout/fragment_home_last_location_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_last_location is invalid. Received: " + tag);
          }
          yield new FragmentHomeLastLocationBinding(view);
        }
        case 31 -> {
          if (!"layout/fragment_home_more_trips_needed_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_more_trips_needed is invalid. Received: " + tag);
          }
          yield new FragmentHomeMoreTripsNeededBinding(view);
        }
        case 32 -> {
          if (!"layout/fragment_home_qualifying_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_qualifying is invalid. Received: " + tag);
          }
          // From this branch on, most mapped branches attach the binding with setRootTag(view)
          // instead of writing the R.id.dataBinding tag directly. The exceptions are cases 44 and
          // 57.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, HomeQualifyingTripsBinding.VIEWS_WITH_IDS);
          final DrivewayCardView card = (DrivewayCardView) bindings[1];
          final TextView titleText = (TextView) bindings[2];
          final GridLayout grid = (GridLayout) bindings[3];
          final HomeQualifyingTripsBinding binding = new HomeQualifyingTripsBinding(null, view, card, titleText, grid);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // The FrameLayout root in slot 0, cleared just above, is not a constructor argument in
          // this branch. The binding is tied to the view passed in through setRootTag.
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 33 -> {
          if (!"layout/fragment_home_rewards_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_rewards is invalid. Received: " + tag);
          }
          // Five slots. The ViewPager in slot 2 and the PagerView in slot 4 are separate widgets
          // with different types, so their casts must not be swapped.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentHomeRewardsBinding.VIEWS_WITH_IDS);
          final DrivewayCardView card = (DrivewayCardView) bindings[1];
          final ViewPager pager = (ViewPager) bindings[2];
          final PagerView pagerView = (PagerView) bindings[4];
          final ProgressBar progressBar = (ProgressBar) bindings[3];
          final FragmentHomeRewardsBinding binding = new FragmentHomeRewardsBinding(null, view, pager, pagerView, progressBar);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 34 -> {
          if (!"layout/fragment_home_score_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home_score is invalid. Received: " + tag);
          }
          // Nine slots are read. Slot 2 holds the root of an included layout, which gets its own
          // binding below rather than a widget cast.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, FragmentHomeScoreBinding.VIEWS_WITH_IDS);
          final TextView secondText = (TextView) bindings[7];
          final TextView firstText = (TextView) bindings[6];
          final ChartView chart = (ChartView) bindings[5];
          final PagerView pagerView = (PagerView) bindings[8];
          final Object includedView = bindings[2];
          // Slot 2 may be null. In that case the included binding is null instead of calling bind
          // on null. Otherwise IncludedLayoutBinding.bind wraps that subtree, and the resulting
          // binding, not the raw view, goes to the constructor.
          final IncludedLayoutBinding included = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
          final LinearLayout layout = (LinearLayout) bindings[3];
          final VirtualViewPager pager = (VirtualViewPager) bindings[4];
          // secondText (slot 7) is passed before firstText (slot 6), matching the constructor's
          // parameter order rather than slot order.
          final FragmentHomeScoreBinding binding = new FragmentHomeScoreBinding(null, view, secondText, firstText, chart, pagerView, included, layout, pager);
          binding.dirtyFlags = -1L;
          ((VirtualScrollView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          // Both the VirtualScrollView in slot 0 and the LinearLayout in slot 1 have their tags
          // cleared before the binding is attached.
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 35 -> {
          if (!"layout/fragment_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
          }
          // Six slots: the LinearLayout root in 0, then the action bar, frame, button and two
          // texts in 1 to 5, passed in the constructor's own order.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentInfoBinding.VIEWS_WITH_IDS);
          final DefaultActionBar actionBar = (DefaultActionBar) bindings[1];
          final TextView firstText = (TextView) bindings[4];
          final Button button = (Button) bindings[3];
          final TextView secondText = (TextView) bindings[5];
          final FrameLayout frame = (FrameLayout) bindings[2];
          final FragmentInfoBinding binding = new FragmentInfoBinding(null, view, actionBar, firstText, button, secondText, frame);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 36 -> {
          if (!"layout/fragment_invite_family_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_invite_family is invalid. Received: " + tag);
          }
          yield new FragmentInviteFamilyBinding(view);
        }
        case 37 -> {
          if (!"layout/fragment_new_home_discount_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_new_home_discount is invalid. Received: " + tag);
          }
          yield new FragmentNewHomeDiscountBinding(view);
        }
        case 38 -> {
          if (!"layout/fragment_permissions_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
          }
          yield new PermissionOnboardingBinding(view);
        }
        case 39 -> {
          if (!"layout/fragment_policy_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
          }
          yield new FragmentPolicyBinding(view);
        }
        case 40 -> {
          if (!"layout/fragment_policy_agent_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_policy_agent is invalid. Received: " + tag);
          }
          // Uses the VIEW_ID_INDEX table and reads nine slots. Each widget handed to the
          // constructor, plus the FrameLayout root in slot 0, has its plain tag cleared below.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, AgentCardBinding.VIEW_ID_INDEX);
          final TextView secondText = (TextView) bindings[3];
          final AvatarView avatar = (AvatarView) bindings[1];
          final ImageButton firstButton = (ImageButton) bindings[6];
          final TextView thirdText = (TextView) bindings[4];
          final TextView firstText = (TextView) bindings[2];
          final TextView fifthText = (TextView) bindings[8];
          final ImageButton secondButton = (ImageButton) bindings[7];
          final TextView fourthText = (TextView) bindings[5];
          final AgentCardBinding binding = new AgentCardBinding(null, view, secondText, avatar, firstButton, thirdText, firstText, secondButton, fourthText);
          binding.dirtyFlags = -1L;
          // The clearing runs after the binding has been built and before it is attached and
          // invalidated, the same order as in the other mapped branches.
          secondText.setTag(null);
          avatar.setTag(null);
          firstButton.setTag(null);
          thirdText.setTag(null);
          firstText.setTag(null);
          secondButton.setTag(null);
          fourthText.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 41 -> {
          if (!"layout/fragment_policy_contact_us_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_policy_contact_us_layout is invalid. Received: " + tag);
          }
          // Seven slots. The five MaterialButtons and the FrameLayout root in slot 0 have their
          // tags cleared, while the card from slot 6 does not.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, FragmentPolicyContactUsLayoutBinding.VIEWS_WITH_IDS);
          final MaterialButton secondButton = (MaterialButton) bindings[2];
          final DrivewayCardView card = (DrivewayCardView) bindings[6];
          final MaterialButton thirdButton = (MaterialButton) bindings[3];
          final MaterialButton fourthButton = (MaterialButton) bindings[4];
          final MaterialButton firstButton = (MaterialButton) bindings[1];
          final MaterialButton fifthButton = (MaterialButton) bindings[5];
          final FragmentPolicyContactUsLayoutBinding binding = new FragmentPolicyContactUsLayoutBinding(null, view, secondButton, card, thirdButton, fourthButton, firstButton, fifthButton);
          binding.dirtyFlags = -1L;
          secondButton.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          thirdButton.setTag(null);
          fourthButton.setTag(null);
          firstButton.setTag(null);
          fifthButton.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 42 -> {
          if (!"layout/fragment_policy_insurance_card_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_policy_insurance_card is invalid. Received: " + tag);
          }
          // Six slots. The PercentRelativeLayout root and the two texts passed to the constructor
          // are the only views whose tags are cleared.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentPolicyInsuranceCardBinding.VIEWS_WITH_IDS);
          final ImageView image = (ImageView) bindings[3];
          final LinearLayout layout = (LinearLayout) bindings[4];
          final TextView secondText = (TextView) bindings[2];
          final TextView firstText = (TextView) bindings[1];
          final TextView thirdText = (TextView) bindings[5];
          final FragmentPolicyInsuranceCardBinding binding = new FragmentPolicyInsuranceCardBinding(null, view, secondText, firstText);
          binding.dirtyFlags = -1L;
          ((PercentRelativeLayout) bindings[0]).setTag(null);
          secondText.setTag(null);
          firstText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 43 -> {
          if (!"layout/fragment_policy_report_claim_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_policy_report_claim is invalid. Received: " + tag);
          }
          yield new FragmentPolicyReportClaimBinding(view);
        }
        case 44 -> {
          if (!"layout/fragment_policy_vehicles_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_policy_vehicles is invalid. Received: " + tag);
          }
          // Two slots: the inner LinearLayout in 1 and the FrameLayout root in 0. Both go to the
          // constructor, and the binding is then stored under R.id.dataBinding on the view passed
          // in.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, FragmentPolicyVehiclesBinding.VIEWS_WITH_IDS);
          final LinearLayout layout = (LinearLayout) bindings[1];
          final FrameLayout rootLayout = (FrameLayout) bindings[0];
          final FragmentPolicyVehiclesBinding binding = new FragmentPolicyVehiclesBinding(null, view, layout, rootLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          yield binding;
        }
        case 45 -> {
          if (!"layout/fragment_renewal_preview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_renewal_preview is invalid. Received: " + tag);
          }
          yield new FragmentRenewalPreviewBinding(view);
        }
        case 46 -> {
          if (!"layout/fragment_renewal_qualifying_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_renewal_qualifying is invalid. Received: " + tag);
          }
          // Uses FragmentRenewalQualifyingBindingImpl for both the slot table and the instance.
          // Only the card and the grid are constructor arguments.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentRenewalQualifyingBindingImpl.VIEWS_WITH_IDS);
          final DrivewayCardView card = (DrivewayCardView) bindings[1];
          final GridLayout grid = (GridLayout) bindings[2];
          final TextView firstText = (TextView) bindings[3];
          final TextView secondText = (TextView) bindings[4];
          final FragmentRenewalQualifyingBindingImpl binding = new FragmentRenewalQualifyingBindingImpl(null, view, card, grid);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 47 -> {
          if (!"layout/fragment_round_discount_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_round_discount is invalid. Received: " + tag);
          }
          // The constructor takes the chart from slot 3, the text from slot 6 and the card from
          // slot 2, an order unrelated to slot numbers.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, FragmentRoundDiscountBinding.VIEWS_WITH_IDS);
          final TextView secondText = (TextView) bindings[5];
          final TextView firstText = (TextView) bindings[4];
          final ChartView chart = (ChartView) bindings[3];
          final TextView thirdText = (TextView) bindings[6];
          final LinearLayout layout = (LinearLayout) bindings[1];
          final DrivewayCardView card = (DrivewayCardView) bindings[2];
          final FragmentRoundDiscountBinding binding = new FragmentRoundDiscountBinding(null, view, chart, thirdText, card);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 48 -> {
          if (!"layout/fragment_settings_additional_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_settings_additional is invalid. Received: " + tag);
          }
          // Four RelativeLayout rows are read from slots 2, 4, 5 and 6. They are passed as second,
          // first, fourth and third, in the constructor's parameter order.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, FragmentSettingsAdditionalBinding.VIEWS_WITH_IDS);
          final DrivewayCardView card = (DrivewayCardView) bindings[1];
          final ImageView image = (ImageView) bindings[3];
          final RelativeLayout secondRow = (RelativeLayout) bindings[4];
          final RelativeLayout firstRow = (RelativeLayout) bindings[2];
          final RelativeLayout fourthRow = (RelativeLayout) bindings[6];
          final RelativeLayout thirdRow = (RelativeLayout) bindings[5];
          final FragmentSettingsAdditionalBinding binding = new FragmentSettingsAdditionalBinding(null, view, card, secondRow, firstRow, fourthRow, thirdRow);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 49 -> {
          if (!"layout/fragment_settings_personal_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_settings_personal is invalid. Received: " + tag);
          }
          // Twelve slots are read. The divider in slot 10 is cast to plain View, so any view type
          // at that position passes the cast.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, FragmentSettingsPersonalBinding.VIEWS_WITH_IDS);
          final DrivewayCardView card = (DrivewayCardView) bindings[5];
          final FrameLayout frame = (FrameLayout) bindings[7];
          final FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[6];
          final TextView fourthText = (TextView) bindings[4];
          final View divider = (View) bindings[10];
          final LinearLayout layout = (LinearLayout) bindings[11];
          final TextView firstText = (TextView) bindings[1];
          final TextView secondText = (TextView) bindings[2];
          final TextView thirdText = (TextView) bindings[3];
          final ImageView secondImage = (ImageView) bindings[9];
          final ImageView firstImage = (ImageView) bindings[8];
          final FragmentSettingsPersonalBinding binding = new FragmentSettingsPersonalBinding(null, view, card, frame, fragmentContainer, fourthText, divider, layout, firstText, secondText, thirdText);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // The four texts from slots 1 to 4 and the root are cleared. The card, frame, fragment
          // container and images keep their tags.
          fourthText.setTag(null);
          firstText.setTag(null);
          secondText.setTag(null);
          thirdText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 50 -> {
          if (!"layout/fragment_settings_personal_avatar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_settings_personal_avatar is invalid. Received: " + tag);
          }
          // Index 50, the last value of block 0 since 49 / 50 = 0, is built from the view alone.
          yield new FragmentSettingsPersonalAvatarBinding(view);
        }
        // Any index from 1 to 50 without a case would yield null here. Every value in that range
        // has a case.
        default -> null;
      };
      // Block 1 covers indices 51 to 100. With 65 the highest index put into LAYOUT_IDS, only 51
      // to 65 occur; for example, index 65 gives 64 / 50 = 1.
      case 1 -> switch (targetLayoutId) {
        case 51 -> {
          if (!"layout/fragment_trips_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_trips is invalid. Received: " + tag);
          }
          yield new FragmentTripsBinding(view);
        }
        case 52 -> {
          if (!"layout/fragment_vehicle_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
          }
          // fragment_vehicle is built as VehicleItemBinding from the view alone.
          yield new VehicleItemBinding(view);
        }
        case 53 -> {
          if (!"layout/fragment_vehicle_maintenance_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_vehicle_maintenance is invalid. Received: " + tag);
          }
          // Uses the viewIdMap table. The binding is constructed from the root view and the value
          // 0, a constructor shape shared with cases 54, 55, 56 and 63.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, MaintenanceDetailsBinding.viewIdMap);
          final DrivewayCardView card = (DrivewayCardView) bindings[1];
          final TextView secondText = (TextView) bindings[5];
          final TextView firstText = (TextView) bindings[3];
          final LinearLayout layout = (LinearLayout) bindings[2];
          final BulletedListView bulletedList = (BulletedListView) bindings[4];
          final AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[6];
          final MaintenanceDetailsBinding binding = new MaintenanceDetailsBinding(null, view, 0);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 54 -> {
          if (!"layout/fragment_vehicle_maintenances_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_vehicle_maintenances is invalid. Received: " + tag);
          }
          // Five slots, with the FrameLayout root in 0. The constructor receives the view and 0,
          // the same as in case 53.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentVehicleMaintenancesBinding.VIEWS_WITH_IDS);
          final ImageView firstImage = (ImageView) bindings[2];
          final ImageView secondImage = (ImageView) bindings[3];
          final RecyclerView recyclerView = (RecyclerView) bindings[4];
          final ScrollView scrollView = (ScrollView) bindings[1];
          final FragmentVehicleMaintenancesBinding binding = new FragmentVehicleMaintenancesBinding(null, view, 0);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 55 -> {
          if (!"layout/fragment_vehicle_recall_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_vehicle_recall is invalid. Received: " + tag);
          }
          // Twelve slots. The divider in slot 4 is cast to plain View, and the constructor
          // receives the view and 0.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, FragmentVehicleRecallBinding.VIEWS_WITH_IDS);
          final DrivewayCardView card = (DrivewayCardView) bindings[1];
          final TextView sixthText = (TextView) bindings[8];
          final TextView eighthText = (TextView) bindings[10];
          final TextView firstText = (TextView) bindings[2];
          final TextView thirdText = (TextView) bindings[6];
          final View divider = (View) bindings[4];
          final TextView seventhText = (TextView) bindings[9];
          final TextView fifthText = (TextView) bindings[7];
          final LinearLayout layout = (LinearLayout) bindings[5];
          final AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[11];
          final TextView secondText = (TextView) bindings[3];
          final FragmentVehicleRecallBinding binding = new FragmentVehicleRecallBinding(null, view, 0);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 56 -> {
          if (!"layout/fragment_vehicle_recalls_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_vehicle_recalls is invalid. Received: " + tag);
          }
          // Five slots, laid out like case 54: two images, a RecyclerView and a ScrollView around
          // a FrameLayout root.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentVehicleRecallsBinding.VIEWS_WITH_IDS);
          final ImageView firstImage = (ImageView) bindings[2];
          final ImageView secondImage = (ImageView) bindings[3];
          final RecyclerView recyclerView = (RecyclerView) bindings[4];
          final ScrollView scrollView = (ScrollView) bindings[1];
          final FragmentVehicleRecallsBinding binding = new FragmentVehicleRecallsBinding(null, view, 0);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 57 -> {
          if (!"layout/fragment_vehicles_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_vehicles is invalid. Received: " + tag);
          }
          // The ConstraintLayout root from slot 0 goes to the constructor and has its tag cleared.
          // Like cases 3, 6, 21 and 44, the binding is then stored directly under R.id.dataBinding
          // on the view.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentVehiclesBinding.VIEWS_WITH_IDS);
          final DefaultActionBar actionBar = (DefaultActionBar) bindings[1];
          final LinearLayout layout = (LinearLayout) bindings[3];
          final ImageView image = (ImageView) bindings[4];
          final RecyclerView recyclerView = (RecyclerView) bindings[2];
          final TextView text = (TextView) bindings[5];
          final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          final FragmentVehiclesBinding binding = new FragmentVehiclesBinding(null, view, actionBar, layout, recyclerView, rootLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          yield binding;
        }
        case 58 -> {
          // The tag string must stay character for character equal to the resource name used in
          // LAYOUT_IDS, including its spelling, or every view of this layout will throw.
          if (!"layout/fragmet_trips_score_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragmet_trips_score is invalid. Received: " + tag);
          }
          final Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, FragmentTripsScoreBinding.VIEWS_WITH_IDS);
          final TextView secondText = (TextView) bindings[7];
          final TextView firstText = (TextView) bindings[6];
          final ChartView chart = (ChartView) bindings[5];
          final PagerView pagerView = (PagerView) bindings[8];
          final Object includedView = bindings[2];
          // Same optional included-layout handling as case 34: a null slot 2 yields a null
          // included binding. Slot 9 is read in addition to the nine slots case 34 uses.
          final IncludedLayoutBinding included = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
          final LinearLayout layout = (LinearLayout) bindings[3];
          final TextView thirdText = (TextView) bindings[9];
          final VirtualViewPager pager = (VirtualViewPager) bindings[4];
          final FragmentTripsScoreBinding binding = new FragmentTripsScoreBinding(null, view, secondText, firstText, chart, pagerView, included, layout, pager);
          binding.dirtyFlags = -1L;
          ((VirtualScrollView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 59 -> {
          if (!"layout/history_list_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for history_list_item is invalid. Received: " + tag);
          }
          // Twenty-two slots are read as indices 0 to 21, the most of any branch. The constructor
          // takes thirteen of the widgets in its own order, beginning with the details layout from
          // slot 15.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 22, null, HistoryListItemBinding2.VIEWS_WITH_IDS);
          final RelativeLayout detailsLayout = (RelativeLayout) bindings[15];
          final LinearLayout headerLayout = (LinearLayout) bindings[1];
          final RelativeLayout summaryLayout = (RelativeLayout) bindings[12];
          final MiniChartView miniChart = (MiniChartView) bindings[21];
          final DotView dot = (DotView) bindings[3];
          final AppCompatImageView secondIcon = (AppCompatImageView) bindings[17];
          final ImageView summaryImage = (ImageView) bindings[13];
          final ImageView firstImage = (ImageView) bindings[8];
          final ImageView secondImage = (ImageView) bindings[10];
          final ImageView fourthImage = (ImageView) bindings[20];
          final ImageView thirdImage = (ImageView) bindings[19];
          final AppCompatImageView firstIcon = (AppCompatImageView) bindings[16];
          final CardView card = (CardView) bindings[4];
          final AppCompatImageView thirdIcon = (AppCompatImageView) bindings[18];
          final TextView firstText = (TextView) bindings[2];
          final TextView fourthText = (TextView) bindings[9];
          final TextView fifthText = (TextView) bindings[11];
          final TextView secondText = (TextView) bindings[6];
          final TextView thirdText = (TextView) bindings[7];
          final LinearLayout textLayout = (LinearLayout) bindings[5];
          final TextView sixthText = (TextView) bindings[14];
          final HistoryListItemBinding2 binding = new HistoryListItemBinding2(null, view, detailsLayout, miniChart, dot, secondIcon, fourthImage, thirdImage, firstIcon, thirdIcon, firstText,
              fourthText, fifthText, secondText, thirdText);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // Only the root LinearLayout in slot 0 has its tag cleared in this branch.
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 60 -> {
          if (!"layout/list_item_family_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for list_item_family is invalid. Received: " + tag);
          }
          // list_item_family is built as ListItemFamilyBinding from the view alone.
          yield new ListItemFamilyBinding(view);
        }
        case 61 -> {
          if (!"layout/map_legend_popup_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for map_legend_popup is invalid. Received: " + tag);
          }
          // map_legend_popup is built as TripDetailBinding from the view alone.
          yield new TripDetailBinding(view);
        }
        case 62 -> {
          if (!"layout/map_overlay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for map_overlay is invalid. Received: " + tag);
          }
          yield new MapOverlayBinding(view);
        }
        case 63 -> {
          if (!"layout/popup_progress_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_progress_dialog is invalid. Received: " + tag);
          }
          // Uses ViewBindingImpl.sViewsWithIds with two slots, the ConstraintLayout root in 0. The
          // constructor receives the view and 0.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ViewBindingImpl.sViewsWithIds);
          final ImageView image = (ImageView) bindings[1];
          final ViewBindingImpl binding = new ViewBindingImpl(null, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          yield binding;
        }
        case 64 -> {
          if (!"layout/view_percentage_bar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_percentage_bar is invalid. Received: " + tag);
          }
          // view_percentage_bar is built as PercentBarBinding from the view alone.
          yield new PercentBarBinding(view);
        }
        case 65 -> {
          if (!"layout/view_renewal_discount_avatar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_renewal_discount_avatar is invalid. Received: " + tag);
          }
          // Index 65, the highest in the table, is built from the view alone.
          yield new ViewRenewalDiscountAvatarBinding(view);
        }
        // Indices from 51 to 100 without a case, meaning every value above 65, yield null here.
        default -> null;
      };
      // Reached only for a block number of 2 or more, that is an index of 101 or more. No entry
      // put in the static block is that large.
      default -> null;
    };
  }
}
