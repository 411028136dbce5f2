/*
 * Holds the views of a driveway card layout for data binding: the card view and five material
 * buttons, each exposed as a final field. It also keeps a settable slot for the DrivewayViewModel
 * the layout shows.
 */
package unnamed;

import android.view.View;

import com.privilia.views.DrivewayCardView;
import com.google.android.material.button.MaterialButton;

public abstract class DrivewayButtonsBinding extends ViewDataBinding {
    public final DrivewayCardView cardView;
    public final MaterialButton fifthButton;
    public final MaterialButton firstButton;
    public final MaterialButton fourthButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public DrivewayViewModel viewModel;

    /**
     * The first button comes before the card view in the argument list, so callers must follow
     * this order rather than the field order.
     */
    public DrivewayButtonsBinding(Object obj, View view, MaterialButton materialButton, DrivewayCardView drivewayCardView, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5) {
        super(obj, view, 0);
        this.firstButton = materialButton;
        this.cardView = drivewayCardView;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
        this.fifthButton = materialButton5;
    }
}
