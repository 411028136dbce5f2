/*
 * A camera preview use case built on CameraUseCase. A SurfaceProviderHolder is set on the main
 * thread; whenever a stream spec is attached or updated, the class tears down and rebuilds a
 * SurfaceNode pipeline. It then creates a surface request from that pipeline, hands the request to
 * the provider on IO_EXECUTOR, and passes the resulting SessionBuilder to updateSessionConfig. The
 * fields pipeline, surfaceOutput and surfaceRequest belong together: releasePipeline closes and
 * clears all three, and createSessionBuilder releases them before recreating them. Pipeline work
 * is checked to run on the main thread.
 */
package unnamed;

import androidx.core.util.Preconditions;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.utils.Threads;

import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class PreviewUseCase extends CameraUseCase {
    /**
     * Built once in the static initializer; getDefaultConfig only null-checks it and reads the
     * static PreviewDefaults.config.
     */
    public static final PreviewDefaults DEFAULT_CONFIG;
    public static final Executor IO_EXECUTOR;
    /**
     * Assigned only in setSurfaceProvider. createSessionBuilder uses it to deliver the surface
     * request, so a provider must be set through that method before it is used.
     */
    public Executor executor;
    public SurfaceNode pipeline;
    public SurfaceProviderHolder surfaceProvider;
    public SurfaceRequestHandle surfaceOutput;
    public SessionBuilder sessionBuilder;
    public DeferredSurface surfaceRequest;

    public PreviewUseCase(UseCaseSettings settings) {
        super(settings);
    }

    /**
     * Must be called on the main thread. A null provider detaches the current one and reports
     * INACTIVE, without closing the pipeline. A non-null provider is stored, and the state becomes
     * ACTIVE.
     */
    public final void setSurfaceProvider(SurfaceProviderHolder provider) {
        Threads.checkMainThread();
        if (provider == null) {
            this.surfaceProvider = null;
            state = UseCaseState.INACTIVE;
            notifyState();
        } else {
            this.surfaceProvider = provider;
            executor = IO_EXECUTOR;
            StreamSettings spec = this.attachedSpec;
            // If an attached spec already has a resolution, the session is rebuilt at once so the
            // new provider gets a surface request. Otherwise the session is built later, when a
            // spec arrives through onSuggestedSpecUpdated.
            if ((spec != null ? spec.resolution : null) != null) {
                SessionBuilder createSessionBuilder = createSessionBuilder(getCameraId(), (PreviewSettings) currentConfig, this.attachedSpec);
                sessionBuilder = createSessionBuilder;
                updateSessionConfig(createSessionBuilder.build());
                notifyReset();
            }
            state = UseCaseState.ACTIVE;
            notifyState();
        }
    }

    @Override
    public final UseCaseSettings getDefaultConfig(boolean applyDefaults, SettingsFactory factory) {
        DEFAULT_CONFIG.getClass();
        UseCaseSettings config = PreviewDefaults.config;
        // Starts from the factory's options for this capture type. When applyDefaults is true,
        // PreviewDefaults.config is merged in. A null bundle yields a null config.
        OptionBundle options = factory.getConfig(config.getCaptureType(), 1);
        if (applyDefaults) {
            options = OptionBundle.merge(options, config);
        }
        PreviewSettings settings;
        if (options == null) {
            settings = null;
        } else {
            PreviewSettingsBuilder builder = (PreviewSettingsBuilder) getUseCaseConfigBuilder(options);
            settings = new PreviewSettings(ImmutableOptions.from(builder.mutableOptions));
        }
        return settings;
    }

    @Override
    public final int getRelativeRotation(CameraHandle camera, boolean mirrored) {
        // A camera without a transform always reports rotation 0.
        if (camera.hasTransform()) {
            return super.getRelativeRotation(camera, mirrored);
        }
        return 0;
    }

    @Override
    public final HashSet getSupportedEffectTargets() {
        // Only effect target 1 is reported as supported.
        HashSet set = new HashSet<>();
        set.add(1);
        return set;
    }

    @Override
    public final SettingsBuilder getUseCaseConfigBuilder(OptionBundle options) {
        return new PreviewSettingsBuilder(MutableOptions.from(options));
    }

    @Override
    public final UseCaseSettings onMergeConfig(CameraInfoHandle cameraInfo, SettingsBuilder builder) {
        WritableOptions options = builder.getMutableConfig();
        // Forces input format 34 into the merged options before the config is built; the same
        // value is passed to the SurfaceNode.
        Integer value = 34;
        ((MutableOptions) options).insert(ImageInputKeys.INPUT_FORMAT, value);
        return builder.build();
    }

    @Override
    public final StreamSettings onSuggestedSpecOptionsUpdated(OptionBundle options) {
        sessionBuilder.addOptions(options);
        updateSessionConfig(sessionBuilder.build());
        StreamSettingsBuilder specBuilder = attachedSpec.toBuilder();
        specBuilder.options = options;
        return specBuilder.build();
    }

    @Override
    public final StreamSettings onSuggestedSpecUpdated(StreamSettings catalog) {
        // Rebuilds the whole session, including a new pipeline, for the new spec, and returns that
        // spec unchanged.
        SessionBuilder createSessionBuilder = createSessionBuilder(getCameraId(), (PreviewSettings) currentConfig, catalog);
        sessionBuilder = createSessionBuilder;
        updateSessionConfig(createSessionBuilder.build());
        return catalog;
    }

    @Override
    public final String toString() {
        String str = "Preview:";
        return str.concat(getName());
    }

    @Override
    public final void onUnbind() {
        // Closes the pipeline and surface when the use case is unbound.
        releasePipeline();
    }

    @Override
    public final void setViewPortCropRect(Rect rect) {
        // The stored rect is read when the pipeline is next built. A live pipeline only gets
        // updateTransformation with the current rotation and output mode.
        viewPortCropRect = rect;
        CameraHandle camera = getCamera();
        SurfaceNode node = pipeline;
        if (camera != null && node != null) {
            int rotation = getRelativeRotation(camera, isMirroringRequired(camera));
            CapabilityFilter filter = (ImageOutputSettings) this.currentConfig;
            // -1 is the fallback when OUTPUT_MODE is absent from the config.
            Integer integer = -1;
            node.updateTransformation(rotation, (Integer) filter.retrieveOption(ImageOutputSettings.OUTPUT_MODE, integer));
        }
    }

    public final void releasePipeline() {
        // Closes the deferred surface first and then the node, marking the node closed and
        // dropping both references. Each step checks for null, so calling this again does nothing
        // new.
        CloseableResource request = surfaceRequest;
        if (request != null) {
            request.close();
            surfaceRequest = null;
        }
        SurfaceNode node = pipeline;
        if (node != null) {
            Threads.checkMainThread();
            node.close();
            node.closed = true;
            pipeline = null;
        }
        surfaceOutput = null;
    }

    /**
     * Requires the main thread and an attached camera. Replaces any pipeline with a new
     * SurfaceNode for the given spec and asks the node for a surface request. Sends that request
     * to the provider if one is set, then returns a session that carries the frame rate, any spec
     * options, the surface output when a provider exists, and an error listener that holds the
     * same arguments.
     */
    public final SessionBuilder createSessionBuilder(final String cameraId, final PreviewSettings config, final StreamSettings catalog) {
        Threads.checkMainThread();
        final CameraHandle camera = this.getCamera();
        Objects.requireNonNull(camera);
        // Releasing first keeps at most one pipeline alive; checkState confirms that the old
        // pipeline was cleared.
        releasePipeline();
        Preconditions.checkState(pipeline == null, null);
        Matrix matrix = sensorToBufferTransform;
        final boolean mirrored = camera.hasTransform();
        Size resolution = catalog.resolution;
        Rect cropRect = viewPortCropRect;
        // With no viewport crop, the crop covers the whole resolution: 1920x1080 gives Rect(0, 0,
        // 1920, 1080). With neither a crop nor a resolution, requireNonNull below throws.
        if (cropRect == null) {
            if (resolution == null) {
                cropRect = null;
            } else {
                cropRect = new Rect(0, 0, resolution.getWidth(), resolution.getHeight());
            }
        }
        Objects.requireNonNull(cropRect);
        int rotationDegrees = getRelativeRotation(camera, this.isMirroringRequired(camera));
        CapabilityFilter filter = (ImageOutputSettings) currentConfig;
        int imageFormat = (Integer) filter.retrieveOption(ImageOutputSettings.OUTPUT_MODE, -1);
        boolean hasTransform = camera.hasTransform() && this.isMirroringRequired(camera);
        pipeline = new SurfaceNode(1, 34, catalog, matrix, mirrored, cropRect, rotationDegrees, imageFormat, hasTransform);

        // checkNotClosed runs before the listener is added, so the listener is attached only to a
        // live node.
        DispatchTask surfaceRequestListener = new DispatchTask(12, this);
        Threads.checkMainThread();
        final SurfaceNode surfaceProcessingNode = pipeline;
        surfaceProcessingNode.checkNotClosed();
        surfaceProcessingNode.listeners.add(surfaceRequestListener);
        surfaceOutput = this.pipeline.createSurfaceRequest(camera);
        // This deferred surface is the one releasePipeline closes and the session output uses.
        surfaceRequest = surfaceOutput.deferredSurface;
        // With no provider, the request created above is not sent anywhere until a later rebuild.
        if (this.surfaceProvider != null) {
            CameraHandle thisCamera = getCamera();
            SurfaceNode thisPipeline = pipeline;
            if ((thisCamera == null) == false) {
                if ((thisPipeline == null) == false) {
                    boolean useImageRotation = isMirroringRequired(thisCamera);
                    int rotation = getRelativeRotation(thisCamera, useImageRotation);
                    CapabilityFilter config2 = (ImageOutputSettings) this.currentConfig;
                    int cameraId2 = -1;
                    int rotationDegrees2 = (Integer) config2.retrieveOption(ImageOutputSettings.OUTPUT_MODE, cameraId2);
                    thisPipeline.updateTransformation(rotation, rotationDegrees2);
                }
            }
            SurfaceProviderHolder surfaceProvider = this.surfaceProvider;
            surfaceProvider.getClass();
            final SurfaceRequestHandle surfaceOutput = this.surfaceOutput;
            surfaceOutput.getClass();
            executor.execute(new DeferredCall(surfaceProvider, 10, surfaceOutput));
        }
        // Built from the config at the spec's resolution, with the spec's frame rate as the target
        // frame rate.
        SessionBuilder sessionConfig = SessionBuilder.create(config, catalog.resolution);
        CaptureBuilder sessionConfigBuilder = sessionConfig.captureBuilder;
        sessionConfigBuilder.getClass();
        sessionConfigBuilder.options.insert(CaptureKeys.TARGET_FRAME_RATE, catalog.frameRate);

        OptionBundle catalogConfig = catalog.options;
        if ((catalogConfig == null) == false) {
            sessionConfigBuilder.addOptions(catalogConfig);
        }
        // The surface becomes a session output only when a provider exists. A spec without a
        // dynamic range then throws NullPointerException.
        if ((surfaceProvider == null) == false) {
            DeferredSurface surfaceRequest2 = surfaceRequest;
            OutputConfigBuilder builder02 = OutputConfig.builder(surfaceRequest2);
            DynamicRange catalogRange = catalog.dynamicRange;
            if ((catalogRange == null) == false) {
                builder02.dynamicRange = catalogRange;
                OutputConfig outputConfig = builder02.build();
                sessionConfig.outputConfigs.add(outputConfig);
                sessionConfigBuilder.surfaces.add(surfaceRequest2);
            } else {
                throw new NullPointerException("Null dynamicRange");
            }
        }

        AnimatedVectorCompat listener = new AnimatedVectorCompat(this, cameraId, config, catalog, 1);
        sessionConfig.errorListeners.add(listener);
        return sessionConfig;
    }

    static {
        // Shared defaults and the callback executor are created once, when the class loads.
        PreviewDefaults builder = new PreviewDefaults();
        DEFAULT_CONFIG = builder;
        Executor io = ExecutorProvider.callbackExecutor();
        IO_EXECUTOR = io;
    }

}
