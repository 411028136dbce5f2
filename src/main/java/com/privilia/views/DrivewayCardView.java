/*
 * Builds a card whose look comes from XML attributes: icon, info icon, title, subtitle, their
 * colours, and whether the info and refresh icons show. When inflation finishes, the card swaps
 * its own XML children for a template layout and moves those children into the template's inner
 * container. updateViews then copies the stored values onto the template's views. It also gives
 * each clickable part a CardClickListener built from this card and a code from 0 to 3. The title
 * and subtitle setters rerun updateViews, while the icon visibility setters change only the views
 * involved.
 */
package com.privilia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.targatelematics.targadrive.R;

import unnamed.CardClickCallback;
import unnamed.CardClickListener;

public class DrivewayCardView extends CardView {

    /**
     * Each of these is read once in the constructor. A colour that resolves to 0 counts as unset,
     * and updateViews then applies no tint or text colour.
     */
    public final Drawable infoIconDrawable;
    public int infoIconColor;
    public final Drawable iconDrawable;
    public int iconColor;
    /**
     * These are null when the attribute is absent, and updateViews then leaves the matching text
     * view as it is.
     */
    public String title, subtitle;
    public final int titleColor, subtitleColor;
    /**
     * The setters below only store these. updateViews does not read them; it attaches
     * CardClickListener objects built from this card.
     */
    public CardClickCallback infoIconClickListener;
    public CardClickCallback refreshClickListener;
    public CardClickCallback topBarClickListener;
    public CardClickCallback titleClickListener;
    /**
     * updateViews caches both and they stay null until the template exists. setShowRefreshIcon
     * expects progressBar to be non-null whenever the refresh view is found.
     */
    public ProgressBar progressBar;
    public TextView subtitleView;
    /**
     * These come from attributes 8 and 9 and default to false, so both icons start invisible
     * unless the XML asks for them.
     */
    public boolean showInfoIcon;
    public boolean showRefreshIcon;

