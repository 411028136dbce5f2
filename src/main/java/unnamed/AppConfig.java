/*
 * Holds an app configuration made of a version string, a settings section, two string-keyed tables
 * and a scoring section, and supplies static helpers that read numbers out of string maps. The
 * no-argument constructor gives every field its default, with both table defaults coming from the
 * shared Companion. The masked constructor takes a field from its argument only when that field's
 * bit is set. The helpers never throw on bad text: the NumberFormatException is printed and the
 * result falls back to zero or to the given default.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ProvidedBy
public final class AppConfig {
   /**
    * Must stay declared before INSTANCE, because static fields initialise in textual order and the
    * constructor passes Companion to ConfigDefaults; declared later, it would still be null then.
    */
   public static final ConfigDefaults Companion = new ConfigDefaults();
   /**
    * Holds one slot per field in declaration order, and only lookupTable (string to string) and
    * listTable (string to string array) get explicit map serializers; the other three slots are
    * null.
    */
   public static final KSerializer[] childSerializers;
   public final String version;
   public final ConfigSection settings;
   public final Map lookupTable;
   public final Map listTable;
   public final ScoringConfig extras;

   static {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      childSerializers = new KSerializer[]{null, null, new LinkedHashMapSerializer(stringSerializer, stringSerializer), new LinkedHashMapSerializer(stringSerializer, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), stringSerializer)), null};
   }

   /** The app config with every field at its default, the one the locale resolution reads its instance from. */
   public static final AppConfig INSTANCE = new AppConfig();

   public static AppConfig getInstance() {
      return INSTANCE;
   }

   public AppConfig() {
      this.version = "1";
      this.settings = new ConfigSection();
      ConfigDefaults defaults = Companion;
      this.lookupTable = ConfigDefaults.getSensorRates(defaults);
      this.listTable = ConfigDefaults.getLevelThresholds(defaults);
      this.extras = new ScoringConfig();
   }

   /**
    * Unlike the other readers, this one expects the map value to be a String array. A missing or
    * empty array yields three zeros, and an unparseable element stays 0, e.g. {"1.5", "x"} gives
    * [1.5, 0.0].
    */
   public static float[] getFloatArray(String key, Map map) {
      String[] values = (String[]) map.get(key);
      if (values != null && values.length != 0) {
         float[] result = new float[values.length];
         int length = values.length;
         for (int index = 0; index < length; index++) {
            try {
               result[index] = Float.parseFloat(values[index]);
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }
         }
         return result;
      }
      return new float[3];
   }

   /**
    * A missing key and unparseable text both give 0.0, the same as a stored zero;
    * getFloatOrDefault lets a caller tell these apart.
    */
   public static float getFloat(String key, Map map) {
      Intrinsics.checkNotNull(map);
      String value = (String) map.get(key);
      if (value != null) {
         try {
            return Float.parseFloat(value);
         } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0F;
         }
      }
      return 0.0F;
   }

   /**
    * Splits on commas the way String.split does: trailing empty parts vanish, but inner ones stay
    * and parse as 0. "1,2,," gives [1.0, 2.0], "1,,2" gives [1.0, 0.0, 2.0], and "" gives an empty
    * array, the same as a missing key.
    */
   public static float[] getFloatList(String key, Map map) {
      Intrinsics.checkNotNull(map);
      CharSequence value = (String) map.get(key);
      int index = 0;
      if (value != null) {
         Pattern pattern = Pattern.compile(",");
         Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
         StringHelpers.requireNonNegativeLimit(0);
         Matcher matcher = pattern.matcher(value);
         List parts;
         if (!matcher.find()) {
            parts = kotlin.collections.CollectionsKt.listOf(value.toString());
         } else {
            ArrayList found = new ArrayList<>(10);
            int start = 0;
            do {
               // Each part runs from the end of the previous comma to the start of this one; the
               // text after the last comma is added once the loop ends.
               found.add(value.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while (matcher.find());
            found.add(value.subSequence(start, value.length()).toString());
            parts = found;
         }
         // Trailing empty parts are dropped
         List trimmed;
         trim: {
            if (!parts.isEmpty()) {
               // Walks backwards from the end. After previous() returns the last non-empty part,
               // nextIndex() is that part's index, so take(index + 1) keeps everything up to it.
               ListIterator iterator = parts.listIterator(parts.size());
               while (iterator.hasPrevious()) {
                  if (((String) iterator.previous()).length() != 0) {
                     trimmed = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                     break trim;
                  }
               }
            }
            // Reached when every part is empty, e.g. for the value ",,".
            trimmed = EmptyListObject.instance;
         }
         String[] items = (String[]) ((Collection) trimmed).toArray(new String[0]);
         float[] result = new float[items.length];
         int length = items.length;
         for (; index < length; index++) {
            try {
               result[index] = Float.parseFloat(items[index]);
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }
         }
         return result;
      }
      return new float[0];
   }

   /**
    * Takes the map first, unlike getFloat. A missing key or unparseable text returns defaultValue,
    * e.g. "abc" with a default of 2.5 gives 2.5.
    */
   public static float getFloatOrDefault(Map map, String key, float defaultValue) {
      Intrinsics.checkNotNull(map);
      String value = (String) map.get(key);
      if (value != null) {
         try {
            return Float.parseFloat(value);
         } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
         }
      }
      return defaultValue;
   }

   /**
    * The integer counterpart of getFloat: text such as "3.5" or "" is rejected by Integer.parseInt
    * and gives 0, as does a missing key.
    */
   public static int getInt(String key, Map map) {
      Intrinsics.checkNotNull(map);
      String value = (String) map.get(key);
      if (value != null) {
         try {
            return Integer.parseInt(value);
         } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
         }
      }
      return 0;
   }

   public static int getIntOrDefault(Map map, String key, int defaultValue) {
      Intrinsics.checkNotNull(map);
      String value = (String) map.get(key);
      if (value != null) {
         try {
            return Integer.parseInt(value);
         } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
         }
      }
      return defaultValue;
   }

   /**
    * Goes through getInt on the settings section's params map, so an absent entry or a decimal
    * such as "25.0" yields 0.
    */
   public final int getGpsSpeedThreshold() {
      return getInt("fExSpdGpsTreshInMphs", this.settings.params);
   }

   // Fields whose bit is clear in the mask take their default values
   public AppConfig(int remaining, String version, ConfigSection settings, Map lookupTable, Map listTable, ScoringConfig extras) {
      // Each bit of remaining selects one field in declaration order: 1 version, 2 settings, 4
      // lookupTable, 8 listTable and 16 extras. With remaining = 5, version and lookupTable come
      // from the arguments and the other three fields get defaults, whatever was passed for them.
      this.version = (remaining & 1) == 0 ? "1" : version;
      if ((remaining & 2) == 0) {
         this.settings = new ConfigSection();
      } else {
         this.settings = settings;
      }
      if ((remaining & 4) == 0) {
         this.lookupTable = ConfigDefaults.getSensorRates(Companion);
      } else {
         this.lookupTable = lookupTable;
      }
      if ((remaining & 8) == 0) {
         this.listTable = ConfigDefaults.getLevelThresholds(Companion);
      } else {
         this.listTable = listTable;
      }
      if ((remaining & 16) == 0) {
         this.extras = new ScoringConfig();
      } else {
         this.extras = extras;
      }
   }
}
