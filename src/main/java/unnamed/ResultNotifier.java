/*
 * Runnable with two stages chosen by kind. Kind 0 saves the image state record and posts a kind-1
 * copy of itself to the owner's main handler, so saving runs on the current thread and notifying
 * runs on the main thread. Any other kind passes the owner's subject and the record's remote URL
 * to the picker callback.
 */
package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

public final class ResultNotifier implements Runnable {
   public final ImagePicker owner;
   public final ImageStateRecord result;
   public final int kind;

   public ResultNotifier(ImagePicker owner, ImageStateRecord result, int context) {
      this.kind = context;
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {

        ImageStateRecord result = this.result;
        ImagePicker owner = this.owner;

        switch (kind) {
            case 0: {
                ImageStateStore.save(result);
                Handler handler = owner.mainHandler;
                handler.post(new ResultNotifier(owner, result, 1));
                break;
            }
            default: {
                String subject = owner.subject;
                String remoteUrl = result.remoteUrl;
                WeakReference<PictureCallback> callbackRef = owner.callbackRef;
                PictureCallback callback = callbackRef.get();
                // Skipped when the subject is empty or the weakly held callback has been
                // garbage-collected.
                if (!ViewFinder.isEmpty(subject) && callback != null) {
                    callback.onResult(subject, remoteUrl);
                }
                break;
            }
        }
   }
}
