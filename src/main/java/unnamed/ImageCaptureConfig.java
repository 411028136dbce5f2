/*
 * Builds a shared default CameraX ImageCapture configuration once, at class load. It uses a
 * resolution selector preferring 4:3 with automatic fallback and the highest available resolution,
 * the SDR dynamic range and the image-capture use-case type.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

public final class ImageCaptureConfig {
    /**
     * Built once in the static block; every user shares this same instance.
     */
    public static final androidx.camera.core.impl.ImageCaptureConfig imageCaptureConfig;

   static {
      // The selector is stored under the tracking-holder option below rather than passed to a
      // builder method.
      ResolutionSelector trackingHolder = new ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY).setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY).setAllowedResolutionMode(0).build();
      DynamicRange dynamicRange = DynamicRange.SDR;
      ImageCaptureBuilder builder = new ImageCaptureBuilder(1);
      builder.config.putOption(CameraConfig.SURFACE_PRIORITY_OPTION, 4);
      Integer aspectRatio = 0;
      builder.config.putOption(OutputConfigOptions.ASPECT_RATIO_OPTION, aspectRatio);
      builder.config.putOption(OutputConfigOptions.TRACKING_HOLDER_OPTION, trackingHolder);
      CaptureType captureType = CaptureType.IMAGE_CAPTURE;
      builder.config.putOption(CameraConfig.CAPTURE_TYPE_OPTION, captureType);
      if (dynamicRange.equals(dynamicRange)) {
         builder.config.putOption(InputFormatOptions.DYNAMIC_RANGE_OPTION, dynamicRange);
         imageCaptureConfig = new androidx.camera.core.impl.ImageCaptureConfig(OptionsBundle.from(builder.config));
      } else {
         throw new UnsupportedOperationException("ImageCapture currently only supports SDR");
      }
   }
}
