/*
 * Media completion callback in which kind decides what type target is cast to. Kinds 0 and 1
 * handle a RecordStoryFragment in the same way, and any other kind handles a
 * CrashKitReviewFragment. Each branch sets the play image to the same drawable resource. It then
 * stops the fragment's timeout or progress updates and sets the fragment's isReset or startPlaying
 * flag to true.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.ImageView;

public final class PlaybackCompletionListener
        implements MediaPlayer.OnCompletionListener {


    public final BaseFragment target;

    public PlaybackCompletionListener(BaseFragment baseFragment, int i) {
        // kind must match the fragment type passed in, or the cast in onCompletion throws
        // ClassCastException.
        kind = i;
        target = baseFragment;
    }

    public final int kind;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                RecordStoryFragment recordStoryFragment = (RecordStoryFragment) target
                        ;
                final ImageView imageView = recordStoryFragment.playImage;
                // The image view may be null. The icon change is then skipped, but the timer is
                // still cancelled and the flag is still set.
                if (imageView != null) {
                    imageView.setImageResource(2131231193);
                }
                recordStoryFragment.cancelTimeout();
                recordStoryFragment.isReset = true;
                break;
            case 1:
                RecordStoryFragment recordStoryFragment1 = (RecordStoryFragment) target
                        ;
                final ImageView imageView1 = recordStoryFragment1.playImage;
                if (imageView1 != null) {
                    imageView1.setImageResource(2131231193);
                }
                recordStoryFragment1.cancelTimeout();
                recordStoryFragment1.isReset = true;
                break;

            default:
                CrashKitReviewFragment crashKitReviewFragment = (CrashKitReviewFragment) target
                        ;
                final ImageView imageView2 = crashKitReviewFragment.PlayPause;
                if (imageView2 != null) {
                    imageView2.setImageResource(2131231193);
                }
                crashKitReviewFragment.cancelProgressUpdates();
                crashKitReviewFragment.startPlaying = true;
        }
    }
}
