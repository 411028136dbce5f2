package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The compliance card's button_next (ComplianceDialogPresenter's power saving mode dialog). The cards show no
 * further step, so "next" closes the dialog, as the permission popup's button_next does (ClickHandler kind 3); the
 * dialog's dismiss listener (DialogCancelListener) tells the owner's DialogActions.
 */
public final class NextButtonClickListener implements View.OnClickListener {
    public final ComplianceDialogPresenter presenter;
    public final Activity activity;
    public final DialogActions actions;

    public NextButtonClickListener(ComplianceDialogPresenter presenter, Activity activity, DialogActions actions) {
        this.presenter = presenter;
        this.activity = activity;
        this.actions = actions;
    }

    @Override
    public void onClick(View view) {
        presenter.dismiss();
    }
}
