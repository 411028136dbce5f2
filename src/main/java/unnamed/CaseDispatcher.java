/*
 * Routes one callback interface to four handlers for a distraction screen, picked by the case
 * index fixed at construction, and each handler returns Unit.INSTANCE. Case 0 rebuilds the bar
 * list from a list of driver distraction entries, case 1 opens an invite sheet for a driver, case
 * 2 shows or dismisses the network error popup from a Boolean, and any other index drives the
 * progress popup from an Integer code. All cases read and write state on the owning fragment, such
 * as its binding and its lazily created popups, so transform relies on the owner's binding being
 * available when it runs.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.view.View;

import com.privilia.views.PercentageBarView;
import com.targatelematics.targadrive.R;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public final class CaseDispatcher implements Transformer {
    public final int caseIndex;
    public final DistractionFragment owner;

    public CaseDispatcher(DistractionFragment distractionFragment, int i) {
        this.caseIndex = i;
        this.owner = distractionFragment;
    }

    @Override
    public final Object transform(Object obj) {
        List list;
        // The input type depends on the case: a List for 0, a DriverData for 1, a Boolean for 2
        // and an Integer otherwise; a mismatched type throws ClassCastException at the cast.
        switch (this.caseIndex) {
            case 0: {
                list = (List) obj;
                DistractionFragment fragment = this.owner;
                // Both the captured fragment and the list are null-checked, so a null list throws
                // here instead of failing later inside the view code.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(list);
                ((HomeDistractionBinding) fragment.getBinding()).container.removeAllViews();
                // The container is cleared before this check, so an empty list leaves it empty and
                // leaves the update text and national bar as they were.
                if (!list.isEmpty()) {
                    // The update label, the date text and the national average bar all come from
                    // the first entry only. A hidden entry's label is gone, otherwise visible.
                    DriverDistraction data = (DriverDistraction) list.get(0);
                    ((HomeDistractionBinding) fragment.getBinding()).updateText.setVisibility(data.hidden ? View.GONE : View.VISIBLE);
                    HomeDistractionBinding binding = (HomeDistractionBinding) fragment.getBinding();
                    String string = fragment.getResources().getString(R.string.home_screen_distraction_last_update_format_label);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Puts the first entry's updateDate into the localized format string;
                    // Arrays.copyOf only wraps that single argument as the varargs array.
                    String format = String.format(string, Arrays.copyOf(new Object[]{data.updateDate}, 1));
                    binding.updateText.setText(format);
                    // The national average bar shows the first entry's overallScore as a float; a
                    // null score fails the null check below before the bar is touched.
                    BigDecimal bigDecimal = ((DriverDistraction) list.get(0)).overallScore;
                    FeatureFlags featureFlags = (FeatureFlags) AppContainer.getInstance().featureFlags;
                    boolean z = featureFlags.highlightLeaderboardCurrentUser;
                    Intrinsics.checkNotNullParameter(bigDecimal, "overallScore");
                    PercentageBarView percentageBarView = ((HomeDistractionBinding) fragment.getBinding()).nationalAverageBar;
                    Intrinsics.checkNotNullExpressionValue(percentageBarView, "homeDistractionNationalAverageBar");
                    percentageBarView.setPercent(bigDecimal.floatValue());
                    percentageBarView.setBarColor(ColorUtils.getColor(fragment.requireContext(), R.color.primaryColor));
                    // With the leaderboard highlight flag set, the national bar also gets an
                    // avatar whose text fields are all empty, coloured with partner_avatar_color.
                    if (z) {
                        percentageBarView.setAvatar(new Avatar("", "", "", ColorUtils.getColor(fragment.requireContext(), R.color.partner_avatar_color), ""));
                    }
                    // One animated bar item is built for each entry, the first included, and
                    // appended to the container in list order.
                    for (DriverDistraction distractionData : (List<DriverDistraction>) list) {
                        PercentageBarItem percentageBarItem = new PercentageBarItem(fragment.getContext());
                        percentageBarItem.barMode = 0;
                        percentageBarItem.animated = true;
                        BigDecimal bigDecimal2 = distractionData.percent;
                        // A null percent means the driver has no trips, so the bar is drawn at 0
                        // with the no-trips label.
                        if (bigDecimal2 != null) {
                            percentageBarItem.setPercent(bigDecimal2.floatValue());
                        } else {
                            percentageBarItem.setPercent(0.0f);
                            String string2 = fragment.getResources().getString(R.string.home_screen_distraction_no_trips_label);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            percentageBarItem.setText(string2);
                        }
                        DriverData driverData = distractionData.driver;
                        // An inactive driver's label becomes the invite text with the driver's
                        // first name, replacing any no-trips text set above.
                        if (!driverData.isActive()) {
                            String string3 = fragment.getResources().getString(R.string.home_screen_distraction_invite_drives_format_label);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            percentageBarItem.setText(String.format(string3, Arrays.copyOf(new Object[]{driverData.getFirstName()}, 1)));
                        }
                        // Resolves the theme's selectableItemBackground so each bar gets touch
                        // feedback; the TypedArray is recycled right after reading, as Android
                        // requires.
                        TypedArray obtainStyledAttributes = fragment.requireContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
                        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                        percentageBarItem.setBackgroundResource(obtainStyledAttributes.getResourceId(0, 0));
                        obtainStyledAttributes.recycle();
                        PercentageBarBinding binding1 = percentageBarItem.getBinding();
                        String driverGuid = distractionData.driver.getDriverGuid();
                        // Sets the guid on the item's data binding by hand: dirty bit 1 is set
                        // under the binding's lock, property 2 is notified and a rebind is
                        // requested, so the change appears on the next binding pass.
                        PercentBarBinding guidBinding = (PercentBarBinding) binding1;
                        guidBinding.guid = driverGuid;
                        synchronized (guidBinding) {
                            guidBinding.dirtyFlags |= 1;
                        }
                        guidBinding.notifyPropertyChanged(2);
                        guidBinding.requestRebind();
                        PercentageBarBinding binding2 = percentageBarItem.getBinding();
                        DistractionViewModel viewModel = ((HomeDistractionBinding) fragment.getBinding()).viewModel;
                        // Same pattern for the view model, with dirty bit 2 and property 1, so
                        // every bar shares the screen's DistractionViewModel.
                        PercentBarBinding percentBarBinding = (PercentBarBinding) binding2;
                        percentBarBinding.viewModel = viewModel;
                        synchronized (percentBarBinding) {
                            percentBarBinding.dirtyFlags |= 2;
                        }
                        percentBarBinding.notifyPropertyChanged(1);
                        percentBarBinding.requestRebind();
                        percentageBarItem.setAvatar(distractionData.avatar);
                        percentageBarItem.setAvatarInvertedColors(distractionData.invertAvatarColors);
                        ((HomeDistractionBinding) fragment.getBinding()).container.setVisibility(0);
                        ((HomeDistractionBinding) fragment.getBinding()).container.addView(percentageBarItem);
                    }
                }
                return Unit.INSTANCE;
            }
            // Opens the invite bottom sheet for the given driver with the owner's fragment
            // manager, under the tag invite_user_dialog.
            case 1: {
                DriverData driverData = (DriverData) obj;
                FragmentBase fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(driverData);
                FragmentManager fragmentManager = fragment.getFragmentManager();
                InviteScreen inviteUserBottomSheet = new InviteScreen();
                inviteUserBottomSheet.driver = driverData;
                inviteUserBottomSheet.show(fragmentManager, "invite_user_dialog");
                return Unit.INSTANCE;
            }
            // True shows the network error popup, creating it on first use; false dismisses it
            // only if it exists and its dialog is showing.
            case 2: {
                Boolean bool = (Boolean) obj;
                DistractionFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool.booleanValue()) {
                    if (fragment.networkErrorPopup == null) {
                        fragment.networkErrorPopup = new CountdownTimer();
                    }
                    CountdownTimer countdownTimer = fragment.networkErrorPopup;
                    // Cannot be null after the assignment above, but if it were, this raises an
                    // uninitialized-property error naming networkErrorPopup.
                    if (countdownTimer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkErrorPopup");
                        throw null;
                    }
                    countdownTimer.show(fragment.getActivity());
                } else {
                    CountdownTimer popup = fragment.networkErrorPopup;
                    if (popup != null) {
                        Dialog dialog = (Dialog) popup.dialog;
                        // A popup whose dialog is null counts as not showing, so nothing is
                        // dismissed.
                        if (dialog != null ? dialog.isShowing() : false) {
                            Dialog shownDialog = (Dialog) popup.dialog;
                            if (shownDialog != null) {
                                shownDialog.dismiss();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Integer codes: 1 shows the progress popup, creating it anchored to anchorView on
            // first use; 2 hides it and 3 calls launchSync, each only when the popup exists; null
            // or any other code does nothing.
            default: {
                Integer num = (Integer) obj;
                DistractionFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (num != null && num.intValue() == 1) {
                    if (fragment.progressPopup == null) {
                        fragment.progressPopup = new ProgressPopup(fragment.requireActivity(), ((HomeDistractionBinding) fragment.getBinding()).anchorView);
                    }
                    ProgressPopup progressPopup = fragment.progressPopup;
                    if (progressPopup != null) {
                        progressPopup.showPopup();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressPopup");
                        throw null;
                    }
                } else if (num != null && num.intValue() == 2) {
                    ProgressPopup progressPopup2 = fragment.progressPopup;
                    if (progressPopup2 != null) {
                        progressPopup2.hidePopup();
                    }
                } else if (num != null && num.intValue() == 3) {
                    ProgressPopup progressPopup3 = fragment.progressPopup;
                    if (progressPopup3 != null) {
                        progressPopup3.launchSync();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
