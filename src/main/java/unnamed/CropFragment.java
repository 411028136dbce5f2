package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.privilia.utils.crop_lib.CropView;
import com.targatelematics.targadrive.R;

/**
 * Crop screen shown inside the odometer capture: the photo at the "image_uri" argument in a crop
 * view ("crop_style" picks the frame, "crop_source" the retake label), with rotate, save and
 * retake buttons (CropActionListener kinds 0, 1, 2). The host activity, when it is an
 * OdometerCaptureView, gets the saved crop. A photo that can't be loaded shows cropPreview, whose
 * button closes the screen.
 */
public final class CropFragment extends Fragment implements FailureHandler {
    public Uri imageUri;
    public CropStyle cropStyle = CropStyle.SPECIAL;
    public CropSource cropSource = CropSource.CAMERA;
    public CropView cropImageView;
    public float rotation;
    public OdometerCaptureView listener;
    public AlertDialog cropPreview;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OdometerCaptureView) {
            listener = (OdometerCaptureView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        imageUri = arguments.getParcelable("image_uri");
        if (arguments.getSerializable("crop_style") != null) {
            cropStyle = (CropStyle) arguments.getSerializable("crop_style");
        }
        if (arguments.getSerializable("crop_source") != null) {
            cropSource = (CropSource) arguments.getSerializable("crop_source");
        }
        ViewGroup cropContainer = view.findViewById(R.id.crop_container);
        if (cropStyle == CropStyle.CIRCLE) {
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_crop_circle, cropContainer);
        } else {
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_crop_rectangle, cropContainer);
            if (cropStyle == CropStyle.SPECIAL) {
                view.findViewById(R.id.odometer_capture_borders_image).setVisibility(View.VISIBLE);
                view.findViewById(R.id.odometer_picture_hint_textview).setVisibility(View.VISIBLE);
            }
        }
        cropImageView = view.findViewById(R.id.crop_image);
        view.findViewById(R.id.rotate_image_button).setOnClickListener(new CropActionListener(this, 0));
        view.findViewById(R.id.save_photo_button).setOnClickListener(new CropActionListener(this, 1));
        Button retakeButton = view.findViewById(R.id.retake_photo_button);
        retakeButton.setText(cropSource == CropSource.GALLERY
                ? R.string.edit_picture_screen_reselect_button
                : R.string.retake_picture_screen_retake_button);
        retakeButton.setOnClickListener(new CropActionListener(this, 2));
        loadImage();
    }

    /** Loads imageUri into the crop view, turned by the current rotation. */
    public void loadImage() {
        if (cropImageView == null) {
            return;
        }
        ReportBuilder loader = new ReportBuilder(Fresco.getImagePipeline(), new FloatValue(rotation), this, 7);
        ReportBuilder request = new ReportBuilder(cropImageView.extensions().cropView);
        request.holder = loader;
        request.loadWhenLaidOut(imageUri);
    }

    /** The photo could not be loaded: tells so on the main thread; OK closes the screen. */
    @Override
    public void handleFailure() {
        View view = getView();
        if (view == null) {
            return;
        }
        view.post(() -> {
            if (!isAdded()) {
                return;
            }
            cropPreview = new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.edit_picture_screen_load_error_text)
                    .setPositiveButton(R.string.common_ok_button, new DialogClickListener3(1, this))
                    .setCancelable(false)
                    .show();
        });
    }
}
