package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

/**
 * Turns a captured request into its final result (TaskRunnable kind 13): an in-memory image when
 * the request has no output key, else the saved output's result.
 */
public interface CaptureProcessor {
    ProcessedImage createProcessedImage(ProcessRequest request) throws ImageCaptureException;

    ImageCapture.OutputFileResults createOutputResult(ProcessRequest request) throws ImageCaptureException;
}
