/*
 * Schedules a DelayedTask on the main looper 500 ms after the owner resumes, then passes itself to
 * the lifecycle listener's onRemoved.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiResumeHook implements ResumeAware {

    public final EmojiCompatInitializer initializer;
    public final ChangeListener lifecycle;

    public EmojiResumeHook(EmojiCompatInitializer initializer, ChangeListener lifecycle) {
        this.initializer = initializer;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(EventSourceProvider owner) {
        // API 28 and later build the main-looper handler through HandlerFactory, older levels use
        // a plain Handler, and both post the same task.
        if (Build.VERSION.SDK_INT >= 28) {
            HandlerFactory.createHandler(Looper.getMainLooper()).postDelayed(new DelayedTask(4), 500L);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(4), 500L);
        }
        this.lifecycle.onRemoved(this);
    }
}
