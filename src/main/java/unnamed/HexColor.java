/*
 * Holds a hex color string with an opacity and turns it into an Android color int, keeping a
 * cached parse as a fallback.
 */
package unnamed;

import android.graphics.Color;

@ProvidedBy
public final class HexColor {
   public static final HexColorCompanion Companion = new HexColorCompanion();
   public int cachedColor;
   public float opacity;
   public String hexCode;

   public HexColor() {
   }

   public HexColor(String hexCode, float opacity) {
      this.opacity = opacity;
      this.hexCode = hexCode;
      this.cacheColor(hexCode);
   }

   public final int resolveColor() {
      String color = this.hexCode;
      int parsedColor;
      try {
         // The stored string has no leading '#', so one is added here; for example "FF0000" parses
         // as opaque red.
         parsedColor = Color.parseColor("#" + color);
      } catch (Exception e) {
         // Falls back to the last successfully parsed color.
         this.cacheColor(color);
         parsedColor = this.cachedColor;
      }
      return parsedColor;
   }

   public final void cacheColor(String color) {
      // Parses only while the cache is still zero, so the first successful value sticks; a failed
      // parse leaves it at zero.
      if (this.cachedColor == 0) {
         try {
            this.cachedColor = Color.parseColor("#".concat(color));
         } catch (Exception e) {
         }
      }

   }
}
