/*
 * Handles clicks for a camera screen and two popups, choosing the action by the kind given at
 * construction. The fragment kinds read and update HostFragment state: the capture flag, the
 * lateinit shutterAnim and imageCapture fields, and flashMode. A photo tap claims the capture
 * flag, creates a temp JPEG, gives haptic feedback, plays the shutter animation and passes the
 * file to ImageCapture.takePicture with a ProxyHolder callback on the main executor. The popup
 * kinds only dismiss a Dialog or a PopupWindow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.CombinedVibration;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.widget.PopupWindow;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * kind 0 takes a photo, 1 cycles the flash mode, 24 closes AppCoordinator's explanation popup, and any other value
 * finishes the host activity.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and the constructor that ran decides which of fragment,
     * coordinator and dialog are set.
     */
    public final int kind;
    public final HostFragment fragment;
    /** Kind 24: the explanation popup's owner (AppCoordinator's popup constructor). */
    public final AppCoordinator coordinator;

    /**
     * Used for kinds 0, 1 and the default; those branches null-check the fragment with
     * checkNotNullParameter.
     */
    public ClickHandler(HostFragment hostFragment, int i) {
        this.kind = i;
        this.fragment = hostFragment;
        this.coordinator = null;
    }

    /**
     * Leaves fragment and dialog null, so any kind other than 24 throws once onClick reaches them.
     */
    public ClickHandler(int i, AppCoordinator coordinator) {
        this.kind = i;
        this.fragment = null;
        this.coordinator = coordinator;
    }

    /** Kind 3: the dialog whose "next" button this is (LocationPermissionFlow's permission popup). */
    public android.app.Dialog dialog;

    /**
     * Kind 3: the permission popup's "next" button, which closes the popup; the popup's own dismiss listener tells
     * its owner (actions).
     */
    public ClickHandler(int i, android.app.Dialog dialog, DialogActions actions, boolean flag) {
        this.kind = i;
        this.fragment = null;
        this.coordinator = null;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 3: {
                // The popup's dismiss listener (DialogDismissHandler) tells its owner.
                this.dialog.dismiss();
                return;
            }
            case 0: {
                HostFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is set before any capture work and is cleared in this method only when
                // no temp file is available, so later taps do nothing while it stays set.
                AtomicBoolean captureInProgress = this$0.captureInProgress;
                if (!captureInProgress.get()) {
                    captureInProgress.set(true);
                    File file;
                    try {
                        // requireContext throws if the fragment is detached; getExternalFilesDir
                        // returns null when that storage is unavailable, and both that case and an
                        // IOException leave file null.
                        File externalFilesDir = this$0.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        if (externalFilesDir != null) {
                            // createTempFile puts a unique part between the tmp_img prefix and the
                            // .jpg suffix, so one capture does not overwrite another.
                            file = File.createTempFile("tmp_img", ".jpg", externalFilesDir);
                        } else {
                            file = null;
                        }
                    } catch (IOException unused) {
                        file = null;
                    }
                    if (file != null) {
                        // The output options only name the target file; no metadata or content
                        // values are set.
                        ImageCapture.OutputFileOptions callback4 = new ImageCapture.OutputFileOptions.Builder(file).build();
                        // A 70 ms pulse at default amplitude, using VibratorManager from API 31,
                        // VibrationEffect on 26 to 30 and the legacy vibrate(long) below 26; a
                        // missing service skips the pulse.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 31) {
                            VibratorManager vibratorManager = (VibratorManager) this$0.requireContext().getSystemService("vibrator_manager");
                            if (vibratorManager != null) {
                                vibratorManager.vibrate(CombinedVibration.createParallel(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE)));
                            }
                        } else {
                            Vibrator vibrator = (Vibrator) this$0.requireContext().getSystemService("vibrator");
                            if (sdkInt >= 26) {
                                if (vibrator != null) {
                                    vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE));
                                }
                            } else if (vibrator != null) {
                                vibrator.vibrate(70L);
                            }
                        }
                        CameraScreenBinding binding = this$0.getBinding();
                        AlphaAnimation alphaAnimation = this$0.shutterAnim;
                        // Throws UninitializedPropertyAccessException if the animation has not
                        // been assigned yet.
                        if (alphaAnimation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shutterAnim");
                            throw null;
                        }
                        ((LinearLayoutCompat) binding.shutterOverlay).startAnimation(alphaAnimation);
                        // The same lateinit guard, applied to the ImageCapture use case.
                        ImageCapture sessionDispatcher = this$0.imageCapture;
                        if (sessionDispatcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                            throw null;
                        }
                        // ProxyHolder receives the fragment and the file, acts as the save
                        // callback and runs on the main executor.
                        sessionDispatcher.takePicture(callback4, ContextCompat.getMainExecutor(this$0.requireContext()), new ProxyHolder(this$0, file));
                    } else {
                        // No file means no capture started, so the flag is released and the next
                        // tap can try again.
                        captureInProgress.set(false);
                    }
                }
                return;
            }
            case 1: {
                HostFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int currentMode = this$02.flashMode;
                // Cycles 0 -> 2 -> 1 -> 0.
                int nextMode;
                // Example: 1 gives 0, 2 gives 1, and any value outside 0 to 2 also gives 0.
                if (currentMode != 0) {
                    nextMode = 0;
                    if (currentMode != 1 && currentMode == 2) {
                        nextMode = 1;
                    }
                } else {
                    nextMode = 2;
                }
                // Stored before the camera is updated, so the icon step below reads the new mode.
                this$02.flashMode = nextMode;
                ImageCapture imageCapture = this$02.imageCapture;
                if (imageCapture == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                    throw null;
                }
                if (nextMode != 0 && nextMode != 1 && nextMode != 2) {
                    throw new IllegalArgumentException("Invalid flash mode: " + nextMode);
                }
                imageCapture.setFlashMode(nextMode);
                int newMode = this$02.flashMode;
                // The icons follow CameraX's flash constants: 0 is auto, 1 is on, 2 is off.
                if (newMode == 0) {
                    this$02.getBinding().flashButton.setImageResource(R.drawable.flash_auto);
                    return;
                } else if (newMode == 1) {
                    this$02.getBinding().flashButton.setImageResource(R.drawable.flash_on);
                    return;
                } else if (newMode != 2) {
                    return;
                } else {
                    this$02.getBinding().flashButton.setImageResource(R.drawable.flash_off);
                    return;
                }
            }
            case 24:
                // The close button dismisses the explanation popup the coordinator holds.
                ((PopupWindow) this.coordinator.onMapReadyAtomicBoolean).dismiss();
                return;
            default: {
                HostFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                this$03.requireActivity().finish();
                return;
            }
        }
    }
}
