/*
 * Holds the paints, path and gradient stops for drawing a shadow. setBaseColor derives three
 * colours from one base colour by replacing its alpha with 68, 20 and 0, and applies the first of
 * them to ambientPaint. The constructor calls setBaseColor once with a fixed base colour and sets
 * up a filled edge paint that the corner paint starts from.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowDrawer {
   public static final int[] ambientColors = new int[3];
   /**
    * These stop positions match the three ambientColors entries; spotPositions likewise matches
    * the four spotColors entries.
    */
   public static final float[] ambientPositions = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] spotColors = new int[4];
   public static final float[] spotPositions;
   public final Paint edgePaint;
   public final Paint cornerPaint;
   /**
    * Holds a full colour int, the base colour with its alpha replaced, not just an alpha value;
    * ambientAlpha and spotAlpha work the same way.
    */
   public int shadowAlpha;
   public int ambientAlpha;
   public int spotAlpha;
   public final Path shadowPath = new Path();
   public final Paint paint = new Paint();
   public final Paint ambientPaint = new Paint();

   public ShadowDrawer() {
      this.setBaseColor(-16777216);
      this.paint.setColor(0);
      this.edgePaint = new Paint(4);
      this.edgePaint.setStyle(Paint.Style.FILL);
      // cornerPaint starts with edgePaint's flags and FILL style.
      this.cornerPaint = new Paint(this.edgePaint);
   }

   public final void setBaseColor(int v) {
      this.ambientAlpha = ColorUtils.setAlphaComponent(v, 68);
      this.spotAlpha = ColorUtils.setAlphaComponent(v, 20);
      this.shadowAlpha = ColorUtils.setAlphaComponent(v, 0);
      this.ambientPaint.setColor(this.ambientAlpha);
   }

   static {
      spotPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   }
}
