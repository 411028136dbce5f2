package unnamed;

import android.widget.SeekBar;

/**
 * The accident review's story seek bar: moving it by hand moves the playback of the recording.
 */
public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final CrashKitReviewFragment fragment;
    public final int kind;

    public SeekChangeListener(CrashKitReviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && fragment.mPlayer != null) {
            fragment.mPlayer.seekTo(progress);
            fragment.updatePosition();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
