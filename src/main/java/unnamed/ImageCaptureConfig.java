package unnamed;

import androidx.camera.core.DynamicRange;

public final class ImageCaptureConfig {
    /**
     * Built once when the class loads, and shared by every caller.
     */
    public static final CaptureUseCaseConfig imageCaptureConfig;

   static {
      TrackingHolder trackingHolder = new TrackingHolder(MultiModeHelper.MODE_1, ModeHandler.TYPE_D, 0);
      DynamicRange dynamicRange = DynamicRange.SDR;
      ImageCaptureBuilder builder = new ImageCaptureBuilder(1);
      builder.config.putOption(CameraConfig.SURFACE_PRIORITY_OPTION, 4);
      Integer aspectRatio = 0;
      builder.config.putOption(OutputConfigOptions.ASPECT_RATIO_OPTION, aspectRatio);
      builder.config.putOption(OutputConfigOptions.TRACKING_HOLDER_OPTION, trackingHolder);
      CaptureType captureType = CaptureType.IMAGE_CAPTURE;
      builder.config.putOption(CameraConfig.CAPTURE_TYPE_OPTION, captureType);
      if (dynamicRange.equals(dynamicRange)) {
         // The capture configuration always carries the SDR dynamic range.
         builder.config.putOption(InputFormatOptions.DYNAMIC_RANGE_OPTION, dynamicRange);
         imageCaptureConfig = new CaptureUseCaseConfig(CaptureOptionsBuilder.from(builder.config));
      } else {
         throw new UnsupportedOperationException("ImageCapture currently only supports SDR");
      }
   }
}
