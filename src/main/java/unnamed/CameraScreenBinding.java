package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.targatelematics.targadrive.R;

/**
 * The views of fragment_camera_capture: the camera preview, the white shutter flash over it and
 * the shutter, flash and close buttons.
 */
public final class CameraScreenBinding implements ViewBinding {
    public final FrameLayout root;
    public final PreviewView previewView;
    public final LinearLayoutCompat shutterOverlay;
    public final View captureButton;
    public final AppCompatImageView flashButton;
    public final View closeButton;

    private CameraScreenBinding(FrameLayout root, PreviewView previewView, LinearLayoutCompat shutterOverlay,
            View captureButton, AppCompatImageView flashButton, View closeButton) {
        this.root = root;
        this.previewView = previewView;
        this.shutterOverlay = shutterOverlay;
        this.captureButton = captureButton;
        this.flashButton = flashButton;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CameraScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_camera_capture, parent, false));
    }

    public static CameraScreenBinding bind(View root) {
        int missingId = R.id.camera_preview;
        PreviewView previewView = ViewBindings.findChildViewById(root, missingId);
        if (previewView != null) {
            missingId = R.id.camera_shutter_overlay;
            LinearLayoutCompat shutterOverlay = ViewBindings.findChildViewById(root, missingId);
            if (shutterOverlay != null) {
                missingId = R.id.camera_capture_button;
                View captureButton = ViewBindings.findChildViewById(root, missingId);
                if (captureButton != null) {
                    missingId = R.id.camera_flash_button;
                    AppCompatImageView flashButton = ViewBindings.findChildViewById(root, missingId);
                    if (flashButton != null) {
                        missingId = R.id.camera_close_button;
                        View closeButton = ViewBindings.findChildViewById(root, missingId);
                        if (closeButton != null) {
                            return new CameraScreenBinding((FrameLayout) root, previewView, shutterOverlay, captureButton, flashButton, closeButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
