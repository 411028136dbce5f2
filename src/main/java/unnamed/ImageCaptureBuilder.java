/*
 * Collects image-capture options in a mutable container and turns them into an ImageCapture use
 * case. The constructors first fix the target class, rejecting a conflicting one, and give the
 * target a name when none is set. build() then fills in derived options and applies defaults,
 * creates the capture, sets a crop ratio from any target resolution and validates the executor and
 * flash mode. An option missing from the container is treated as null because retrieveOption's
 * IllegalArgumentException is caught.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;
import androidx.camera.core.CameraCoreBridge;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.core.util.Preconditions;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class ImageCaptureBuilder implements UseCaseConfigFactory {
    /**
     * The same container is returned by getUseCaseConfig, so edits made through it change what
     * later build() calls see.
     */
    public final OptionsContainer config;

    public ImageCaptureBuilder(int kind) {
        // kind 1 configures an ImageCapture target, any other kind a TargetUseCase target
        this(OptionsContainer.create(), kind == 1 ? ImageCapture.class : androidx.camera.core.UseCase.class);
    }

    public ImageCaptureBuilder(OptionsContainer optionsContainer) {
        this(optionsContainer, ImageCapture.class);
    }

    /**
     * A stored target class must equal expectedClass, otherwise the constructor throws; a missing
     * one is simply set.
     */
    private ImageCaptureBuilder(OptionsContainer optionsContainer, Class expectedClass) {
        this.config = optionsContainer;
        Object configuredClass = null;
        try {
            configuredClass = optionsContainer.retrieveOption(UseCaseName.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
        }
        Class targetClass = (Class) configuredClass;
        if (targetClass != null && !targetClass.equals(expectedClass)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        OptionsContainer optionsContainer2 = this.config;
        optionsContainer2.insertOption(UseCaseName.OPTION_TARGET_CLASS, expectedClass);
        Object targetName = null;
        try {
            targetName = optionsContainer2.retrieveOption(UseCaseName.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException unused) {
        }
        // A generated name such as the canonical class name, a dash and a random UUID keeps
        // unnamed targets distinct from one another.
        if (targetName == null) {
            this.config.insertOption(UseCaseName.OPTION_TARGET_NAME, expectedClass.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    @Override
    public MutableConfig getUseCaseConfig() {
        return this.config;
    }

    /**
     * Writes into the builder's own container, so calling it twice reuses the MAX_IMAGES value
     * stored by the first call.
     */
    public ImageCapture build() {
        OptionsContainer optionsContainer = this.config;
        Object format = null;
        try {
            format = optionsContainer.retrieveOption(ImageCaptureConfig.OPTION_BUFFER_FORMAT);
        } catch (IllegalArgumentException unused) {
        }
        Integer num = (Integer) format;
        // The buffer-format option, when present, is stored under MAX_IMAGES; otherwise 256 is
        // stored.
        if (num != null) {
            optionsContainer.insertOption(UseCaseOptionsHolder.MAX_IMAGES, num);
        } else {
            optionsContainer.insertOption(UseCaseOptionsHolder.MAX_IMAGES, 256);
        }
        ImageCaptureConfig useCaseConfig = new ImageCaptureConfig(OptionsBundle.from(optionsContainer));
        // Defaults are applied before construction, so the ImageCapture is built from the
        // completed config.
        UseCaseDefaults.applyDefaults(useCaseConfig);
        ImageCapture imageCapture = CameraCoreBridge.newImageCapture(useCaseConfig);
        Object resolution = null;
        try {
            resolution = optionsContainer.retrieveOption(UseCaseDefaults.TARGET_RESOLUTION);
        } catch (IllegalArgumentException unused) {
        }
        Size size = (Size) resolution;
        // A 1920x1080 target resolution gives a crop aspect ratio of 1920/1080; without one the
        // ratio is left unset.
        if (size != null) {
            imageCapture.setCropAspectRatio(new Rational(size.getWidth(), size.getHeight()));
        }
        // The CameraX IO executor is the fallback, so only an explicitly stored null fails the
        // check below.
        Object ioExecutor = CameraXExecutors.ioExecutor();
        try {
            ioExecutor = optionsContainer.retrieveOption(ExecutorDefaults.IO_EXECUTOR);
        } catch (IllegalArgumentException unused) {
        }
        Preconditions.checkNotNull((Executor) ioExecutor, "The IO executor can't be null");
        CaptureKey captureKey = UseCaseOptionsHolder.keyOf(ImageCaptureConfig.OPTION_FLASH_MODE);
        // The flash mode is checked only if the key is present and only after the capture has been
        // created. A mode of 0, 1 or 2 passes; 3 or null throws, and the created capture is not
        // returned.
        if (optionsContainer.options.containsKey(captureKey)) {
            Integer flashMode = (Integer) optionsContainer.retrieveOption(captureKey);
            if (flashMode == null || flashMode.intValue() != 0 && flashMode.intValue() != 1 && flashMode.intValue() != 2) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
            }
        }
        return imageCapture;
    }

    @Override
    public ImageCaptureConfig createUseCase() {
        // Wraps the current options without the MAX_IMAGES, defaults or checks that build() adds.
        return new ImageCaptureConfig(OptionsBundle.from(this.config));
    }
}
