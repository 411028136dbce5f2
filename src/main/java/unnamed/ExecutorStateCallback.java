/*
 * Forwards camera device state changes onto an executor. Opened, closed and disconnected each post
 * a task carrying this wrapper, the camera and a code: 2 for opened, 0 for closed, 1 for
 * disconnected. Errors post a separate task with the error value. The tasks receive this wrapper,
 * which holds the target callback.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

public final class ExecutorStateCallback extends CameraDevice.StateCallback {
   public final Executor executor;
   public final CameraDevice.StateCallback callback;

   @Override
   public final void onClosed(CameraDevice camera) {
      this.executor.execute(new CameraStateTask(this, camera, 0));
   }

   @Override
   public final void onDisconnected(CameraDevice camera) {
      this.executor.execute(new CameraStateTask(this, camera, 1));
   }

   @Override
   public final void onError(CameraDevice camera, int error) {
      this.executor.execute(new EventLogTask(this, camera, error, 1));
   }

   @Override
   public final void onOpened(CameraDevice camera) {
      this.executor.execute(new CameraStateTask(this, camera, 2));
   }

   public ExecutorStateCallback(Executor executor, CameraDevice.StateCallback callback) {
      this.executor = executor;
      this.callback = callback;
   }
}
