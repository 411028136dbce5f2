/*
 * Drives a clear-text end icon for a text input: it supplies the icon, its content description, a
 * click listener and focus listeners, and shows the icon only while the edit text holds text and
 * either it or the input has focus. setUpAnimators must run before animateEndIcon. It builds the
 * show set, a 0.8-to-1 animator and a 0-to-1 animator played together, and the 1-to-0 fade-out
 * that animateEndIcon starts and cancels. setEditText, onInit, onEndIconChanged and onPostLayout
 * feed visibility changes into that animation path.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.targatelematics.targadrive.R;

public final class ClearTextIconHandler extends EndIconHandler {
    public final ClickHandler4 clickListener = new ClickHandler4(2, this);
    public ValueAnimator fadeOutAnimator;
    public final TimeInterpolator linearInterpolator;
    /**
     * The same listener instance is returned for both the icon's focus changes and the edit text's
     * focus changes.
     */
    public final AnimationStateListener focusListener = new AnimationStateListener(0, this);
    public EditText editText;
    public final int shortDuration;
    public AnimatorSet animatorSet;
    public final int scaleDuration;
    public final TimeInterpolator emphasizedInterpolator;

    public ClearTextIconHandler(TextInputHost host) {
        super(host);
        // Both durations read the same motionDurationShort3 attribute and differ only in their
        // fallback, 100 ms versus 150 ms, used when the theme does not define it.
        this.shortDuration = CommonUtils4.resolveIntAttr(host.getContext(), R.attr.motionDurationShort3, 100);
        this.scaleDuration = CommonUtils4.resolveIntAttr(host.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator = CommonUtils4.resolveMotionEasing(host.getContext(), R.attr.motionEasingLinearInterpolator, MotionTokens.LINEAR_INTERPOLATOR);
        this.emphasizedInterpolator = CommonUtils4.resolveMotionEasing(host.getContext(), R.attr.motionEasingEmphasizedInterpolator, MotionTokens.EMPHASIZED_INTERPOLATOR);
    }

    @Override
    public final void onInit() {
        if (inputLayout.editText != null) {
            return;
        }
        animateEndIcon(shouldShowEndIcon());
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Sets visibility at once, without animation, from the current text and focus.
        endIconHost.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final void onEndIconChanged(boolean z) {
        // Does nothing while the layout has no edit text.
        if (inputLayout.editText == null) {
            return;
        }
        animateEndIcon(z);
    }

    @Override
    public final void setUpAnimators() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        ofFloat.setInterpolator(this.emphasizedInterpolator);
        ofFloat.setDuration(this.scaleDuration);

        ofFloat.addUpdateListener(new AnimationUpdateListener(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat2.setInterpolator(this.linearInterpolator);
        ofFloat2.setDuration(this.shortDuration);
        ofFloat2.addUpdateListener(new AnimationUpdateListener(this, 0));
        AnimatorSet set = new AnimatorSet();
        // The set is kept in a field so animateEndIcon can check isRunning and cancel it. The
        // fade-out below uses the same linear interpolator and short duration as the fade-in.
        this.animatorSet = set;
        set.playTogether(ofFloat, ofFloat2);
        this.animatorSet.addListener(new AnimatorStateListener(this, 0));
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        ofFloat3.setInterpolator(this.linearInterpolator);
        ofFloat3.setDuration(this.shortDuration);
        ofFloat3.addUpdateListener(new AnimationUpdateListener(this, 0));
        this.fadeOutAnimator = ofFloat3;
        ofFloat3.addListener(new AnimatorStateListener(this, 1));
    }

    @Override
    public final void onPostLayout() {
        if (this.editText != null) {
            // Deferred to the edit text's message queue instead of running inside this callback;
            // skipped when no edit text has been set.
            this.editText.post(new TaskRunnable2(14, this));
        }
    }

    /**
     * A show request cancels any fade-out and starts the show set, and a hide request cancels the
     * show set and starts the fade-out. Both animators must already exist, so setUpAnimators has
     * to have run first.
     */
    public final void animateEndIcon(boolean z) {
        boolean isEndIconChecked = inputLayout.isEndIconChecked();
        boolean endIconChecked = isEndIconChecked == z;
        // A show request while the show set is already running is ignored, so repeated focus
        // events do not restart it.
        if (z && !this.animatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.animatorSet.start();
            // When the layout's isEndIconChecked() already equals the requested state, the set is
            // ended right after starting, so the values jump to their final state. For example,
            // with z true and isEndIconChecked() true, start() is followed by end().
            if (endIconChecked) {
                this.animatorSet.end();
            }
        } else if (!z) {

            this.animatorSet.cancel();
            this.fadeOutAnimator.start();
            if (endIconChecked) {
                this.fadeOutAnimator.end();
            }
        }
    }

    public final boolean shouldShowEndIcon() {
        // Example: an edit text holding "a" with focus on inputInstance gives true; empty text or
        // a null edit text gives false whatever the focus.
        return this.editText != null && (this.editText.hasFocus() || inputInstance.hasFocus()) && this.editText.getText().length() > 0;
    }
}
