package unnamed;

import android.widget.SeekBar;

/**
 * The story step's seek bar: moving it by hand moves the playback of the recording.
 */
public final class StorySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RecordStoryFragment fragment;
    public final int kind;

    public StorySeekListener(RecordStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && fragment.player != null) {
            fragment.player.seekTo(progress);
            fragment.updateSeekBar();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
