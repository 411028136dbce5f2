package unnamed;

import android.media.MediaPlayer;

/**
 * The repeating ticks of the accident review's story player, also the token the screen's handlers
 * remove them by. Kind 0 follows the playback on the seek bar while progress updates are scheduled
 * (cancelProgressUpdates stops it); kind 1 moves the playback on while the fast-forward button holds
 * pendingPlayback 1, or back while the rewind button holds 2 (cancelPlaybackUpdates stops it).
 */
public final class ProgressToken implements Runnable {
    /** How far one tick of a held button moves the playback, in milliseconds. */
    public static final int SEEK_STEP_MS = 1000;
    public static final long SEEK_TICK_MS = 200L;
    public static final long PROGRESS_TICK_MS = 100L;

    public final CrashKitReviewFragment fragment;
    public final int kind;

    public ProgressToken(CrashKitReviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaPlayer player = fragment.mPlayer;
        if (kind == 0) {
            if (!fragment.progressScheduled || player == null || fragment.progressHandler == null) {
                return;
            }
            fragment.updatePosition();
            fragment.progressHandler.postDelayed(this, PROGRESS_TICK_MS);
            return;
        }
        if (!fragment.playbackRunning || player == null || fragment.playbackHandler == null) {
            return;
        }
        int step = fragment.pendingPlayback == 2 ? -SEEK_STEP_MS : SEEK_STEP_MS;
        player.seekTo(Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + step)));
        fragment.updatePosition();
        fragment.playbackHandler.postDelayed(this, SEEK_TICK_MS);
    }
}
