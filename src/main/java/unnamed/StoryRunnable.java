package unnamed;

import android.media.MediaPlayer;

/**
 * The repeating ticks of the story recording screen. Kind 0 follows the playback on the seek bar.
 * Kind 1 moves the playback on while the fast-forward button holds recordPosition 1, or back while
 * the rewind button holds 2. Kind 2 shows how long the recording has run. Each tick posts the next
 * on the screen's handler until the screen removes it (cancelTimeout, cancelPlayerUpdates,
 * stopRecording).
 */
public final class StoryRunnable implements Runnable {
    /** How far one tick of a held button moves the playback, in milliseconds. */
    public static final int SEEK_STEP_MS = 1000;
    public static final long SEEK_TICK_MS = 200L;
    public static final long TIMER_TICK_MS = 1000L;
    public static final long PROGRESS_TICK_MS = 100L;

    public final RecordStoryFragment fragment;
    public final int kind;

    public StoryRunnable(RecordStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                if (!fragment.isTimeoutScheduled || fragment.player == null || fragment.timeoutHandler == null) {
                    return;
                }
                fragment.updateSeekBar();
                fragment.timeoutHandler.postDelayed(this, PROGRESS_TICK_MS);
                return;
            }
            case 1: {
                MediaPlayer player = fragment.player;
                if (!fragment.isPlayerUpdating || player == null || fragment.playerHandler == null) {
                    return;
                }
                int step = fragment.recordPosition == 2 ? -SEEK_STEP_MS : SEEK_STEP_MS;
                int position = Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + step));
                player.seekTo(position);
                fragment.updateSeekBar();
                fragment.playerHandler.postDelayed(this, SEEK_TICK_MS);
                return;
            }
            default: {
                if (!fragment.isRecording || fragment.recordHandler == null) {
                    return;
                }
                long elapsed = System.currentTimeMillis() - fragment.recordStartTime;
                fragment.timerText.setText(Logger2.formatTime((int) (elapsed / 1000)));
                fragment.recordHandler.postDelayed(this, TIMER_TICK_MS);
                return;
            }
        }
    }
}
