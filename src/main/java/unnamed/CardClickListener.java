package unnamed;

import android.view.View;

import com.privilia.views.DrivewayCardView;

/**
 * Click listener of a DrivewayCardView part. kind picks the card's callback: 0 the info icon, 1 the
 * refresh icon, 2 the top bar, 3 the title bar. A part with no callback set does nothing.
 */
public final class CardClickListener implements View.OnClickListener {
    public final DrivewayCardView card;
    public final int kind;

    public CardClickListener(DrivewayCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CardClickCallback callback;
        switch (kind) {
            case 0:
                callback = card.infoIconClickListener;
                break;
            case 1:
                callback = card.refreshClickListener;
                break;
            case 2:
                callback = card.topBarClickListener;
                break;
            default:
                callback = card.titleClickListener;
                break;
        }
        if (callback != null) {
            callback.onAction();
        }
    }
}
