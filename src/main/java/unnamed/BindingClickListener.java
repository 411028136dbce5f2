package unnamed;

import android.view.View;

/**
 * The contact-us card's button listener (FragmentPolicyContactUsLayoutBinding), by kind: the tapped button's contact goes to the view
 * model's LiveData of the same index (0 openSurfaces .. 4 releasedSurfaces), which PolicyContactUsFragment hands to
 * PolicyContactUsCallback of that index. Kind 0 is the fifth button, 1 the fourth, 2 the third, 3 the first and 4 the
 * second, as the binding pairs them.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public DrivewayViewModel mValue;

    public BindingClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewStateHolder buttons = mValue.characteristics.viewStateHolder;
        switch (kind) {
            case 0:
                mValue.openSurfaces.setValue(buttons.showPaystation.content);
                break;
            case 1:
                mValue.closedSurfaces.setValue(buttons.showStopValue.content);
                break;
            case 2:
                mValue.pendingSurfaces.setValue(buttons.showPopup.content);
                break;
            case 3:
                mValue.readySurfaces.setValue(buttons.showStartValue.content);
                break;
            default:
                mValue.releasedSurfaces.setValue(buttons.visibilityState.content);
                break;
        }
    }
}
