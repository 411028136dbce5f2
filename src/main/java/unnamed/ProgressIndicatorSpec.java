/*
 * Reads a progress indicator's size, inset, animation modes, gap, indicator colours and track
 * colour from styled attributes, with theme-based defaults. Theme checks run before the attributes
 * are obtained, and the TypedArray is recycled at the end. validate is a separate call that
 * rejects a negative gap.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.targatelematics.targadrive.R;

public abstract class ProgressIndicatorSpec {

  public int indicatorSize;
  public int indicatorTrackGapSize;
  public int[] indicatorColors = new int[0];
  public int trackColor;
  public int showAnimationBehavior;

  public int hideAnimationBehavior;
  public int indicatorInset;


  public ProgressIndicatorSpec(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    Resources res = context.getResources();
    // Fallback indicator size when index 9 is unset.
    int defaultThickness = res.getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);

    int[] styleable = Styleable.PROGRESS_INDICATOR;
    ActionBar2.checkCompatibleTheme(context, attrs, defStyleAttr, defStyleRes);
    ActionBar2.checkTextAppearance(context, attrs, styleable, defStyleAttr, defStyleRes, new int[0]);
    TypedArray a = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);

    // Inset example: a size of 12 and an inset attribute of 8 give min(8, 6) = 6.
    indicatorSize = CameraPhotoHelper.getDimensionPixelSize(context, a, 9, defaultThickness);

    // Capped at half of the indicator size.
    indicatorInset = Math.min(CameraPhotoHelper.getDimensionPixelSize(context, a, 8, 0), indicatorSize / 2);

    // Both animation behaviours default to 0 when unset.
    showAnimationBehavior =
        a.getInt(
            5,
            0);
    hideAnimationBehavior =
        a.getInt(
            1,
            0);

    // Can be negative here; only validate rejects that.
    indicatorTrackGapSize =
        a.getDimensionPixelSize(
            3, 0);

    // Colour at index 2: when unset the theme's colorPrimary is used, a plain value gives one
    // colour, and a reference is loaded from resources as an int array.
    if (!a.hasValue(2)) {
      // Get color from theme attribute.
      indicatorColors =
          new int[]{
              BaseObservable.resolveAttrInt(context, R.attr.colorPrimary, -1)
          };
    } else if (a.peekValue(2).type
        != TypedValue.TYPE_REFERENCE) {
      // Single indicator color.
      indicatorColors =
          new int[]{a.getColor(2, -1)};
    } else {
      // Multiple indicator colors.
      indicatorColors =
          context
              .getResources()
              .getIntArray(a.getResourceId(2, -1));
      // An empty array would leave no first colour for the track default below.
      if (indicatorColors.length == 0) {
        throw new IllegalArgumentException(
            "indicatorColors cannot be empty when indicatorColor is not used.");
      }
    }

    if (a.hasValue(7)) {
      trackColor = a.getColor(7, -1);
    } else {
      // Without an explicit track colour, the first indicator colour is used with an alpha taken
      // from the theme's disabledAlpha; the default 0.2 gives (int)(0.2 × 255) = 51.
      trackColor = indicatorColors[0];
      TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
      float disabledAlpha = ta.getFloat(0, 0.2f);
      // The theme array is recycled at once because only the one float is needed.
      ta.recycle();
      trackColor = BaseObservable.scaleAlpha(trackColor, (int) (disabledAlpha 
              * 255f));
    }

    a.recycle();
  }

  public void validate() {
    if (indicatorTrackGapSize < 0) {
      throw new IllegalArgumentException("indicatorTrackGapSize must be >= 0.");
    }
  }
}
