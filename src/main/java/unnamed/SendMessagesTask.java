package unnamed;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The session lifecycle client's send step (ServiceHolder2 kind 11, firebase-sessions' sendLifecycleEvents): of the
 * messages handed over, the latest backgrounded (2) and the latest foregrounded (1) go to the lifecycle service in
 * the order they were made. Without a connected service, or when delivery fails, a message is queued again.
 */
public final class SendMessagesTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ServiceHolder2 client;
    public final List<Message> messages;
    public final Continuation completion;

    public SendMessagesTask(ServiceHolder2 client, List<Message> messages, Continuation completion) {
        this.client = client;
        this.messages = messages;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        List<Message> latest = new ArrayList<>();
        for (int code : new int[]{2, 1}) {
            Message found = null;
            for (Message message : messages) {
                if (message.what == code && (found == null || message.getWhen() > found.getWhen())) {
                    found = message;
                }
            }
            if (found != null) {
                latest.add(found);
            }
        }
        latest.sort((a, b) -> Long.compare(a.getWhen(), b.getWhen()));
        for (Message message : latest) {
            Messenger service = (Messenger) client.store;
            if (service != null) {
                try {
                    Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service");
                    service.send(message);
                    continue;
                } catch (RemoteException e) {
                    Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e);
                }
            }
            client.enqueueMessage(message);
        }
        return Unit.INSTANCE;
    }
}
