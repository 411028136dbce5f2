/*
 * Callback for a renewal qualifying fragment, with type picking the job. Type 0 rebuilds the
 * avatars grid from a list of discount previews. It clears the grid, then, for each ACTIVE,
 * QUALIFIED or INACTIVE driver, inflates an avatar view, binds the fragment's view model and the
 * driver guid, styles the arc and icons by state, and adds the view as an equal-width grid cell.
 * Any other type opens an invite dialog for the given driver and logs an analytics event. Both
 * return Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import com.privilia.main_activity.tabs.home.renewal.RenewalQualifyingFragment;
import com.privilia.views.ArcProgress;
import com.targatelematics.targadrive.R;

import java.util.Iterator;
import java.util.List;

public final class RenewalAvatarsConsumer implements Transformer {
    public final int type;
    public final RenewalQualifyingFragment fragment;

    public RenewalAvatarsConsumer(RenewalQualifyingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object transform(Object input) {
        Unit result;
        switch (type) {
            case 0:
                final RenewalQualifyingFragment fragment = this.fragment;
                List previews = (List) input;
                // A null preview list throws here, before the grid is cleared.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(previews);
                ((FragmentRenewalQualifyingBinding) fragment.getBinding()).avatarsGrid.removeAllViews();
                Iterator iterator = previews.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        result = Unit.INSTANCE;
                        break;
                    }

                    DiscountPreviewUiModel preview = (DiscountPreviewUiModel) iterator.next();
                    DriverState state = preview.state;
                    DriverState active = DriverState.ACTIVE;
                    // Only ACTIVE, QUALIFIED and INACTIVE drivers get an avatar; previews in any
                    // other state are skipped.
                    if ((state == active || state == DriverState.QUALIFIED || state == DriverState.INACTIVE) ? true : false) {
                        // The view is inflated against the grid for its layout parameters but not
                        // attached (false), because it is added below with explicit grid params.
                        ViewRenewalDiscountAvatarBinding binding = (ViewRenewalDiscountAvatarBinding) ViewBindingInflater.inflate(
                                LayoutInflater.from(fragment.getContext()),
                                R.layout.view_renewal_discount_avatar,
                                ((FragmentRenewalQualifyingBinding) fragment.getBinding()).avatarsGrid,
                                false);
                        DriverListViewModel viewModel = ((FragmentRenewalQualifyingBinding) fragment.getBinding()).viewModel;
                        ViewRenewalDiscountAvatarBinding bindingImpl = (ViewRenewalDiscountAvatarBinding) binding;
                        bindingImpl.viewModel = viewModel;
                        // Each bound value sets a dirty bit under the binding's lock, notifies a
                        // property id and requests a rebind. The view model uses bit 2 with
                        // property 1; the guid below uses bit 1 with property 2.
                        synchronized (bindingImpl) {
                            bindingImpl.dirtyFlags |= 2L;
                        }

                        bindingImpl.notifyPropertyChanged(1);
                        bindingImpl.requestRebind();
                        bindingImpl.guid = preview.guid;
                        synchronized (bindingImpl) {
                            bindingImpl.dirtyFlags |= 1L;
                        }

                        bindingImpl.notifyPropertyChanged(2);
                        bindingImpl.requestRebind();
                        // The avatar binding uses the fragment binding's lifecycle owner.
                        binding.setLifecycleOwner(((FragmentRenewalQualifyingBinding) fragment.getBinding()).getLifecycleOwner());
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        ArcProgress progress = binding.arcProgress;
                        BatteryUtils helper = BatteryInfoProvider.helper;
                        // Both arc strokes are 3 dp, converted to pixels for the fragment's
                        // context.
                        progress.setUnfinishedStrokeWidth(BatteryUtils.dpToPx(3.0F, fragment.requireContext()));
                        binding.arcProgress.setFinishedStrokeWidth(BatteryUtils.dpToPx(3.0F, fragment.requireContext()));
                        // Default status icon, replaced in the else branch for INACTIVE drivers.
                        binding.statusIcon.setImageResource(2131230905);
                        state = preview.state;
                        // ACTIVE and QUALIFIED drivers show a full arc, a tinted badge and the
                        // avatar image; only QUALIFIED also tints the status icon.
                        if (state == active || state == DriverState.QUALIFIED) {
                            binding.arcProgress.setProgress(100);
                            if (preview.state == DriverState.QUALIFIED) {
                                binding.statusIcon.setColorFilter(
                                        ResourceColors.getColor(fragment.requireActivity(), R.color.secondaryColor),
                                        PorterDuff.Mode.SRC_ATOP);
                            }

                            binding.badgeIcon.setColorFilter(
                                    ResourceColors.getColor(fragment.requireActivity(), R.color.secondaryColor),
                                    PorterDuff.Mode.SRC_ATOP);
                            binding.avatarImage.setImageURI(AppUtils.toUri(preview.avatar.imageUrl));
                        } else {
                            // Only INACTIVE drivers reach this branch. They get an empty arc,
                            // another status icon tinted with the secondary color, and the theme's
                            // selectableItemBackground as background.
                            binding.arcProgress.setProgress(0);
                            TypedArray attributes = fragment.requireContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
                            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
                            // The resource id defaults to 0 if the theme lacks the attribute. The
                            // TypedArray is recycled right after the read, as the platform
                            // requires.
                            int backgroundRes = attributes.getResourceId(0, 0);
                            attributes.recycle();
                            root.setBackgroundResource(backgroundRes);
                            binding.statusIcon.setImageResource(2131230962);
                            binding.statusIcon.setColorFilter(
                                    ResourceColors.getColor(fragment.requireActivity(), R.color.secondaryColor),
                                    PorterDuff.Mode.SRC_ATOP);
                        }

                        binding.driverNameText.setText(preview.driverName);
                        // Rows get weight 0 and columns weight 1 with FILL, so avatars share the
                        // row width equally. Integer.MIN_VALUE is GridLayout.UNDEFINED, which lets
                        // the grid place each view in the next free cell.
                        GridLayout.Spec rowSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 0.0F);
                        GridLayout.Spec columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1.0F);
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        ((FragmentRenewalQualifyingBinding) fragment.getBinding()).avatarsGrid.addView(root, params);
                    }
                }

                return result;

            default:
                DriverData driver = (DriverData) input;
                AccidentsScreen screen = this.fragment;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNull(driver);
                // Each call creates a new dialog holding the driver and shows it in the parent
                // fragment manager under the tag invite_user_dialog.
                InviteScreen dialog = new InviteScreen();
                dialog.driver = driver;
                dialog.show(screen.getParentFragmentManager(), "invite_user_dialog");
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // Logs a user_action analytics event with fixed string parameters.
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "estimated_discount", "insurance", "tap", "invite_diver_tapped");
                result = Unit.INSTANCE;
        }

        return result;
    }
}
