/*
 * Applies values from observed streams to the views of a renewal preview screen, held by the
 * fragment's binding. One instance is created per stream, and the id passed to the constructor
 * fixes which branch mapValue runs for every value it receives.
 */
package unnamed;

import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.privilia.main_activity.tabs.home.renewal.RenewalPreviewFragment;

/**
 * id selects the behaviour: 0 renders a preview state, 1 opens notification settings, any other
 * value toggles the loading view. Every branch returns Unit.INSTANCE.
 */
public final class RenewalPreviewBinder implements ValueMapper {
    /**
     * The id also fixes the type mapValue casts its argument to: RenewalPreviewState, String or
     * Boolean.
     */
    public final int id;
    public final RenewalPreviewFragment fragment;

    public RenewalPreviewBinder(RenewalPreviewFragment renewalPreviewFragment, int i) {
        this.id = i;
        this.fragment = renewalPreviewFragment;
    }

    @Override
    public final Object mapValue(Object obj) {
        switch (this.id) {
            case 0:
                RenewalPreviewState state = (RenewalPreviewState) obj;
                RenewalPreviewFragment renewalPreviewFragment = this.fragment;
                Intrinsics.checkNotNullParameter(renewalPreviewFragment, "this$0");
                // A null state throws here, before any view changes.
                Intrinsics.checkNotNull(state);
                // All four visibility flags are applied on every call, so a false flag hides its
                // view even if an earlier state showed it.
                CardView cardView = ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).renewalDateLabel;
                Intrinsics.checkNotNullExpressionValue(cardView, "renewalDateLabel");
                ViewKt.setVisible(cardView, state.renewalDateVisible);
                LinearLayout linearLayout = ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).noDiscountLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "noDiscountLayout");
                ViewKt.setVisible(linearLayout, state.noDiscountVisible);
                LinearLayout linearLayout2 = ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).hasDiscountLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "hasDiscountLayout");
                ViewKt.setVisible(linearLayout2, state.hasDiscountVisible);
                ImageView imageView = ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).confettiBg;
                Intrinsics.checkNotNullExpressionValue(imageView, "confettiBg");
                ViewKt.setVisible(imageView, state.confettiVisible);
                // Text fields change only when non-null, so a null title, subtitle or explanation
                // leaves the view's current text in place.
                String str2 = state.title;
                if (str2 != null) {
                    ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).titleText.setText(str2);
                }
                String str3 = state.subtitle;
                if (str3 != null) {
                    ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).subtitleText.setText(str3);
                }
                String str4 = state.explanation;
                if (str4 != null) {
                    ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).explanationText.setText(str4);
                }
                // discountTextRes is used as a string resource id, so setText(int) looks up the
                // text instead of showing the number.
                Number num = state.discountTextRes;
                if (num != null) {
                    int intValue = num.intValue();
                    ((RenewalPreviewBinding) renewalPreviewFragment.getBinding()).discountText.setText(intValue);
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                RenewalPreviewFragment renewalPreviewFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(renewalPreviewFragment2, "this$0");
                // Opens the notification settings with the fragment's context, whatever String was
                // emitted.
                AppUtil.openNotificationSettings(renewalPreviewFragment2.getContextOrThrow());
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                RenewalPreviewFragment renewalPreviewFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(renewalPreviewFragment3, "this$0");
                RenewalPreviewBinding binding = (RenewalPreviewBinding) renewalPreviewFragment3.getBinding();
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the loading view from the
                // layout instead of only hiding it. A null Boolean throws on unboxing.
                binding.loadingView.setVisibility(bool.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
        }
    }
}
