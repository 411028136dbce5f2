package unnamed;

import android.app.Service;
import android.content.Context;

import androidx.emoji2.text.EmojiCompat;
import androidx.profileinstaller.ProfileInstaller;

/**
 * A runnable posted with a delay. Kind 0 stops the service in target once its shortened stop has
 * timed out, kind 1 runs the runnable in target, kind 4 loads EmojiCompat when it is configured;
 * built with a context it writes the app's baseline profile on a background thread.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public DelayedTask(int kind) {
        this(kind, null);
    }

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.context = null;
    }

    public DelayedTask(Context context, int kind) {
        this.kind = kind;
        this.target = null;
        this.context = context;
    }

    @Override
    public void run() {
        if (context != null) {
            Context appContext = context;
            new Thread(() -> ProfileInstaller.writeProfile(appContext)).start();
            return;
        }
        switch (kind) {
            case 0:
                ((Service) target).stopSelf();
                return;
            case 4:
                if (EmojiCompat.isConfigured()) {
                    EmojiCompat.get().load();
                }
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
