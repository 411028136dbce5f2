package unnamed;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import com.targatelematics.targadrive.R;

/** Utility class that calculates surface colors with overlays based on a surface's elevation. */
public final class ElevationOverlayProvider {
  private static final float FORMULA_MULTIPLIER = 4.5f;
  private static final float FORMULA_OFFSET = 2f;
  /**
   * 255 * 0.02 = 5.1, rounded to 5.
   */
  public static final int OVERLAY_ALPHA_LIMIT = Math.round(255 * 0.02f);

  public final int accentColor;

  // If false, compositeElevation returns the color unchanged.
  public final boolean enabled;
  public final int overlayColor;
  public final int surfaceColor;

  public final float density;

  public ElevationOverlayProvider(Context context) {
    this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = BaseObservable.resolveAttrInt(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = BaseObservable.resolveAttrInt(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = BaseObservable.resolveAttrInt(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }

  /** Returns the {@code color} with an {@code elevation} overlay applied. */
  public final int compositeElevation(int color, float elevation) {
    // The alpha is forced to 255 before comparing, so a translucent surface color still counts as
    // the surface.
    if (!enabled || ColorMath.setAlpha(color, 255) != surfaceColor) {
      // If elevation overlays are not enabled, or the color is not the surface color, simply
      // return the original color.
      return color;
    }
    float elevationOverlayAlphaPercentage = calculateOverlayAlphaFraction(elevation);
    int alpha = Color.alpha(color);
    int compositeColor =
        BaseObservable.blendColor(ColorMath.setAlpha(color, 255), elevationOverlayAlphaPercentage, overlayColor);

    // The accent overlay is applied only when some elevation overlay exists and the accent color
    // is not transparent.
    if (elevationOverlayAlphaPercentage > 0.0f && hasAccentColor()) {
      compositeColor = ColorMath.composite(ColorMath.setAlpha(accentColor, OVERLAY_ALPHA_LIMIT), compositeColor);
    }

    // Restores the caller's original alpha.
    return ColorMath.setAlpha(compositeColor, alpha);
  }

  /**
   * Computes the overlay alpha fraction via a formula which accepts a Dp elevation parameter with
   * the output alpha fraction.
   */
  private float calculateOverlayAlphaFraction(float elevation) {
    // Zero or negative elevation gives no overlay; the density check also avoids dividing by zero.
    if (density <= 0 || elevation <= 0) {
      return 0f;
    }
    // Elevation 8 at density 2 is 4 dp: log1p(4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 ≈ 9.24, which
    // gives a fraction of about 0.092.
    float dpLStarApproximation = (float) Math.log1p(elevation / density) * FORMULA_MULTIPLIER + FORMULA_OFFSET;

    // Capped at 1, so very large elevations never exceed full overlay.
    return Math.min(dpLStarApproximation / 100, 1) ;
  }

  private boolean hasAccentColor() {
    return accentColor != Color.TRANSPARENT;
  }
}