    public DrivewayCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconColor = 0;
        infoIconColor = 0;
        // Attributes are read by position in the styleable array, indices 0 to 9 as used below.
        // getColor and getBoolean return 0 or false for anything not set.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.DrivewayCardView, 0, 0);
        try {
            iconDrawable = typedArray.getDrawable(0);
            iconColor = typedArray.getColor(1, 0);
            infoIconDrawable = typedArray.getDrawable(2);
            infoIconColor = typedArray.getColor(3, 0);
            title = typedArray.getString(6);
            titleColor = typedArray.getColor(7, 0);
            subtitleColor = typedArray.getColor(4, 0);
            subtitle = typedArray.getString(5);
            showInfoIcon = typedArray.getBoolean(8, false);
            showRefreshIcon = typedArray.getBoolean(9, false);
        } finally {
            // Recycling in finally returns the pooled TypedArray even if a read throws.
            typedArray.recycle();
        }
        // The template is inflated only in onFinishInflate, so this call finds none of its views.
        // The effective binding is the later call there.
        updateViews();
    }

    public final void updateViews() {
        // Every lookup is null-checked, so the method is harmless before the template exists and
        // complete after it.
        ImageView icon = findViewById(R.id.driveway_card_icon);
        if (icon != null && iconDrawable != null) {
            icon.setImageDrawable(iconDrawable);
            if (iconColor != 0) {
                // SRC_IN keeps the drawable's alpha shape and replaces its colour with the tint.
                icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            }
        }
        if (title != null) {
            TextView titleTextView = findViewById(R.id.driveway_card_title);
            if (titleTextView != null) {
                titleTextView.setText(title);
                if (titleColor != 0) {
                    titleTextView.setTextColor(titleColor);
                }
            }
        }
        if (subtitle != null) {
            TextView subTitleTextView = findViewById(R.id.driveway_card_subtitle);
            if (subTitleTextView != null) {
                subTitleTextView.setText(subtitle);
                if (subtitleColor != 0) {
                    subTitleTextView.setTextColor(subtitleColor);
                }
            }
        }
        ImageView infoIcon = findViewById(R.id.info_icon);
        if (infoIcon != null) {
            // The listener is attached even when the icon is hidden. setEnabled below keeps a
            // disabled icon from firing it.
            infoIcon.setOnClickListener(new CardClickListener(this, 0));
            if (infoIconDrawable != null) {
                infoIcon.setImageDrawable(infoIconDrawable);
            }
            if (infoIconColor != 0) {
                infoIcon.setColorFilter(infoIconColor, PorterDuff.Mode.SRC_IN);
            }
        }
        // This is cached so setShowInfoIcon can relayout the subtitle later. Until a lookup here
        // succeeds, that setter does nothing.
        subtitleView = findViewById(R.id.driveway_card_subtitle);
        if (infoIcon != null && subtitleView != null) {
            // The cast requires the subtitle's direct parent in the template to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) subtitleView.getLayoutParams();
            infoIcon.setEnabled(showInfoIcon);
            if (showInfoIcon) {
                infoIcon.setVisibility(View.VISIBLE);
                param.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                // INVISIBLE keeps the icon's space, and the subtitle gains ALIGN_PARENT_RIGHT.
                // Showing the icon removes that rule again.
                infoIcon.setVisibility(View.INVISIBLE);
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // Setting the params again makes the rule change take effect through a layout request.
            subtitleView.setLayoutParams(param);
        }
        ImageView refreshView = findViewById(R.id.info_refresh);
        if (refreshView != null) {
            // The listener codes are 0 for the info icon, 1 for refresh, 2 for the top bar and 3
            // for the title bar container.
            refreshView.setOnClickListener(new CardClickListener(this, 1));
            if (showRefreshIcon) {
                refreshView.setVisibility(View.VISIBLE);
            } else {
                refreshView.setVisibility(View.INVISIBLE);
            }
        }
        View top = findViewById(R.id.driveway_card_titleTopBar);
        if (top != null) {
            top.setOnClickListener(new CardClickListener(this, 2));
        }
        View titleBar = findViewById(R.id.driveway_title_bar_container);
        if (titleBar != null) {
            titleBar.setOnClickListener(new CardClickListener(this, 3));
        }
        progressBar = findViewById(R.id.refresh_progress_bar);
        if (progressBar != null) {
            Drawable progressDrawable = progressBar.getIndeterminateDrawable();
            Context context = getContext();
            int color = ContextCompat.getColor(context, R.color.secondaryColor);
            // MULTIPLY tints the spinner with secondaryColor. This is reapplied to the same
            // drawable on every updateViews call.
            progressDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public final void onFinishInflate() {
        // Children declared inside the card in XML are collected first. For example, a card
        // holding one TextView ends up with the template as its only child and that TextView
        // inside driveway_card_child_view_group.
        int childrenCount = getChildCount();
        View[] children = new View[childrenCount];
        for (int i = 0; i < childrenCount; i++) {
            children[i] = getChildAt(i);
        }
        // Detaching empties the card, so the inflated template becomes its sole direct child.
        detachAllViewsFromParent();
        // With attachToRoot true, inflate returns this card, so the lookup below searches the
        // newly added template.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_driveway_card, this, true);
        ViewGroup viewCardGroup = root.findViewById(R.id.driveway_card_child_view_group);
        for (int i = 0; i < childrenCount; i++) {
            View child = children[i];
            viewCardGroup.addView(child);
        }
        // The template views exist now, so this call applies the attributes and listeners.
        updateViews();
        super.onFinishInflate();
    }

    /**
     * This changes both enabled and clickable, which stops the refresh icon reacting without
     * changing its visibility.
     */
    public void setEnableRefreshIcon(boolean isEnabled) {
        View refreshView = findViewById(R.id.info_refresh);
        if (refreshView != null) {
            refreshView.setEnabled(isEnabled);
            refreshView.setClickable(isEnabled);
        }
    }

    public void setOnInfoIconClickListener(CardClickCallback onInfoIconClickListener) {
        this.infoIconClickListener = onInfoIconClickListener;
    }

    public void setOnRefreshIconClickListener(CardClickCallback onRefreshIconClickListener) {
        this.refreshClickListener = onRefreshIconClickListener;
    }

    public void setOnTopTitleBarClickListener(CardClickCallback onTopTitleBarClickListener) {
        this.topBarClickListener = onTopTitleBarClickListener;
    }

    /**
     * It repeats the info-icon block of updateViews and has no effect on views until subtitleView
     * has been cached.
     */
    public void setShowInfoIcon(boolean showInfoIcon) {
        this.showInfoIcon = showInfoIcon;
        View infoIcon = findViewById(R.id.info_icon);
        if (infoIcon != null && subtitleView != null) {
            infoIcon.setEnabled(showInfoIcon);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) subtitleView.getLayoutParams();
            if (showInfoIcon) {
                infoIcon.setVisibility(View.VISIBLE);
                param.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                infoIcon.setVisibility(View.INVISIBLE);
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            subtitleView.setLayoutParams(param);
        }
    }

    public void setShowRefreshIcon(boolean showRefreshIcon) {
        this.showRefreshIcon = showRefreshIcon;
        View refreshView = findViewById(R.id.info_refresh);
        if (refreshView != null) {
            // The refresh icon and the progress bar swap places: showing the icon hides the
            // spinner, and hiding it shows the spinner.
            if (showRefreshIcon) {
                refreshView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                refreshView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSubTitle(String subtitle) {
        this.subtitle = subtitle;
        // The full rebind also attaches fresh click listeners to every clickable part.
        updateViews();
    }

    public void setTitle(String title) {
        this.title = title;
        updateViews();
    }

    public void setTitleClickListener(CardClickCallback onTitleClickListener) {
        this.titleClickListener = onTitleClickListener;
    }

    public void setTopBarVisibility(boolean isVisible) {
        // There is no null check here, so the template must already be inflated. GONE also removes
        // the bar from layout.
        findViewById(R.id.driveway_card_titleTopBar).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
