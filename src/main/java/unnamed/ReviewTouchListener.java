package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * The accident review's fast-forward (type 0, pendingPlayback 1) and rewind (type 1,
 * pendingPlayback 2) buttons: holding one moves the playback until it is released.
 */
public final class ReviewTouchListener implements View.OnTouchListener {
    public final CrashKitReviewFragment owner;
    public final int type;

    public ReviewTouchListener(CrashKitReviewFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int position = type == 0 ? 1 : 2;
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A hold of the other button is stopped first, so one loop runs at a time.
            if (owner.pendingPlayback != 0) {
                owner.cancelPlaybackUpdates();
            }
            owner.pendingPlayback = position;
            owner.playbackRunning = true;
            owner.playbackHandler = new Handler();
            owner.playbackToken = new ProgressToken(owner, 1);
            owner.playbackHandler.postDelayed(owner.playbackToken, 0L);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && owner.pendingPlayback == position) {
            owner.cancelPlaybackUpdates();
            owner.pendingPlayback = 0;
        }
        return true;
    }
}
