package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.targatelematics.targadrive.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera screen of the odometer capture: a CameraX preview, a shutter that saves a photo to a
 * temp file (ClickHandler kind 0), a flash button that cycles the flash mode (kind 1) and a close
 * button (kind 2). The host activity, when it is a CameraCaptureListener, gets the photo.
 * The argument "CameraSelectorType" true picks the front camera, otherwise the back camera.
 */
public final class HostFragment extends Fragment {
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};

    public final AtomicBoolean captureInProgress = new AtomicBoolean(false);
    public final AtomicBoolean captureDone = new AtomicBoolean(false);
    public final AtomicBoolean cameraFailed = new AtomicBoolean(false);
    public CameraCaptureListener captureListener;
    public CameraScreenBinding binding;
    public AlphaAnimation shutterAnim;
    public ImageCapture imageCapture;
    public int flashMode = ImageCapture.FLASH_MODE_OFF;
    public ProcessCameraProvider cameraProvider;
    public CameraSelector lensSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                if (allPermissionsGranted()) {
                    startCamera();
                } else {
                    new AlertDialog.Builder(requireContext())
                            .setTitle(R.string.camera_permission_denied_title)
                            .setMessage(R.string.camera_permission_denied_text)
                            .setPositiveButton(R.string.camera_permission_settings_button, new DialogClickListener(this, 0))
                            .setNegativeButton(R.string.camera_permission_cancel_button, new DialogClickListener(this, 1))
                            .setCancelable(false)
                            .show();
                }
            });

    public CameraScreenBinding getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CameraCaptureListener) {
            captureListener = (CameraCaptureListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CameraScreenBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("CameraSelectorType", false)) {
            lensSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
        }
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(flashMode)
                .build();
        shutterAnim = new AlphaAnimation(1f, 0f);
        shutterAnim.setDuration(150L);
        shutterAnim.setAnimationListener(new VisibilityAnimationListener(this));
        binding.captureButton.setOnClickListener(new ClickHandler(this, 0));
        binding.flashButton.setOnClickListener(new ClickHandler(this, 1));
        binding.closeButton.setOnClickListener(new ClickHandler(this, 2));
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            permissionLauncher.launch(REQUIRED_PERMISSIONS);
        }
    }

    public boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Binds the preview and the capture use case once the camera provider is ready. */
    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(new DispatchTask5(this, 14, cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        binding = null;
    }
}
