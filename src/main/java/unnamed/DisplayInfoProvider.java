/*
 * Process-wide singleton that picks a display through DisplayManager and derives a landscape
 * resolution from its real size, caching the result after the first computation. computeResolution
 * takes the largest display and substitutes a quirk-provided size or 640x480 when it is smaller
 * than 320x240 in area. It then turns the size landscape, caps it at the area of 1920x1080, and
 * lets a larger verified surface size from a cropping quirk take precedence.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import java.util.Locale;

public final class DisplayInfoProvider {
   public static final Size maxResolution = new Size(1920, 1080);
   public static final Size lowResolution = new Size(320, 240);
   public static final Size fallbackResolution = new Size(640, 480);
   public static final Object lock = new Object();
   public static volatile DisplayInfoProvider instance;
   public final DisplayManager displayManager;
   /**
    * Null until getCachedResolution first computes a value. Volatile so other threads see the
    * stored size.
    */
   public volatile Size cachedSize = null;
   public final SurfaceQuirkHolder sizeCache = new SurfaceQuirkHolder(25);
   public final CaptureSetting sizeStore = new CaptureSetting(14);

   public DisplayInfoProvider(Context context) {
      this.displayManager = (DisplayManager) context.getSystemService("display");
   }

   public final Size computeResolution() {
      Point point = new Point();
      this.getDisplay(false).getRealSize(point);
      Size size = new Size(point.x, point.y);
      Size referenceSize = SizeUtils.referenceSize;
      int width = size.getWidth();
      // Compares areas: 300x200 = 60000 is below 320x240 = 76800, so such a display uses
      // SmallDisplaySizeQuirk's size when sizeStore holds one, else 640x480.
      if (size.getHeight() * width < SizeUtils.getArea(lowResolution)) {
         size = (SmallDisplaySizeQuirk) this.sizeStore.value != null ? ((SmallDisplaySizeQuirk) this.sizeStore.value).getDisplaySize() : null;
         if (size == null) {
            size = fallbackResolution;
         }
      }

      // Forces landscape; 1080x2400 becomes 2400x1080.
      if (size.getHeight() > size.getWidth()) {
         size = new Size(size.getHeight(), size.getWidth());
      }

      int area = size.getHeight() * size.getWidth();
      // The cap compares areas, not sides. 2400x1080 = 2,592,000 exceeds 2,073,600 and becomes
      // 1920x1080, while 2000x1000 = 2,000,000 passes unchanged.
      if (area > maxResolution.getHeight() * maxResolution.getWidth()) {
         size = maxResolution;
      }

      // A verified PRIV resolution from ExtraCroppingQuirk replaces the size only when its area is
      // strictly larger, and it may exceed the cap above.
      if ((ExtraCroppingQuirk) this.sizeCache.value != null) {
         Size surfaceSize = ((ExtraCroppingQuirk) this.sizeCache.value).getVerifiedResolution(androidx.camera.core.impl.SurfaceConfig.ConfigType.PRIV);
         if (surfaceSize != null) {
            int surfaceArea = surfaceSize.getHeight() * surfaceSize.getWidth();
            if (surfaceArea > size.getHeight() * size.getWidth()) {
               size = surfaceSize;
            }
         }
      }

      return size;
   }

   /**
    * Keeps the display with the largest real area; the comparison is strict, so the first one wins
    * ties. With skipOffDisplays set, displays in the off state are ignored. Returns null for an
    * empty array or when nothing qualifies.
    */
   public static Display findLargestDisplay(Display[] displays, boolean skipOffDisplays) {
      Display largest = null;
      int largestArea = -1;

      for (Display display : displays) {
         // state 1 is Display.STATE_OFF
         if (!skipOffDisplays || display.getState() != 1) {
            Point point = new Point();
            display.getRealSize(point);
            int area = point.x * point.y;
            if (area > largestArea) {
               largest = display;
               largestArea = area;
            }
         }
      }

      return largest;
   }

   /**
    * Double-checked locking on lock with a volatile instance. Only the context from the first call
    * is used; later contexts are ignored.
    */
   public static DisplayInfoProvider getInstance(Context context) {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new DisplayInfoProvider(context);
            }
         }
      }

      return instance;
   }

   /**
    * A lone display is returned without any state check. Otherwise the search retries with off
    * displays included before giving up, and an empty display array ends in
    * IllegalArgumentException.
    */
   public final Display getDisplay(boolean skipOffDisplays) {
      Display[] displays = this.displayManager.getDisplays();
      if (displays.length == 1) {
         return displays[0];
      } else {
         Display display = findLargestDisplay(displays, skipOffDisplays);
         if (display == null && skipOffDisplays) {
            display = findLargestDisplay(displays, false);
         }

         if (display != null) {
            return display;
         } else {
            throw new IllegalArgumentException("No display can be found from the input display manager!");
         }
      }
   }

   /**
    * Not synchronized, so concurrent first calls may each compute and store a size. After that,
    * the cached value is returned without recomputing.
    */
   public final Size getCachedResolution() {
      if (this.cachedSize != null) {
         return this.cachedSize;
      } else {
         this.cachedSize = this.computeResolution();
         return this.cachedSize;
      }
   }
}
