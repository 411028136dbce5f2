/*
 * Rating bar styled through ratingBarStyle whose width can follow a bitmap held by its helper:
 * after the normal measure, the width becomes one bitmap width per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.ThemeUtils;

import com.targatelematics.targadrive.R;

public final class ImageRatingBar extends RatingBar {
    public final CameraMetadataHolder helper;

    public ImageRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, this.getContext());
        this.helper = new CameraMetadataHolder(this);
        this.helper.applyIndeterminateStyle(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap helperExtra = (Bitmap) this.helper.extra;
        // Without a bitmap the normal measurement stands. With a 24px bitmap and 5 stars, 120px is
        // requested and resolved against the width spec, and the height is left unchanged.
        if (helperExtra == null) {
            return;
        }

        this.setMeasuredDimension(View.resolveSizeAndState((helperExtra.getWidth() * this.getNumStars()), widthMeasureSpec, 0), this.getMeasuredHeight());
    }
}
