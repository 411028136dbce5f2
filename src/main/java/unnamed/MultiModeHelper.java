/*
 * Bundles many small, unrelated callbacks and helpers in one class, where the mode field picks the
 * behaviour of several interface methods. Static helpers decode Base64 or hex, encode UTF-8 into
 * ByteString3, and trigger a launch-time location request. Instance methods read typed flags,
 * describe one-time and periodic WorkManager requests for two workers, build a background
 * coroutine dispatcher, unwrap cloud messages, and read and write DataStore preferences as
 * protocol buffers. Checked exceptions from library calls are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.annotations.concurrent.Background;
import kotlinx.coroutines.ExecutorsKt;
import com.google.android.gms.location.FusedLocationProviderClient;
import androidx.work.NetworkType;
import androidx.work.Constraints;
import kotlin.collections.CollectionsKt;

import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.cloudmessaging.CloudMessage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import com.privilia.core.common.wrk.ChargingStateWorker;
import com.privilia.core.common.wrk.InfoCollectorWorker;
import com.privilia.intsdk.model.data.DrvLocation;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

/**
 * Only provideValue, getId2, getName2, getRepository and getPreferences look at mode; every other
 * method behaves the same in any mode.
 */
public class MultiModeHelper implements ValueListener, FlagValueReader, Continuation, AccountInfo, ProviderFactory2, LocationListener2, ComponentCreator, ErrorCallback, ValueSupplier {
   /**
    * The shared instances use modes 1 to 5, which fall into the default branch of every mode
    * switch.
    */
   public static final MultiModeHelper MODE_1 = new MultiModeHelper(1);

   public static final MultiModeHelper MODE_2 = new MultiModeHelper(2);

   public static final MultiModeHelper MODE_3 = new MultiModeHelper(3);

   public static final MultiModeHelper MODE_4 = new MultiModeHelper(4);

   public static final MultiModeHelper MODE_5 = new MultiModeHelper(5);

   public final int mode;

   public MultiModeHelper(int mode) {
      this.mode = mode;
   }

   // Accepts both the standard and the URL-safe alphabet; returns null on invalid input.
   public static ByteString3 decodeBase64(String encoded) {
      RuntimeChecks.checkParameter(encoded, "<this>");
      byte[] alphabet = Base64Alphabet.CHARACTERS;
      int limit;
      // Trailing padding and whitespace are trimmed first, so limit counts only the characters
      // that can carry data.
      for (limit = encoded.length(); limit > 0; limit--) {
         char last = encoded.charAt(limit - 1);
         if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
            break;
         }
      }

      // Sized for the longest possible output: each character carries 6 bits, so 8 characters give
      // at most 6 bytes.
      byte[] buffer = new byte[(int) ((long) limit * 6L / 8L)];
      int index = 0;
      int bits = 0;
      int charCount = 0;
      int outIndex = 0;

      int base;
      boolean isValid = false;
      while (true) {
         if (index >= limit) {
            break;
         }

         char c = encoded.charAt(index);
         // Maps A-Z to 0-25, a-z to 26-51 and 0-9 to 52-61; plus or minus gives 62, and slash or
         // underscore gives 63.
         if (65 <= c && c < 91) {
            base = c - 65;
         } else if (97 <= c && c < 123) {
            base = c - 71;
         } else if (48 <= c && c < 58) {
            base = c + 4;
         } else {
            if (c != 43 && c != 45) {
               if (c != 47 && c != 95) {
                  // Whitespace inside the text is skipped and not counted toward a group; any
                  // other character makes the whole input invalid.
                  if (c != 10 && c != 13 && c != 32 && c != 9) {
                     // invalid char
                     return null;
                  }
                  index++;
                  continue;
               }
               base = 63;
            } else {
               base = 62;
            }
         }

         // bits keeps growing to the left, but each byte cast keeps only the low 8 bits of the
         // shifted value, so older groups never reach the output.
         bits = bits << 6 | base;
         charCount++;
         // Every fourth character completes 24 bits, which are written out as three bytes.
         if (charCount % 4 == 0) {
            buffer[outIndex++] = (byte) (bits >> 16);
            buffer[outIndex++] = (byte) (bits >> 8);
            buffer[outIndex++] = (byte) bits;
         }

         index++;
      }

