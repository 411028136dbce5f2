/*
 * Wraps a camera2 OutputConfiguration that is held inside an OutputConfigState stored in the base
 * wrapper's config. It forwards physical camera id changes to that configuration and records a
 * timestamp on the state.
 */
package unnamed;

import androidx.core.util.Preconditions;

import android.hardware.camera2.params.OutputConfiguration;

public class CameraOutputConfig extends OutputConfigWrapper {
   @Override
   public Object getValue() {
      // Fails at once when the wrapped config is not an OutputConfigState.
      Preconditions.checkArgument(this.config instanceof OutputConfigState);
      return ((OutputConfigState)this.config).outputConfiguration;
   }

   @Override
   public final String getCameraId() {
      return null;
   }

   @Override
   public void setTimestamp(long timestamp) {
      ((OutputConfigState)this.config).timestamp = timestamp;
   }

   @Override
   public final void setPhysicalCameraId2(String cameraId) {
      ((OutputConfiguration)getValue()).setPhysicalCameraId(cameraId);
   }

   public CameraOutputConfig(Object config) {
      super(config);
   }
}
