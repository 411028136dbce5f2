/*
 * Holds the inflated views of the policy agent screen for data binding: the constructor takes each
 * view reference and stores it in a matching final field, and the mutable model field carries the
 * CarInfoViewModel bound to the layout. The views arrive positionally, so callers must pass them
 * in the constructor's order. Several arguments share a type (TextView, ConstraintLayout,
 * CardView, ImageView), so swapping two of them still compiles but binds the wrong view to a
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilia.utils.UnderlinedText;
import com.privilia.views.DefaultActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PolicyAgentBinding extends ViewDataBinding {
    /** The screen's root view, over which the car info screen centres its vehicle info popup (VehicleClickListener). */
    public final View rootLayout;
    public final DefaultActionBar actionBar;
    public final SimpleDraweeView avatarImage;
    public final ImageView chevronImage;
    public final ConstraintLayout contactLayout;
    public final TextView coverageText;
    public final TextView detailsText;
    public final TextView effectiveDateText;
    public final ImageView iconImage;
    public final TextView paymentText;
    public final TextView phoneText;
    public final TextView policyNumberText;
    public final CardView primaryCard;
    public final CardView secondaryCard;
    public final ImageView statusImage;
    public final TextView summaryText;
    public final CardView tertiaryCard;
    public final TextView titleText;

    /**
     * Stores each argument unchanged, root as rootLayout. The fields declared after the
     * constructor are still assigned here, because Java lets a constructor assign final fields
     * whatever their declaration order, and it must assign every one of them.
     */
    public PolicyAgentBinding(Object component, View root, DefaultActionBar actionBar, View contentView, ImageView logoImage, LinearLayout headerLayout, TextView titleText, ImageView iconImage, LinearLayout bottomLayout, ImageView chevronImage, ConstraintLayout summaryLayout, TextView summaryText, ConstraintLayout detailsLayout, TextView detailsText, TextView policyNumberText, TextView effectiveDateText, ImageView statusImage, ConstraintLayout paymentLayout, TextView paymentText, ConstraintLayout coverageLayout, TextView coverageText, ConstraintLayout footerLayout, ConstraintLayout contactLayout, CardView primaryCard, CardView secondaryCard, SimpleDraweeView avatarImage, CardView tertiaryCard, TextView phoneText, TextView emailText, ConstraintLayout actionLayout, TextView footerText, UnderlinedText disclaimerText) {
        // The component and root go to the base ViewDataBinding with 0 as its third argument.
        super(component, root, 0);
        this.rootLayout = root;
        this.actionBar = actionBar;
        this.contentView = contentView;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.chevronImage = chevronImage;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.policyNumberText = policyNumberText;
        this.effectiveDateText = effectiveDateText;
        this.statusImage = statusImage;
        this.paymentLayout = paymentLayout;
        this.paymentText = paymentText;
        this.coverageLayout = coverageLayout;
        this.coverageText = coverageText;
        this.footerLayout = footerLayout;
        this.contactLayout = contactLayout;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.avatarImage = avatarImage;
        this.tertiaryCard = tertiaryCard;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.actionLayout = actionLayout;
        this.footerText = footerText;
        this.disclaimerText = disclaimerText;
    }

    /**
     * Neither final nor set by the constructor, so it stays null until a model is assigned.
     */
    public CarInfoViewModel model;
    public final LinearLayout headerLayout;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout paymentLayout;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout coverageLayout;
    public final ConstraintLayout footerLayout;
    public final View contentView;
    public final TextView emailText;
    public final ConstraintLayout actionLayout;
    public final ImageView logoImage;
    public final TextView footerText;
    public final UnderlinedText disclaimerText;
}
