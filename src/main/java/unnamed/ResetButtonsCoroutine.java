/*
 * Coroutine body that returns a playback screen to its idle state. It stops the fragment's ticker
 * job, restores the Start label and input controls, closes the finalizing and loading dialogs, and
 * clears the time displays and progress. invoke builds a fresh instance through create and runs
 * the body at once; the body never suspends.
 */
package unnamed;

import kotlin.Unit;
import android.app.Dialog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class ResetButtonsCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final PlaybackFragment fragment;

    public ResetButtonsCoroutine(PlaybackFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call carries no state from earlier runs. The value invokeSuspend
        // returns is ignored, and Unit is returned instead.
        ResetButtonsCoroutine coroutine = (ResetButtonsCoroutine) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetButtonsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        TickerHolder ticker = this.fragment.tickerHolder;
        if (ticker != null) {
            Job job = (Job) ticker.job;
            if (job != null) {
                job.cancel(null);
            }
            // Clearing the job means a second reset finds nothing to cancel.
            ticker.job = null;
        }
        this.fragment.binding.startButton.setText("Start");
        this.fragment.binding.repeatSwitch.setEnabled(true);
        // While the repeat switch is on, the start and end time inputs stay disabled.
        if (!this.fragment.binding.repeatSwitch.isChecked()) {
            this.fragment.binding.startTimeInput.setEnabled(true);
            this.fragment.binding.endTimeInput.setEnabled(true);
        }
        this.fragment.binding.speedSlider.setEnabled(true);
        Dialog confirmDialog = this.fragment.getFinalizingDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        Dialog progressDialog = this.fragment.getLoadingDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        this.fragment.resetTimeDisplays();
        // Progress is reset after the time displays.
        PlaybackProgress progress = this.fragment.playbackProgress;
        if (progress != null) {
            progress.position = 0;
            progress.startIndex = -1;
            progress.endIndex = -1;
        }
        return Unit.INSTANCE;
    }
}
