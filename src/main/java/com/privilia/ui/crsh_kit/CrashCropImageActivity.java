/*
 * Crops an image whose URI arrives in an intent extra, with a circular or rectangular crop frame
 * chosen from a second extra. onCreate inflates the chosen frame layout into the container and
 * then finds the CropView. initCropView then loads the image through the Fresco image pipeline
 * with the current rotation. Rotating and saving are handled by listeners that receive this
 * activity.
 */
package com.privilia.ui.crsh_kit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.privilia.utils.crop_lib.CropView;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

import unnamed.BaseActivity;
import unnamed.ClickHandler4;
import unnamed.CropClickListener2;
import unnamed.CropViewExtensions;
import unnamed.FloatValue;
import unnamed.ReportBuilder;
import unnamed.TaskKind;

public class CrashCropImageActivity extends BaseActivity {
    public static final int DEFAULT_CROP_STYLE = 0;
    public CropView cropView;
    public Uri imageUri;
    /**
     * Rotation applied to the image request built in initCropView.
     */
    public float rotationDegrees = 0f;
    /**
     * Only the value 1 selects the circle layout; every other value, including DEFAULT_CROP_STYLE,
     * gives the rectangle.
     */
    public int cropStyle;

    /**
     * Returns at once when no crop view has been found. Otherwise it wraps the Fresco pipeline and
     * the rotation in a request, attaches that request to a builder bound to the crop view, and
     * defers loading imageUri until the view is laid out.
     */
    public final void initCropView()
    {
        if(cropView == null)
            return;

        ReportBuilder transformRequest = new ReportBuilder(Fresco.getImagePipeline(), new FloatValue(rotationDegrees), new TaskKind(9), 7);
        CropViewExtensions holder = cropView.extensions();
        ReportBuilder builder = new ReportBuilder((CropView) holder.cropView);
        builder.holder = transformRequest;
        builder.loadWhenLaidOut(imageUri);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        Intent intent = getIntent();
        imageUri = Uri.parse(intent.getStringExtra("com.privilia.ui.activities.cropimage.IMAGE_URI"));
        // A missing style extra defaults to 1, the circle.
        cropStyle = intent.getIntExtra("com.privilia.ui.activities.cropimage.CROP_STYLE", 1);

        DefaultActionBar actionBar = (DefaultActionBar) findViewById(R.id.action_bar);
        actionBar.setBackBtnClickListener(new ClickHandler4(5, this));
        actionBar.setTitle(R.string.edit_picture_screen_title);

        ViewGroup cropContainer = ((ViewGroup) findViewById(R.id.crop_container));

        if(cropStyle == 1)
            LayoutInflater.from(this).inflate(R.layout.layout_crop_circle, cropContainer);
        else
            LayoutInflater.from(this).inflate(R.layout.layout_crop_rectangle, cropContainer);

        // The crop view is looked up only after the frame layout has been inflated into the
        // container.
        cropView = (CropView) findViewById(R.id.crop_image);
        initCropView();

        findViewById(R.id.rotate_image_button).setOnClickListener(new CropClickListener2(this, 0));
        findViewById(R.id.save_photo_button).setOnClickListener(new CropClickListener2(this, 1));
        // The retake button is not offered on this screen.
        findViewById(R.id.retake_photo_button).setVisibility(android.view.View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // handle the up navigation arrow
            super.onBackPressed();
            return true;
        }
            // Any other menu item goes to the default handling.
            return super.onOptionsItemSelected(item);
    }
}
