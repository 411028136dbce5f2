/*
 * Validates and submits an odometer reading typed by the user for the vehicle named by titleText.
 * submitMileage strips separators from the text in mileageInput and converts miles to kilometres
 * when the app locale is not metric. It then checks the value against the latest stored reading
 * and a daily distance ceiling from config. A failed check is posted to loadingState. A passing
 * check renames the captured temp photo into the odometer folder and launches an upload coroutine
 * on the main dispatcher. A null encoding or a failed rename reports RETRY instead.
 */
package unnamed;

import kotlin.math.MathKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.privilia.odometer.OdometerReadingData;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class OdometerSubmitViewModel extends VehicleDetailViewModel {
   public final NetworkStatus repository2;
   public final MultiModeLiveData eventChannel;
   public final EventBuffer mileageInput = new EventBuffer();

   public OdometerSubmitViewModel() {
      ServiceLocator instance = ServiceLocator.INSTANCE;
      this.repository2 = ServiceLocator.getRetryPolicy();
      this.eventChannel = new MultiModeLiveData(2);
   }

   /**
    * Deletes every comma and dot rather than treating them as decimal marks, so "12,345" and
    * "12.345" both become "12345" and "1.5" becomes "15".
    */
   public static String removeSeparators(String text) {
      Pattern compile = Pattern.compile("\\,");
      Intrinsics.checkNotNullExpressionValue(compile,  "compile(...)");
      String withoutCommas = compile.matcher(text).replaceAll("");
      Intrinsics.checkNotNullExpressionValue(withoutCommas,  "replaceAll(...)");
      Pattern dotPattern = Pattern.compile("\\.");
      Intrinsics.checkNotNullExpressionValue(dotPattern,  "compile(...)");
      String digits = dotPattern.matcher(withoutCommas).replaceAll("");
      Intrinsics.checkNotNullExpressionValue(digits,  "replaceAll(...)");
      return digits;
   }

   public final void submitMileage() {
      try {
            ServiceLocator locator = ServiceLocator.INSTANCE;
            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "vehicle_details", "digital_glovebox", "tap", "submit_mileage_tapped");
            EventBuffer input = this.mileageInput;
            String mileageText = (String) input.getValue();
            MileageValidation error = MileageValidation.ERROR;
            List readings = FeatureFlags3.getInstance().getOdometerReadings(this.titleText);
            int maxDailyDistance = ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().settings.odometer.maxDailyDistance;
            // Stays ERROR when the input text is null or holds no digits.
            MileageValidation validation = error;
            if (mileageText != null && !removeSeparators(mileageText).isEmpty()) {
               // parseInt throws when the stripped text is outside the int range; the
               // exception propagates.
               int mileage = Integer.parseInt(removeSeparators(mileageText));
               // Non-metric input is taken as miles, so 100 becomes round(160.934) = 161.
               mileage = LocaleUnits.usesMetric(((LocaleManager) AppContainer.getInstance().localeManager).getAppLocale()) ? mileage : MathKt.roundToInt((float) mileage * 1.60934F);
               validation = MileageValidation.OK;
               if (!((Collection) readings).isEmpty()) {
                  // Only the first entry is compared, so the list must hold the newest reading
                  // first.
                  OdometerReadingData latest = (OdometerReadingData) readings.get(0);
                  int lastReading = latest.getOdometerDistanceKm();
                  // Any value below the last reading is SMALL, however much time has passed.
                  if (mileage < lastReading) {
                     validation = MileageValidation.SMALL;
                  } else if (mileage - lastReading > (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - latest.getOdometerTs().getTime()) + 1L) * (long) maxDailyDistance / 1000L) {
                     validation = MileageValidation.BIG;
                  }
               }
            }
         if (validation == MileageValidation.OK) {
            // The input is read and parsed again, using the same unit conversion as the check
            // above.
            mileageText = (String) input.getValue();
            if (mileageText != null) {
               postDelay();
               int enteredMileage = Integer.parseInt(removeSeparators(mileageText));
               int reading = LocaleUnits.usesMetric(((LocaleManager) AppContainer.getInstance().localeManager).getAppLocale()) ? enteredMileage : MathKt.roundToInt((float) enteredMileage * 1.60934F);
               AppCoordinator coordinator = FeatureFlags3.getInstance();
               String vehicleId = this.titleText;
               DialogHolder callback = new DialogHolder(28, this);
               coordinator.getClass();
               Intrinsics.checkNotNullParameter(vehicleId,  "vehicleId");
               // The photo is expected at temp_img.jpg in the generated-content folder, and only
               // its file name goes into the analytics payload.
               String tempPath = AppServices.getFileSystemManager().getFilePath(StorageFolder.GEN_CONTENT, "temp_img.jpg");
               File tempFile = new File(tempPath);
               String fileName = tempFile.getName();
               Intrinsics.checkNotNullExpressionValue(fileName,  "getName(...)");
               JSONObject payload = new JSONObject();
               payload.put("vehicle_id", vehicleId);
               payload.put("photo", fileName);
               payload.put("reading", reading);
               Analytics.getInstance().track(AnalyticsEvent2.odometer_submit, payload.toString());
               // The photo's encoded contents; a null result is handled as a failure.
               String encoded = AsyncUtils.encodeStream(new FileInputStream(tempFile));
               if (encoded == null) {
                  // Each failure path reports RETRY and sends the submission with status "failed",
                  // naming the temp file.
                  callback.onResult(TaskResult.RETRY);
                  fileName = tempFile.getName();
                  Intrinsics.checkNotNullExpressionValue(fileName,  "getName(...)");
                  AppCoordinator.sendOdometerSubmitted(vehicleId, fileName, reading, "failed");
               } else {
                  Date submittedAt = new Date();
                  long timestamp = submittedAt.getTime();
                  FileStorage fileStorage = AppServices.getFileSystemManager();
                  StorageFolder folder = StorageFolder.ODOMETER_FOLDER;
                  // The target name joins the reading, the vehicle id and the submission time in
                  // milliseconds with underscores, then adds ".jpg".
                  String path = fileStorage.getFilePath(folder,
                          StringBuilderUtil.appendTail((new StringBuilder()).append(reading).append("_").append(vehicleId).append("_"),
                                  timestamp, ".jpg"));
                  File renamedFile = new File(path);
                  boolean renameFailed;
                  // A missing temp file counts as a failed rename.
                  if (tempFile.exists()) {
                     renameFailed = tempFile.renameTo(renamedFile) ^ true;
                  } else {
                     renameFailed = true;
                  }

                  if (renameFailed) {
                     callback.onResult(TaskResult.RETRY);
                     fileName = tempFile.getName();
                     Intrinsics.checkNotNullExpressionValue(fileName,  "getName(...)");
                     AppCoordinator.sendOdometerSubmitted(vehicleId, fileName, reading, "failed");
                  } else {
                     // The upload runs asynchronously, so this method returns before it finishes.
                     // The coroutine receives both the old and renamed files, the encoded data and
                     // the callback.
                     CoroutineLauncher.launchAsync(AsyncUtils.scopeOf(MainDispatcherHolder.mainDispatcher),
                             null,
                             (Function2) (scope, continuation) -> UploadOdometerCoroutineKt.uploadOdometerCoroutine(vehicleId, submittedAt, reading, coordinator, callback, tempFile, renamedFile, encoded, (Continuation) continuation),
                             3
                     );
                  }
               }
            }
         } else {
            // SMALL, BIG or ERROR is posted for the UI, and nothing is submitted.
            loadingState.postValue(validation);
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the JSON and file I/O are rethrown unwrapped through
         // sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
