/*
 * Checks each finished camera capture against a pending future, which is completed when a
 * condition is met. The target object depends on kind. With kind 0, the target is a
 * CameraCallbackHolder whose completer waits for a request tagged with its own hash code. With any
 * other kind, the target is a FlashState whose completer waits for the flash mode to reach its
 * requested on or off state. matches() always returns false.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultCallback implements CaptureResultMatcher {
   public final int kind;
   public final Object target;

   public CaptureResultCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public boolean matches(TotalCaptureResult result) {
      Completer completer;
      // Only kind 0 has its own case, so any other value casts target to FlashState.
      switch (this.kind) {
         case 0:
            CameraCallbackHolder holder = (CameraCallbackHolder) this.target;
            if ((Completer) holder.completer != null) {
               boolean matched;
               tagCheck: {
                  // A match requires the request tag to be a CaptureTagHolder whose
                  // "Camera2CameraControl" entry equals the hash code of the pending completer. A
                  // missing entry or a different tag type leaves matched false.
                  Object tag = result.getRequest().getTag();
                  if (tag instanceof CaptureTagHolder) {
                     Integer tagHash = (Integer) ((CaptureTagHolder) tag).tags.get("Camera2CameraControl");
                     if (tagHash != null && tagHash.equals(((Completer) holder.completer).hashCode())) {
                        matched = true;
                        break tagCheck;
                     }
                  }

                  matched = false;
               }

               if (matched) {
                  completer = (Completer) holder.completer;
                  // The field is cleared before the future is completed, so a later result cannot
                  // complete the same completer twice.
                  holder.completer = null;
               } else {
                  completer = null;
               }
            } else {
               completer = null;
            }

            if (completer != null) {
               completer.set(null);
            }

            // Returning false after each result keeps the matcher active, whether or not a future
            // was completed.
            return false;
         default:
            FlashState flashState = (FlashState) this.target;
            if ((Completer) flashState.completer != null) {
               Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
               boolean torchOn;
               // The value 2 is CaptureRequest.FLASH_MODE_TORCH. A null flash mode counts as off.
               if (flashMode != null && flashMode.intValue() == 2) {
                  torchOn = true;
               } else {
                  torchOn = false;
               }

               // The future completes only when the torch state in the request equals the
               // requested flashOn. For example, flashOn true with FLASH_MODE 0 leaves it pending.
               if (torchOn == flashState.flashOn) {
                  ((Completer) flashState.completer).set(null);
                  flashState.completer = null;
               }
            }

            return false;
      }
   }
}
