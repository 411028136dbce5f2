/*
 * Consumer whose kind, fixed at construction, decides how each item is routed and what target must
 * be. Kind 0 treats the item as an ItemEvent and, unless its source settings are disabled, queues
 * a DispatchTask with code 13 on the dispatcher's executor. Kind 1 casts the item to
 * SurfaceResult, logs that the surface may be released and calls onComplete on the callback if one
 * was given. Any other kind completes the Completer with the item as a SurfaceResult.
 */
package unnamed;

import androidx.camera.core.Logger;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class DispatchingConsumer implements ValueConsumer {
    public final int kind;        // Selects the branch in accept
    public final Object target;   // Recipient object, its type depends on kind

    public DispatchingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object item) {
        switch (this.kind) {
            case 0: {
                ItemEvent event = (ItemEvent) item;
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                // Throws NullPointerException early if the target dispatcher is null.
                dispatcher.getClass();
                if (!event.source.settings.disabled) {
                    DispatchTask task = new DispatchTask(dispatcher, 13, event);
                    dispatcher.executor.execute(task);
                }
                break;
            }
            case 1: {
                SurfaceResult result = (SurfaceResult) item;
                Logger.d("SurfaceViewImpl", "Safe to release surface.");
                RemoveBleTagCallback callback = (RemoveBleTagCallback) this.target;
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            }
            default:
                ((Completer) this.target).set((SurfaceResult) item);
                break;
        }
    }
}
