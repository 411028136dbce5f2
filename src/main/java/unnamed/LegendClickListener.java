package unnamed;

import android.view.View;

import com.targatelematics.targadrive.R;

/**
 * The trip map legend's taps, by kind. Kind 1, the underlined info line under the trip's transportation mode
 * (TripMapHandler case 3): the trip type explanation popup over the screen, as the trips list's own trip-type help
 * shows it (ClickHandler4 kind 14).
 */
public final class LegendClickListener implements View.OnClickListener {
    public final TripDetailMapFragment fragment;
    public final int kind;

    public LegendClickListener(TripDetailMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                InfoPopup popup = new InfoPopup(fragment.requireActivity(), fragment.requireView());
                popup.setTitle(R.string.trip_type_selection_popup_extended_explanation_title);
                popup.getTextView().setText(R.string.trip_type_selection_popup_extended_explanation_text);
                PopupBuilderNamesKt.getFooter(popup).setVisibility(View.GONE);
                popup.show();
                return;
        }
    }
}
