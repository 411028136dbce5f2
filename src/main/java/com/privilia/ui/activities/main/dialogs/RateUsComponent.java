/*
 * Shows the rate-us prompt as a component under a priority manager. The constructor creates the
 * dialog helper and registers this component with the manager held by AppContainer, while tryShow
 * consults the manager passed in. tryShow shows the dialogs only when config enables the prompt,
 * the shared flow state is scheduled, its time has passed and the manager allows this type. The
 * shown flag records visibility: dismiss and close clear it and dismiss both prompt dialogs, while
 * onDismissed only clears it.
 */
package com.privilia.ui.activities.main.dialogs;

import androidx.fragment.app.DialogFragment;

import unnamed.BaseActivity;
import unnamed.AppContainer;
import unnamed.Callback2;
import unnamed.ComponentListener;
import unnamed.ComponentType;
import androidx.fragment.app.FragmentManager;
import unnamed.FirstPromptDialog;
import unnamed.HttpRequest;
import unnamed.PriorityComponent;
import unnamed.SecondPromptDialog;
import unnamed.TaggedHolder;

public final class RateUsComponent implements PriorityComponent, Callback2 {
    public boolean shown;
    public final ComponentListener priorityManager;
    public final HttpRequest dialogHelper;

    public RateUsComponent(BaseActivity activity, FragmentManager navigator, ComponentListener componentsPrioritiesManager) {
        this.priorityManager = componentsPrioritiesManager;
        this.dialogHelper = new HttpRequest(activity, navigator);
        ((ComponentListener) AppContainer.getInstance().componentsPrioritiesManager).register(this);
    }

    @Override
    public final ComponentType getType() {
        return ComponentType.RateUs;
    }

    public final void tryShow() {
        RateUsHelper eval = RateUsHelper.getInstance();

        if (((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().rateUs.prompt.enabled) {
            RateUsHelper$RateUsFlowState state = eval.state;
            // Example: a scheduledTime one second before now passes, while a state of
            // STATE_AFTER_Q or STATE_NEVER never shows, whatever the time.
            if (state.state == RateUsHelper.STATE_SCHEDULED && System.currentTimeMillis() >= state.scheduledTime
                    && this.priorityManager.canShow(getType())) {
                // The manager is told this type is showing before the flag is set and the dialog
                // is opened.
                this.priorityManager.setShowing(getType());

                this.shown = true;

                this.dialogHelper.show(this);
            }
        }
    }

    @Override
    public final void dismiss() {
        this.shown = false;
        HttpRequest dh = this.dialogHelper;
        // Either dialog can be null when it was never created, so each is checked and dismissed on
        // its own.
        DialogFragment firstDialog = (FirstPromptDialog) dh.firstDialog;
        if (firstDialog != null) {
            firstDialog.dismiss();
        }

        DialogFragment secondDialog = (SecondPromptDialog) dh.secondDialog;
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
    }

    @Override
    public final boolean isShowing() {
        return this.shown;
    }

    @Override
    public final void close() {
        this.dismiss();
    }

    @Override
    public final void onDismissed() {
        this.shown = false;
    }
}
