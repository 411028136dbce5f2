package unnamed;

import android.content.Context;

/**
 * One driver activation of a ConnectionNotifier: the context and the driver's token it is made with.
 * SessionController.loadData keeps one for the SDK's activation; ConnectionNotifier.requestActivation hands one
 * with the activation reply (MultiCallback2 kind 29).
 */
public final class SubscriptionTask implements StatusListener {
    public final ConnectionNotifier notifier;
    public final Context context;
    public final String token;

    public SubscriptionTask(ConnectionNotifier notifier, Context context, String token) {
        this.notifier = notifier;
        this.context = context;
        this.token = token;
    }

    public SubscriptionTask(ConnectionNotifier notifier, String token, Context context) {
        this(notifier, context, token);
    }

    /** The activation's outcome goes to the notifier as the activation's state callback maps it (ActionDispatcher.onStateChanged). */
    @Override
    public void onStatus(int code, boolean success) {
        notifier.onAuthResult(success ? AuthResult.SUCCESS : AuthResult.FAILED);
    }
}
