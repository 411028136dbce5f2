/*
 * One class used in several roles, selected by kind and by the mutable int level. As the
 * process-wide logger from getInstance, it forwards to android.util.Log only for priorities at or
 * above level. Kind 6 and other kinds format digit-count messages, and kind 5 prints a status.
 * Kind 8 builds StatsUpdateWorker work and other kinds TripTypesSyncWorker work, using level as
 * the initial delay in seconds. parseColorGradient reads a gradient's numbers with level as the
 * colour-stop count, where -1 means infer it, and the method writes level back. An instance used
 * for parsing therefore keeps the count it computed for later calls.
 */
package unnamed;

import androidx.work.NetworkType;
import androidx.work.Constraints;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import com.privilia.core.stats.StatsUpdateWorker;
import com.privilia.core.triptype.TripTypesSyncWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class WorkerController implements ValueReader, MessageProvider, AccountInfo {
   /**
    * The field is volatile and every getInstance call synchronizes on lock, so all threads see the
    * one instance created inside the lock.
    */
   public static volatile WorkerController instance;
   public static final Object lock = new Object();
   public final int kind;
   public int level;

   public WorkerController(int kind) {
      this.kind = kind;
   }

   public WorkerController(int level, int kind) {
      this.kind = kind;
      this.level = level;
   }

   public static WorkerController getInstance() {
      synchronized(lock) {
         if (instance == null) {
            // Level 3 matches Log.DEBUG, so debug, info, warning and error messages are all
            // logged; verbose has no method here.
            instance = new WorkerController(3, 0);
         }

         return instance;
      }
   }

   /**
    * Prefixes "WM-" to at most the first 20 characters of the name. For example, a 25-character
    * name is cut to 20, giving a 23-character tag, which matches the builder's capacity. A shorter
    * name is used whole.
    */
   public static String createTag(String name) {
      int length = name.length();
      StringBuilder builder = new StringBuilder(23);
      builder.append("WM-");
      if (length >= 20) {
         builder.append(name.substring(0, 20));
      } else {
         builder.append(name);
      }

      return builder.toString();
   }

   public final void logDebug(String tag, String message) {
      // level is compared against Log priority values: debug 3, info 4, warn 5 and error 6. For
      // example, level 5 drops debug and info but keeps warnings and errors, and level 7 logs
      // nothing.
      if (this.level <= 3) {
         Log.d(tag, message);
      }

   }

   public final void logError(String tag, String message) {
      if (this.level <= 6) {
         Log.e(tag, message);
      }

   }

   public final int getMinLevel(Context context, String name) {
      // The context and name are ignored; the instance's level is the answer for every caller.
      return this.level;
   }

   public final int checkPermission(Context context, String name, boolean flag) {
      return 0;
   }

   public final void logErrorWithThrowable(String tag, String message, Throwable error) {
      if (this.level <= 6) {
         Log.e(tag, message, error);
      }

   }

   public final String getMessage() {
      // Kind 6 states a lower bound and every other kind an upper bound, with level as the digit
      // count in the message.
      switch(this.kind) {
         case 6:
            return StringBuilders.format(new StringBuilder("expected at least "), this.level, " digits");
         default:
            return StringBuilders.format(new StringBuilder("expected at most "), this.level, " digits");
      }
   }

   public final void logInfo(String tag, String message) {
      if (this.level <= 4) {
         Log.i(tag, message);
      }

   }

   public final void logWarning(String tag, String message) {
      if (this.level <= 5) {
         Log.w(tag, message);
      }

   }

   public final String getId2() {
      switch(this.kind) {
         case 8:
            return "StatsUpdateWorker_periodic";
         default:
            return "TripTypesSyncWorker_periodic";
      }
   }

   public final PeriodicWorkRequest getRepository() {
      switch(this.kind) {
         case 8:
            return null;
         default:
            return null;
      }
   }

   public final String getName2() {
      switch(this.kind) {
         case 8:
            return "StatsUpdateWorker_one_time";
         default:
            return "TripTypesSyncWorker_one_time";
      }
   }

   /**
    * Both kinds require a connected network, with no content triggers and -1 for both durations.
    * level is the initial delay in seconds: for example, level 30 means the work runs no sooner
    * than 30 seconds after it is enqueued. The one-time name passed to the builder is the same
    * string getName2 returns for the kind.
    */
   public final OneTimeWorkRequest getPreferences() {
      switch(this.kind) {
         case 8:
            NetworkType notRequired = NetworkType.NOT_REQUIRED;
            LinkedHashSet triggers = new LinkedHashSet();
            NetworkType networkType = NetworkType.CONNECTED;
            Intrinsics.checkNotNullParameter(networkType, "networkType");
            Set triggerSet = CollectionsKt.toSet(triggers);
            Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, triggerSet);
            return (OneTimeWorkRequest)WorkRequests.oneTimeBuilder(StatsUpdateWorker.class, "StatsUpdateWorker_one_time").setInitialDelay(this.level, TimeUnit.SECONDS).setConstraints(constraints).build();
         default:
            NetworkType syncNotRequired = NetworkType.NOT_REQUIRED;
            LinkedHashSet syncTriggers = new LinkedHashSet();
            NetworkType syncNetworkType = NetworkType.CONNECTED;
            Intrinsics.checkNotNullParameter(syncNetworkType, "networkType");
            Set syncTriggerSet = CollectionsKt.toSet(syncTriggers);
            Constraints syncConstraints = new Constraints(syncNetworkType, false, false, false, false, -1L, -1L, syncTriggerSet);
            return (OneTimeWorkRequest)WorkRequests.oneTimeBuilder(TripTypesSyncWorker.class, "TripTypesSyncWorker_one_time").setConstraints(syncConstraints).setInitialDelay(this.level, TimeUnit.SECONDS).build();
      }
   }

   public final Object parseColorGradient(JsonReader reader, float scale) throws IOException {
      ArrayList values = new ArrayList();
      boolean isArray;
      // When the numbers are wrapped in an array, it is opened and closed here. Otherwise they are
      // read from the reader's current container until hasNext is false.
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         isArray = true;
      } else {
         isArray = false;
      }

      if (isArray) {
         reader.beginArray();
      }

      while(reader.hasNext()) {
         values.add((float)reader.nextDouble());
      }

      // a single stop at position 1 is widened into two stops of the same color
      if (values.size() == 4 && (Float)values.get(0) == 1.0F) {
         // For example, [1, r, g, b] becomes [0, r, g, b, 1, r, g, b]: the same colour spans the
         // whole range, and level is forced to 2 stops.
         values.set(0, 0.0F);
         values.add(1.0F);
         values.add((Float)values.get(1));
         values.add((Float)values.get(2));
         values.add((Float)values.get(3));
         this.level = 2;
      }

      if (isArray) {
         reader.endArray();
      }

      // -1 lets the data decide the stop count, four values per stop. For example, 8 values give
      // level 2.
      if (this.level == -1) {
         this.level = values.size() / 4;
      }

      int colorCount = this.level;
      float[] positions = new float[colorCount];
      int[] colors = new int[colorCount];
      int index = 0;
      int red = 0;
      int green = 0;
      int colorEnd;

      // each color stop takes four values: position, red, green, blue
      while(true) {
         // level times 4 values are read as colours. level must not exceed values.size() / 4, or
         // values.get throws IndexOutOfBoundsException.
         colorEnd = this.level * 4;
         if (index >= colorEnd) {
            break;
         }

         int stop = index / 4;
         double value = ((Float)values.get(index)).floatValue();
         switch(index % 4) {
            case 0:
               // A position not above the previous one is nudged up by 0.01 from its own value.
               // For example, two stops both at 0.5 become 0.5 and 0.51.
               if (stop > 0) {
                  float previous = positions[stop - 1];
                  float position = (float)value;
                  if (previous >= position) {
                     positions[stop] = position + 0.01F;
                     break;
                  }

                  positions[stop] = (float)value;
                  break;
               }

               positions[stop] = (float)value;
               break;
            case 1:
               // Components in 0..1 are scaled to 0..255 and truncated, so 0.5 gives 127. red and
               // green persist across iterations until the blue value completes an opaque colour
               // with alpha 255.
               red = (int)(value * 255.0D);
               break;
            case 2:
               green = (int)(value * 255.0D);
               break;
            case 3:
               colors[stop] = Color.argb(255, red, green, (int)(value * 255.0D));
         }

         ++index;
      }

      // This lookup holds the colour stops alone. It is replaced only when opacity data follows
      // the colour values.
      PiecewiseLookup lookup = new PiecewiseLookup(positions, colors);
      // the remaining values are pairs of opacity position and opacity
      if (values.size() > colorEnd) {
         // For example, 3 colour stops use 12 values. If 4 more values follow, they form 2 opacity
         // pairs.
         int opacityCount = (values.size() - colorEnd) / 2;
         float[] opacityPositions = new float[opacityCount];
         float[] opacities = new float[opacityCount];
         int opacityIndex = 0;

         for(int i = colorEnd; i < values.size(); ++i) {
            // colorEnd is a multiple of 4, so an even absolute index is an opacity position and an
            // odd index is its opacity.
            if (i % 2 == 0) {
               opacityPositions[opacityIndex] = (Float)values.get(i);
            } else {
               opacities[opacityIndex] = (Float)values.get(i);
               ++opacityIndex;
            }
         }

         // Builds the sorted union of the colour positions and the opacity positions. An equal
         // pair is written once and counted as a duplicate, and the NaN tail this leaves is
         // trimmed. For example, colours [0, 1] and opacities [0, 0.5, 1] fill [0, 0.5, 1, NaN,
         // NaN], with 2 duplicates, which is cut to [0, 0.5, 1].
         float[] keys = lookup.keys;
         if (keys.length == 0) {
            keys = opacityPositions;
         } else if (opacityCount != 0) {
            int mergedLength = keys.length + opacityCount;
            float[] merged = new float[mergedLength];
            int duplicates = 0;
            int colorIndex = 0;
            int opacityPosIndex = 0;

            for(int k = 0; k < mergedLength; ++k) {
               float opacityValue = Float.NaN;
               float colorValue;
               if (colorIndex < keys.length) {
                  colorValue = keys[colorIndex];
               } else {
                  colorValue = Float.NaN;
               }

               if (opacityPosIndex < opacityCount) {
                  opacityValue = opacityPositions[opacityPosIndex];
               }

               // NaN marks a list already used up. The colour key is taken when the opacity list
               // is exhausted or the colour position is smaller; otherwise the opacity key is
               // taken, or both when they are equal.
               if (!Float.isNaN(opacityValue) && !(colorValue < opacityValue)) {
                  if (!Float.isNaN(colorValue) && !(opacityValue < colorValue)) {
                     merged[k] = colorValue;
                     ++colorIndex;
                     ++opacityPosIndex;
                     ++duplicates;
                  } else {
                     merged[k] = opacityValue;
                     ++opacityPosIndex;
                  }
               } else {
                  merged[k] = colorValue;
                  ++colorIndex;
               }
            }

            if (duplicates == 0) {
               keys = merged;
            } else {
               keys = Arrays.copyOf(merged, mergedLength - duplicates);
            }
         }

         int keyCount = keys.length;
         int[] mergedColors = new int[keyCount];

         for(int k = 0; k < keyCount; ++k) {
            float position = keys[k];
            // Both searches rely on their arrays being sorted ascending, which the strictly rising
            // colour positions and the order of the opacity input provide.
            int colorSearch = Arrays.binarySearch(positions, position);
            int opacitySearch = Arrays.binarySearch(opacityPositions, position);
            int[] lookupColors = lookup.values;
            // This branch handles a key that is a colour stop and is either not an opacity stop or
            // is the first opacity position. The opacity is taken from the opacity stops:
            // opacities[0] at or before the first stop, otherwise a value interpolated between
            // neighbouring stops. For example, stops (0, 1) and (1, 0) at key 0.25 give opacity
            // 0.75, which is alpha 191.
            if (colorSearch >= 0 && opacitySearch <= 0) {
               int color = lookupColors[colorSearch];
               int argb;
               opacityFound: {
                  if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                     int j = 1;
                     while(j < opacityCount) {
                        float stopPosition = opacityPositions[j];
                        // Advances to the first opacity stop at or beyond the key, stopping at the
                        // last stop, so the loop always exits through the break.
                        if (stopPosition < position && j != opacityCount - 1) {
                           ++j;
                           continue;
                        }

                        float opacity;
                        if (stopPosition <= position) {
                           opacity = opacities[j];
                        } else {
                           int prev = j - 1;
                           float prevPosition = opacityPositions[prev];
                           opacity = MiscUtils.lerp(opacities[prev], opacities[j], (position - prevPosition) / (stopPosition - prevPosition));
                        }

                        // The opacity from 0..1 becomes alpha by multiplying by 255 and
                        // truncating, while the RGB values come from the colour stop unchanged.
                        argb = Color.argb((int)(opacity * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                        break opacityFound;
                     }

                     throw new IllegalArgumentException("Unreachable code.");
                  }

                  argb = Color.argb((int)(opacities[0] * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
               }

               mergedColors[k] = argb;
            } else {
               if (opacitySearch < 0) {
                  // A negative search result encodes the insertion point as -(point + 1). It is
                  // converted back so the opacity at that index is used.
                  opacitySearch = -(opacitySearch + 1);
               }

               float opacity = opacities[opacitySearch];
               int argb;
               colorFound: {
                  // The colour at the key is blended between the colour stops on either side of
                  // it, and the colour of the last stop is used at or past that stop. With fewer
                  // than 2 colour stops, or at the first colour position, the first colour is used
                  // as stored, with alpha 255.
                  if (lookupColors.length >= 2 && position != positions[0]) {
                     int j = 1;
                     while(j < colorCount) {
                        float stopPosition = positions[j];
                        if (stopPosition < position && j != colorCount - 1) {
                           ++j;
                           continue;
                        }

                        if (j == colorCount - 1 && position >= stopPosition) {
                           argb = Color.argb((int)(opacity * 255.0F), Color.red(lookupColors[j]), Color.green(lookupColors[j]), Color.blue(lookupColors[j]));
                           break colorFound;
                        }

                        int prev = j - 1;
                        float prevPosition = positions[prev];
                        int endColor = lookupColors[j];
                        int blended = CommonUtils2.blendColors(lookupColors[prev], (position - prevPosition) / (stopPosition - prevPosition), endColor);
                        argb = Color.argb((int)(opacity * 255.0F), Color.red(blended), Color.green(blended), Color.blue(blended));
                        break colorFound;
                     }

                     throw new IllegalArgumentException("Unreachable code.");
                  }

                  argb = lookupColors[0];
               }

               mergedColors[k] = argb;
            }
         }

         // The result replaces the colour-only lookup, with one ARGB colour for each merged key.
         lookup = new PiecewiseLookup(keys, mergedColors);
      }

      return lookup;
   }

   public final String toString() {
      switch(this.kind) {
         case 5:
            // A null Locale means %d is formatted without localisation. For example, level 2 gives
            // "Status: 2".
            return String.format((Locale)null, "Status: %d", this.level);
         default:
            return super.toString();
      }
   }
}
