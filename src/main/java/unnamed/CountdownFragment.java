package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

/**
 * The crash kit's countdown step: seconds count down on screen while two rings pulse, then (or
 * on skip) its presenter stops the timer and animations and goes on to the accident details.
 */
public class CountdownFragment extends BaseFragment implements ReportWrapper {
    /** How long the countdown runs (chosen: nothing in the tree names a length). */
    public static final long COUNTDOWN_MS = 10_000L;

    public final CrashFlowPresenter presenter = new CrashFlowPresenter(5);
    public CountDownTimer countdownTimer;
    public AnimatorSet firstAnimator;
    public AnimatorSet secondAnimator;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_countdown;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.presenter.host = this;
        TextView seconds = view.findViewById(R.id.tv_countdown);
        this.firstAnimator = pulse(view.findViewById(R.id.iv_pulse_first), 0L);
        this.secondAnimator = pulse(view.findViewById(R.id.iv_pulse_second), 500L);
        view.findViewById(R.id.btn_skip).setOnClickListener(v -> this.presenter.cancelTimersAndNavigate());
        this.countdownTimer = new CountDownTimer(COUNTDOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                seconds.setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
            }

            @Override
            public void onFinish() {
                countdownTimer = null;
                presenter.cancelTimersAndNavigate();
            }
        }.start();
    }

    private static AnimatorSet pulse(View ring, long delay) {
        ObjectAnimator x = ObjectAnimator.ofFloat(ring, View.SCALE_X, 1f, 1.5f);
        ObjectAnimator y = ObjectAnimator.ofFloat(ring, View.SCALE_Y, 1f, 1.5f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ring, View.ALPHA, 1f, 0f);
        for (ObjectAnimator animator : new ObjectAnimator[]{x, y, alpha}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y, alpha);
        set.setDuration(1000L);
        set.setStartDelay(delay);
        set.start();
        return set;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        this.presenter.host = null;
    }
}
