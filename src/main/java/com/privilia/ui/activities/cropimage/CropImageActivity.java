/*
 * Shows a picture for cropping and lets the user rotate it, save it, or retake or reselect it.
 * onCreate reads the image URI, crop style, file name, gallery flag and capture type from the
 * launching intent. It inflates a circular or rectangular crop layout into the container, then
 * hands the image to the crop view through loadImage, which reads the current rotation field. The
 * odometer capture type shows guide views in rectangle mode and hides the action bar and
 * explainer. onDestroy disposes the disposable field if it is still active.
 */
package com.privilia.ui.activities.cropimage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.privilia.utils.crop_lib.CropView;
import com.privilia.views.DefaultActionBar;
import io.reactivex.disposables.Disposable;
import com.targatelematics.targadrive.R;

import unnamed.BaseActivity;
import unnamed.CaptureSetting;
import unnamed.CropClickListener;
import unnamed.CropImageClickListener;
import unnamed.CropViewExtensions;
import unnamed.FloatValue;
import unnamed.OdometerType;
import unnamed.ReportBuilder;

public class CropImageActivity extends BaseActivity {
	public static final String IMAGE_URI = "com.privilia.ui.activities.cropimage.IMAGE_URI";
	public static final String CROP_STYLE = "com.privilia.ui.activities.cropimage.CROP_STYLE";

	public static final String FILE_NAME = "com.privilia.ui.activities.cropimage.FILE_NAME";
	public static final String IS_GALLERY = "com.privilia.ui.activities.cropimage.IS_GALLERY";

	public static final String IS_SPECIAL_CAPTURE = "com.privilia.ui.activities.cropimage.IS_SPECIAL_CAPTURE";

	public static final int DEFAULT_ZERO = 0;

	public static final int CROP_STYLE_CIRCLE = 1;

	public Uri imageUri;
	public String fileName;
	public CropView cropView;
	public int cropStyle;
	public boolean isGallery;

	public OdometerType captureType = OdometerType.NONE;

	public float rotation = DEFAULT_ZERO;
	public AlertDialog cropCallback;
	public Disposable disposable;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);

		DefaultActionBar defaultToolbar = findViewById(R.id.action_bar);
		defaultToolbar.setBackBtnClickListener(new CropImageClickListener(this, 1));
		defaultToolbar.setTitle(R.string.edit_picture_screen_title);
		Intent intent = getIntent();
		// The IMAGE_URI extra is required, because its value goes to Uri.parse without a null
		// check.
		imageUri = Uri.parse(intent.getStringExtra(IMAGE_URI));
		// A missing extra means a circle; any other value, for example 0, selects the rectangle
		// layout below.
		cropStyle = intent.getIntExtra(CROP_STYLE, CROP_STYLE_CIRCLE);
		fileName = intent.getStringExtra(FILE_NAME);
		isGallery = intent.getBooleanExtra(IS_GALLERY, false);
		// From API 33 the untyped getSerializableExtra is deprecated, so the typed form is read
		// there. If the extra is absent, captureType becomes null instead of NONE;
		// the == ODOMETER checks still hold for null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			captureType = intent.getSerializableExtra(IS_SPECIAL_CAPTURE, OdometerType.class);
		} else {
			captureType = (OdometerType) intent.getSerializableExtra(IS_SPECIAL_CAPTURE);
		}

		ViewGroup cropContainer = findViewById(R.id.crop_container);
		if (cropStyle == CROP_STYLE_CIRCLE) {
			LayoutInflater.from(this).inflate(R.layout.layout_crop_circle, cropContainer);
		} else {
			//Crop style rectangle
			LayoutInflater.from(this).inflate(R.layout.layout_crop_rectangle, cropContainer);
			// The odometer guide views are looked up only after the rectangle layout is inflated,
			// so the circle style never shows them.
			if (captureType == OdometerType.ODOMETER) {
				findViewById(R.id.odometer_capture_borders_image).setVisibility(View.VISIBLE);
				findViewById(R.id.odometer_picture_hint_textview).setVisibility(View.VISIBLE);
			}
		}
		// Looked up after inflation so the view from the chosen crop layout is found; loadImage
		// returns early if this is null.
		cropView = findViewById(R.id.crop_image);
		loadImage();

		View rotateButton = findViewById(R.id.rotate_image_button);
		rotateButton.setOnClickListener(new CropClickListener(this, 0));

		View saveButton = findViewById(R.id.save_photo_button);
		saveButton.setOnClickListener(new CropClickListener(this, 1));

		Button retakeButton = findViewById(R.id.retake_photo_button);
		// Only the label depends on the image source: gallery images read as reselect, camera
		// images as retake, and the same listener is attached either way.
		if (isGallery) {
			retakeButton.setText(R.string.edit_picture_screen_reselect_button);
		} else {
			retakeButton.setText(R.string.retake_picture_screen_retake_button);
		}
		retakeButton.setOnClickListener(new CropImageClickListener(this, 0));

		// Unlike the guide views, this applies to both crop styles, and it also hides the
		// toolbar's back button set up above.
		if (captureType == OdometerType.ODOMETER) {
			findViewById(R.id.action_bar).setVisibility(View.GONE);
			findViewById(R.id.crop_explainer).setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a holder ReportBuilder from the Fresco image pipeline, the current rotation, a
	 * CaptureSetting and 7. It binds a second builder to the crop view taken from its extensions,
	 * then passes imageUri to loadWhenLaidOut. Calling it again after rotation changes rebuilds
	 * the holder with the new value.
	 */
	public final void loadImage() {
		if (cropView == null) {
			return;
		}

		ReportBuilder placeholder = new ReportBuilder(
				Fresco.getImagePipeline(),
				new FloatValue(rotation),
				new CaptureSetting(13, this),
				7);
		CropViewExtensions reference = cropView.extensions();
		ReportBuilder builder = new ReportBuilder((CropView) reference.cropView);
		builder.holder = placeholder;
		builder.loadWhenLaidOut(imageUri);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		Disposable disposable = this.disposable;
		// Disposes only a subscription that was set and is not yet disposed, so a null field or a
		// repeated destroy is a no-op.
		if (disposable != null && !disposable.isDisposed()) {
			Disposable disposable2 = this.disposable;
			disposable2.dispose();
		}
	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) arrow behaves like the back button; every other item goes to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
