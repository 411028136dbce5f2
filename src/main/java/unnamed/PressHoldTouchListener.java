/*
 * Turns press-and-hold on one of two views into player updates in RecordStoryFragment. Type 0
 * claims recordPosition 1 and any other type claims 2. On press, the listener stops any running
 * updates, records its position and posts a StoryRunnable at once. On release, it stops updates
 * only if its own position still holds. Both listeners share the owner's recordPosition, handler
 * and runnable, so the latest press wins.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class PressHoldTouchListener implements View.OnTouchListener {

    public final RecordStoryFragment owner;

    public final int type;

    public PressHoldTouchListener(RecordStoryFragment owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                int pressAction = motionEvent.getAction();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; every other action changes nothing.
                if (pressAction != 0) {
                    // Checking the position keeps a release here from stopping updates that the
                    // other listener started.
                    if (pressAction == 1 && owner.recordPosition == 1) {
                        owner.cancelPlayerUpdates();
                        owner.recordPosition = 0;
                    }
                } else {
                    // Stops a run owned by either listener before the owner's handler and runnable
                    // are replaced, since otherwise the running one would lose its only reference.
                    if (owner.recordPosition != 0) {
                        owner.cancelPlayerUpdates();
                    }
                    owner.recordPosition = 1;
                    owner.isPlayerUpdating = true;
                    RecordStoryFragment fragment = owner;
                    // new Handler() binds to the looper of the thread delivering the touch event.
                    fragment.playerHandler = new Handler();
                    fragment.playerRunnable = new StoryRunnable(owner, 1);
                    fragment.playerHandler.postDelayed(fragment.playerRunnable, 0L);
                }
                // Returning true consumes the press, so the view goes on to receive the matching
                // release.
                return true;
            default:
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1 && owner.recordPosition == 2) {
                        owner.cancelPlayerUpdates();
                        owner.recordPosition = 0;
                    }
                } else {
                    if (owner.recordPosition != 0) {
                        owner.cancelPlayerUpdates();
                    }
                    owner.recordPosition = 2;
                    owner.isPlayerUpdating = true;
                    RecordStoryFragment fragment = owner;
                    fragment.playerHandler = new Handler();
                    fragment.playerRunnable = new StoryRunnable(owner, 1);
                    fragment.playerHandler.postDelayed(fragment.playerRunnable, 0L);
                }
                return true;
        }
    }
}