      // The leftover count decides the tail: 0 adds nothing, 1 is invalid because 6 bits cannot
      // form a byte, 2 gives one byte and 3 gives two. Example: 6 data characters give one full
      // group plus 12 bits, so 3 + 1 = 4 bytes, which matches the buffer size of 6 * 6 / 8.
      base = charCount % 4;
      if (base != 1) {
         if (base != 2) {
            if (base == 3) {
               // The 18 leftover bits are padded to 24 so their top 16 become two bytes.
               bits <<= 6;
               buffer[outIndex++] = (byte) (bits >> 16);
               buffer[outIndex++] = (byte) (bits >> 8);
            }
         } else {
            // The 12 leftover bits move to bits 12-23, and shifting right by 16 keeps their top 8.
            buffer[outIndex++] = (byte) (bits << 12 >> 16);
         }
         // Whitespace skipped inside the text leaves the buffer larger than the output, so the
         // buffer is cut down to the bytes written.
         if (outIndex != buffer.length) {
            buffer = Arrays.copyOf(buffer, outIndex);
            RuntimeChecks.checkValue(buffer, "copyOf(this, newSize)");
         }
         isValid = true;
      }

      // An empty or all-padding input ends with no leftover and gives an empty ByteString3.
      if (isValid) {
         return new ByteString3(buffer);
      }
      return null;
   }

   public static ByteString3 decodeHex(String hex) {
      // Odd-length input throws IllegalArgumentException that names the input.
      if (hex.length() % 2 == 0) {
         int size = hex.length() / 2;
         byte[] bytes = new byte[size];

         for(int i = 0; i < size; ++i) {
            // Each pair becomes high * 16 + low; digit values 1 and 15 give 31.
            bytes[i] = (byte)((FileUtil.decodeHexDigit(hex.charAt(i * 2)) << 4) + FileUtil.decodeHexDigit(hex.charAt(i * 2 + 1)));
         }

         return new ByteString3(bytes);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Unexpected hex string: ");
         message.append(hex);
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static ByteString3 encodeUtf8(String text) {
      RuntimeChecks.checkParameter(text, "<this>");
      byte[] bytes = text.getBytes(CharsetConstants.UTF_8);
      RuntimeChecks.checkValue(bytes, "this as java.lang.String).getBytes(charset)");
      ByteString3 byteString = new ByteString3(bytes);
      // The source text is kept in utf8 next to its UTF-8 bytes.
      byteString.utf8 = text;
      return byteString;
   }

   public static ByteString3 copyOfBytes(byte[] data) {
      ByteString3 empty = ByteString3.EMPTY;
      int size = data.length;
      RuntimeChecks.checkBounds(data.length, 0, size);
      BitFlags.checkRangeEnd(size, data.length);
      // Copies the whole array, so later changes to data do not reach the returned ByteString3.
      byte[] ab = Arrays.copyOfRange(data, 0, size);
      RuntimeChecks.checkValue(ab, "copyOfRange(...)");
      return new ByteString3(ab);
   }

   public static void onGeoUpdateRequested(EventSource reason) {
      RuntimeChecks.checkParameter(reason, "reason");
      AppServices services = AppServices.INSTANCE;
      AppServices.getBrandsDeviceManager().requireDevice().onLaunch(reason);
      // The la_af_cr flag is reset to false whenever it is set, before any location work starts.
      if (AppServices.getStorageManager().getBoolean("la_af_cr", false)) {
         AppServices.getStorageManager().put("la_af_cr", Boolean.FALSE, false);
      }

      // A GEO-sourced request stops here. Others need geo updates to be allowed and location
      // permission before the last known location is requested.
      if (reason != EventSource.GEO) {
         Context context = AppServices.getAppContext();
         if (GeoTripManager.isGeoUpdateAllowed()) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd - app launch");
            MultiModeHelper helper = new MultiModeHelper(14);
            SuccessLocationCallback callback = new SuccessLocationCallback(22, helper);
            ValueWrapper wrapper = new ValueWrapper();
            FusedLocationProviderClient hw = ClientFactory.createClient(context);
            if (FileUtil.hasLocationPermissions(AppServices.getAppContext())) {
               // The completion listener gets the wrapper and a callback built around a mode-14
               // helper; without permission the lookup is skipped entirely.
               hw.getLastLocation().addOnCompleteListener(new MultiCallback2(wrapper, 20, callback));
            }
         }
      }

   }

   public static boolean isMainThread() {
      boolean isMain;
      // Threads without a Looper get null from myLooper, so they count as not main.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         isMain = true;
      } else {
         isMain = false;
      }

      return isMain;
   }

   @Override
   public Object provideValue() {
      switch (mode) {
         // Mode 26 returns a Boolean, 27 an Integer and 28 a Long; every other mode returns the
         // secondary Long flag. The getClass calls make a null flag value fail with
         // NullPointerException.
         case 26:
            {
               ((BooleanFlagsImpl) (BooleanFlags) BooleanFlagsSupplier.INSTANCE.get()).getClass();
               Boolean enabled = (Boolean) BooleanFlagsImpl.FLAG.read();
               enabled.getClass();
               return enabled;
            }
         case 27:
            {
               ((LongFlagsImpl) (LongFlags) LongFlagsSupplier.INSTANCE.get()).getClass();
               // Narrowing keeps the low 32 bits of the long, so 4294967297 becomes 1.
               return (int) ((Long) LongFlagsImpl.INT_FLAG.read()).longValue();
            }
         case 28:
            {
               ((LongFlagsImpl) (LongFlags) LongFlagsSupplier.INSTANCE.get()).getClass();
               Long value = (Long) LongFlagsImpl.LONG_FLAG.read();
               value.getClass();
               return value;
            }
         default:
            {
               ((LongFlagsImpl) (LongFlags) LongFlagsSupplier.INSTANCE.get()).getClass();
               Long value = (Long) LongFlagsImpl.SECONDARY_LONG_FLAG.read();
               value.getClass();
               return value;
            }
      }
   }

   public float getScale(float first, float second) {
      // Ignores both arguments and always returns 1.
      return 1.0F;
   }

   @Override
   public void onValue(Object callback) {
      // Only casts the value, so an argument that is not a Bitmap throws ClassCastException.
      Bitmap bitmap = (Bitmap)callback;
   }

   @Override
   public void onLocationUpdate(DrvLocation drvLocation) {
      // A valid location is sent straight away; otherwise the location service is started with the
      // APP_LAUNCH name, and the location is passed along.
      if (GeoTripManager.isLocationValid(drvLocation)) {
         GeoTripManager.maybeSendAppLaunchLocation(drvLocation);
      } else {
         AppServices services = AppServices.INSTANCE;
         GeoTripManager.startLocationService(AppServices.getAppContext(), 1, Account2.APP_LAUNCH.getName(), drvLocation);
      }
   }

   @Override
   public Object get() {
      return Boolean.TRUE;
   }

   @Override
   public Object getInstance(String algorithm, Provider provider) {
      try {
         // A null provider falls back to the default provider search; lookup failures such as
         // NoSuchAlgorithmException leave unchecked through sneakyThrow.
         if(provider == null) {
            return Signature.getInstance(algorithm);
         } else {
            return Signature.getInstance(algorithm, provider);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public android.content.pm.Signature[] getSigningCertificates(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
      // Flag 64 is PackageManager.GET_SIGNATURES, which fills signatures; an unknown package
      // throws NameNotFoundException.
      return packageManager.getPackageInfo(packageName, 64).signatures;
   }

   @Override
   public void onError(Exception e) {
      // Logs only the message, so an exception without one logs the text null.
      Analytics.getInstance().log(AnalyticsEvent2.transition_api, "res: stop failed- " + e.getMessage());
   }

   @Override
   public String getId2() {
      // Mode 8 names the charging-state worker; every other mode names the info collector.
      switch (this.mode) {
         case 8:
            return "ChargingStateWorker_periodic";
         default:
            return "InfoCollectorWorker_periodic";
      }
   }

   public int getPriority(Object item) {
      // Both this cast and the one in isEnabled fail with ClassCastException for anything that is
      // not a PrioritizedItem.
      return ((PrioritizedItem) item).priority;
   }

   @Override
   public PeriodicWorkRequest getRepository() {
      // Mode 8 has no periodic request and returns null. Otherwise the info collector repeats
      // every 4 days on a connected network and is tagged with the same name getId2 returns.
      switch (this.mode) {
         case 8:
            return null;
         default:
            NetworkType defaultNetwork = NetworkType.NOT_REQUIRED;
            LinkedHashSet triggers = new LinkedHashSet();
            NetworkType networkType = NetworkType.CONNECTED;
            RuntimeChecks.checkParameter(networkType, "networkType");
            // The empty trigger set and the -1 delays leave content-URI triggers off.
            Set triggerSet = CollectionsKt.toSet(triggers);
            // Only the network requirement is set; every boolean requirement stays false.
            Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, triggerSet);
            return (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(InfoCollectorWorker.class, 4L, TimeUnit.DAYS)
                  .addTag("InfoCollectorWorker_periodic")).setConstraints(constraints)).build();
      }
   }

   @Override
   public String getName2() {
      switch (this.mode) {
         case 8:
            return "ChargingStateWorker_one_time";
         default:
            return "InfoCollectorWorker_one_time";
      }
   }

   @Override
   public OneTimeWorkRequest getPreferences() {
      // Both requests start with zero initial delay and pass the builder the same name getName2
      // returns.
      switch (this.mode) {
         case 8:
            {
               NetworkType defaultNetwork = NetworkType.NOT_REQUIRED;
               LinkedHashSet triggers = new LinkedHashSet();
               NetworkType networkType = NetworkType.NOT_REQUIRED;
               RuntimeChecks.checkParameter(networkType, "networkType");
               Set triggerSet = CollectionsKt.toSet(triggers);
               // Needs no network but sets the first boolean, which is the charging requirement.
               Constraints constraints = new Constraints(networkType, true, false, false, false, -1L, -1L, triggerSet);
               long delay = 0L;
               TimeUnit delayUnit = TimeUnit.SECONDS;
               return (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder) WorkRequests.oneTimeBuilder(ChargingStateWorker.class, "ChargingStateWorker_one_time")).setInitialDelay(delay, delayUnit)).setConstraints(constraints)).build();
            }
         default:
            {
               NetworkType defaultNetwork = NetworkType.NOT_REQUIRED;
               LinkedHashSet triggers = new LinkedHashSet();
               NetworkType networkType = NetworkType.CONNECTED;
               RuntimeChecks.checkParameter(networkType, "networkType");
               Set triggerSet = CollectionsKt.toSet(triggers);
               // Requires a connected network and nothing else.
               Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, triggerSet);
               long delay = 0L;
               TimeUnit delayUnit = TimeUnit.SECONDS;
               return (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder) WorkRequests.oneTimeBuilder(InfoCollectorWorker.class, "InfoCollectorWorker_one_time")).setInitialDelay(delay, delayUnit)).setConstraints(constraints)).build();
            }
      }
   }

   public boolean isEnabled(Object element) {
       return ((PrioritizedItem)element).enabled;
   }

   @Override
   public Object createExecutor(ComponentContainer container) {
      // Looks up the Executor qualified with Background and turns it into a coroutine dispatcher
      // through ExecutorsKt.from.
      Object dependency = container.get(Qualified.qualified(Background.class, Executor.class));
      RuntimeChecks.checkValue(dependency, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
      Executor executor = (Executor) dependency;
      return ExecutorsKt.from(executor);
   }

   public MutablePreferences readPreferences(FileInputStream preferencesStream) {
      try {
         PreferencesProto.PreferenceMap preferencesProto;

         try {
            // A malformed stream is reported as CorruptionException, with the parse error as its
            // cause.
            preferencesProto = PreferencesProto.PreferenceMap.parseFrom(preferencesStream);
         } catch (InvalidProtocolBufferException e) {
            throw new CorruptionException("Unable to parse preferences proto." , e);
         }

         Preferences.Pair[] array = new Preferences.Pair[0];
         // Built unfrozen so the loop below can set entries.
         MutablePreferences result = new MutablePreferences(new LinkedHashMap(), false);

         array = Arrays.copyOf(array, 0);
         RuntimeChecks.checkParameter(array, "pairs");
         result.checkNotFrozen$datastore_preferences_core();
         int caseIndex;
         if(array.length > 0) {
            Preferences.Pair pair = array[0];
            throw null;
         } else {
            Map preferences = preferencesProto.getPreferencesMap();
            RuntimeChecks.checkValue(preferences, "preferencesProto.preferencesMap");
            // Entries keep the proto map's iteration order in the LinkedHashMap.
            Iterator iterator = preferences.entrySet().iterator();

            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               String name = (String)entry.getKey();
               PreferencesProto.Value value = (PreferencesProto.Value)entry.getValue();
               RuntimeChecks.checkValue(name, "name");
               RuntimeChecks.checkValue(value, "value");
               PreferencesProto.Value.ValueCase valueCase = value.getValueCase();
               // The ordinal maps to the case numbers used below: 1 to 7 are the seven value
               // types, 8 is a value with nothing set, and a null case becomes -1.
               if (valueCase == null) {
                  caseIndex = -1;
               } else {
                  caseIndex = ValueCaseMappings.$EnumSwitchMapping$0[valueCase.ordinal()];
               }

               switch (caseIndex) {
                  case -1:
                     throw new CorruptionException("Value case is null.", null);
                  case 1:
                     result.set(new Preferences.Key(name), value.getBoolean());
                     break;
                  case 2:
                     result.set(new Preferences.Key(name), value.getFloat());
                     break;
                  case 3:
                     result.set(new Preferences.Key(name), value.getDouble());
                     break;
                  case 4:
                     result.set(new Preferences.Key(name), value.getInteger());
                     break;
                  case 5:
                     result.set(new Preferences.Key(name), value.getLong());
                     break;
                  case 6:
                     {
                        Preferences.Key key = new Preferences.Key(name);
                        String string = value.getString();
                        RuntimeChecks.checkValue(string, "value.string");
                        result.set(key, string);
                        break;
                     }
                  case 7:
                     {
                        Preferences.Key key = new Preferences.Key(name);
                        List strings = value.getStringSet().getStringsList();
                        RuntimeChecks.checkValue(strings, "value.stringSet.stringsList");
                        // The string list becomes a Set, so duplicates collapse.
                        result.set(key, CollectionsKt.toSet(strings));
                        break;
                     }
                  case 8:
                     throw new CorruptionException("Value not set.", null);
                  default:
                     throw new NoWhenBranchMatchedException();
               }
            }

            // Returns a frozen copy of what was read, so set on the result is rejected.
            Map map = Collections.unmodifiableMap(result.asMap());
            RuntimeChecks.checkValue(map, "unmodifiableMap(preferencesMap)");
            LinkedHashMap copy = new LinkedHashMap<>(map);
            return new MutablePreferences(copy, true);
         }
      } catch (Throwable thrown) {
         // CorruptionException and other checked failures leave undeclared through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object then(Task task) {
      // getResult throws if the task failed; a bundle without notification_data gives null instead
      // of a message.
      Bundle bundle = (Bundle) task.getResult();
      Intent intent = bundle.getParcelable("notification_data");

      if (intent != null) {
         return new CloudMessage(intent);
      }

      return null;
   }

   public void writePreferences(Object preferences, OutputStream output) throws IOException {
      Map preferencesMap = Collections.unmodifiableMap(((MutablePreferences) preferences).asMap());
      RuntimeChecks.checkValue(preferencesMap, "unmodifiableMap(preferencesMap)");
      PreferencesProto.PreferenceMap.Builder builder = PreferencesProto.PreferenceMap.newBuilder();
      Iterator iterator = preferencesMap.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Preferences.Key key = (Preferences.Key)entry.getKey();
         Object value = entry.getValue();
         String name = key.getName();

         PreferencesProto.Value.Builder valueBuilder;
         PreferencesProto.Value proto;
         // Each value becomes a proto Value of its own type, tested in this order.
         if(value instanceof Boolean) {
            valueBuilder = PreferencesProto.Value.newBuilder();
            boolean booleanValue = (Boolean) value;
            valueBuilder.setBoolean(booleanValue);
            proto = valueBuilder.build();
         } else if(value instanceof Float) {
            valueBuilder = PreferencesProto.Value.newBuilder();
            float floatValue = ((Number)value).floatValue();
            valueBuilder.setFloat(floatValue);
            proto = valueBuilder.build();
         } else if(value instanceof Double) {
            valueBuilder = PreferencesProto.Value.newBuilder();
            double doubleValue = ((Number)value).doubleValue();
            valueBuilder.setDouble(doubleValue);
            proto = valueBuilder.build();
         } else if(value instanceof Integer) {
            valueBuilder = PreferencesProto.Value.newBuilder();
            int intValue = ((Number)value).intValue();
            valueBuilder.setInteger(intValue);
            proto = valueBuilder.build();
         } else if(value instanceof Long) {
            valueBuilder = PreferencesProto.Value.newBuilder();
            long longValue = ((Number)value).longValue();
            valueBuilder.setLong(longValue);
            proto = valueBuilder.build();
         } else if(value instanceof String) {
            valueBuilder = PreferencesProto.Value.newBuilder();
            String string = (String)value;
            valueBuilder.setString(string);
            proto = valueBuilder.build();
         } else {
            // Any other type that is not a Set throws IllegalStateException naming its class; a
            // Set is written as a string set.
            if(!(value instanceof Set)) {
               throw new IllegalStateException(RuntimeChecks.concat(value.getClass().getName(),
                     "PreferencesSerializer does not support type: "));
            }

            valueBuilder = PreferencesProto.Value.newBuilder();
            PreferencesProto.StringSet.Builder stringSetBuilder = PreferencesProto.StringSet.newBuilder();
            Set set = (Set)value;
            stringSetBuilder.addAllStrings(set);
            valueBuilder.setStringSet(stringSetBuilder);
            proto = valueBuilder.build();
         }

         // getClass on builder and on name acts as a null check before the entry is added.
         builder.getClass();
         name.getClass();
         builder.putPreferences(name, proto);
      }

      androidx.datastore.preferences.protobuf.GeneratedMessageLite message = builder.build();
      int serializedSize = message.getSerializedSize();
      Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
      // The write buffer matches the message size up to 4096 bytes: a 100-byte message gets 100,
      // and a 10000-byte one gets 4096.
      int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
      CodedOutputStream writer = CodedOutputStream.newInstance(output, bufferSize);
      message.writeTo(writer);
      // CodedOutputStream holds bytes in its buffer, so flush pushes them to output; the output
      // stream itself is not closed.
      if (writer.getTotalBytesWritten() > 0) {
         writer.flush();
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at run time and the original throwable is thrown as
      // it is; callers write throw sneakyThrow(...) only to end the statement for the compiler.
      throw (T) thrown;
   }
}
