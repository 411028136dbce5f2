/*
 * Static helpers for a photo flow and the screens around it. startImageCapture launches the camera
 * into a new file, and handleCropResult picks up each activity result. Depending on useCropper, it
 * routes the image through a crop activity before loadRotatedBitmap decodes it, applies EXIF
 * rotation and hands it to a PhotoCallback. useCropper and pendingImagePath carry that state
 * between the launch and the result. Other helpers cover fragment transactions, recursive enabling
 * of fragment trees, coroutine and segment-list glue, Fresco downsample sizing, comma-separated
 * device replies, a yyMMddHHmmss time format, themed resource lookups and a cached instant-app
 * check.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.common.logging.FLog;
import androidx.fragment.app.FragmentActivity;
import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.internal.ProgressionUtilKt;
import kotlin.text.StringsKt;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.gms.common.util.PlatformVersion;
import com.facebook.imageformat.DefaultImageFormats;

import kotlinx.coroutines.CompletedExceptionally;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.FileProvider;

import com.privilia.ui.crsh_kit.CrashCropImageActivity;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.Continuation;

/**
 * Subclasses supply the four abstract display methods; postDelayedUpdate is the only concrete
 * instance behaviour besides the empty onStateChanged.
 */
public abstract class CameraPhotoHelper implements DisplayCallbacks {
    /**
     * Application context that the cached instantAppState was computed for; isInstantApp2
     * recomputes whenever a caller's application context is a different object.
     */
    public static Context appContext;
    public static Boolean instantAppState;
    /**
     * Written by startImageCapture and read by handleCropResult to decide whether an image goes
     * through the crop activity first; true until a capture call sets it.
     */
    public static boolean useCropper = true;
    /**
     * Absolute path of the file the camera writes into, stored before the camera is launched and
     * turned into a file Uri when request 12342 returns; null until a capture file has been
     * created.
     */
    public static String pendingImagePath;
    /**
     * Read once from the coroutines library's CLOSED field, so the == check in findSegment matches
     * the very marker object that library lists use.
     */
    public static final Symbol closedMarker = (Symbol) LibraryFields.get(concurrentLinkedListKt(), "CLOSED");

    /** kotlinx-coroutines' ConcurrentLinkedListKt, looked up by name: javac can't read its class file (an undeclared type variable). */
    private static Class<?> concurrentLinkedListKt() {
        try {
            return Class.forName("kotlinx.coroutines.internal.ConcurrentLinkedListKt");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
    public static final CaseHandler caseHandler = new CaseHandler(2);

    public void onStateChanged(boolean z) {
    }

    public void postDelayedUpdate(int i) {
        // Handler.post queues the task for the main looper's next pass with no delay;
        // MainThreadTask receives i, 0 and this helper.
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(i, 0, this));
    }

    public abstract void applyTypeface(Typeface typeface);

    public abstract void refreshState();

    public abstract void setEnabledState(boolean z);

    public abstract void setStatusCode(int i);

    /**
     * A null activity makes this a no-op; the fragment is added over R.id.container and put on the
     * back stack, so Back removes it again, unlike replaceFragment.
     */
    public static void addFragment(FragmentActivity hostActivity, BaseFragment2 baseFragment2) {
        if (hostActivity != null) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, baseFragment2, baseFragment2.getTag());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Maps byte index i to the segment holding it by binary search for i+1 over the first
     * segment-count directory entries, the cumulative end offsets. Example: ends [3,7,10], i=4
     * searches 5, misses, and returns segment 1; i=2 searches 3, hits index 0, and returns segment
     * 0.
     */
    public static final int binarySearchOffset(okio.SegmentedByteString segmentedByteString, int i) {
        int i2 = i + 1;
        int length = segmentedByteString.getSegments$okio().length;
        int[] iArr = segmentedByteString.getDirectory$okio();
        int i3 = length - 1;
        int i4 = 0;
        while (true) {
            if (i4 <= i3) {
                int i5 = (i4 + i3) >>> 1;
                int i6 = iArr[i5];
                if (i6 < i2) {
                    i4 = i5 + 1;
                } else if (i6 <= i2) {
                    i4 = i5;
                    break;
                } else {
                    i3 = i5 - 1;
                }
            } else {
                // On a miss the insertion point low is stored as -(low+1), and the ~ in the return
                // turns it back into low, the first segment whose end offset is above i+1.
                i4 = -(i4 + 1);
                break;
            }
        }
        return i4 < 0 ? ~i4 : i4;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause; the RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Only an active fragment is deactivated and its children visited, so a subtree already
     * inactive is left as it is.
     */
    public static void disableViewTree(ToggleableFragment fragment) {
        if (fragment != null && fragment.isActive()) {
            fragment.deactivate();
            List list = fragment.getChildNavigation().fragmentStore.getFragments();
            if (!list.isEmpty()) {
                // Children are visited in fragmentStore order, and the walk returns at the first
                // child that is not a ToggleableFragment, leaving later siblings untouched.
                for (HostedFragment child : (List<HostedFragment>) list) {
                    if (child instanceof ToggleableFragment) {
                        disableViewTree((ToggleableFragment) child);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Java-side call of the suspending withContext: the result is either block's value or the
     * coroutine-suspended marker, which the caller must pass up unchanged.
     */
    public static final Object withContextCoroutine(CoroutineContext contextElement, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(contextElement, block, continuation);
    }

    /**
     * Unlike disableViewTree, this does not check the current state; every reachable
     * ToggleableFragment is set active, and the walk stops at the first child of another type.
     */
    public static void enableViewTree(ToggleableFragment fragment) {
        if (fragment == null) {
            return;
        }
        fragment.setActive(true);
        List list = fragment.getChildNavigation().fragmentStore.getFragments();
        if (!list.isEmpty()) {
            for (HostedFragment child : (List<HostedFragment>) list) {
                if (child instanceof ToggleableFragment) {
                    enableViewTree((ToggleableFragment) child);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Walks forward from segment until it reaches one whose id is at least the target and which is
     * not removed, appending segments when the list ends. It returns closedMarker when a next
     * pointer holds it, which means no segment can be found or added.
     */
    public static final Object findSegment(Segment segment, long id, Function2 createSegment) {
        while (segment.id < id || segment.isRemoved()) {
            Object next = LinkedListNode.NEXT_UPDATER.get(segment);
            Symbol closed = closedMarker;
            if (next == closed) {
                return closed;
            }
            Segment nextSegment = (Segment) next;
            linked: {
                if (nextSegment == null) {
                    // A new tail gets the next consecutive id and the current segment as its
                    // predecessor; it is discarded if the compareAndSet below loses.
                    nextSegment = (Segment) createSegment.invoke(segment.id + 1L, segment);
                    AtomicReferenceFieldUpdater updater;
                    do {
                        updater = LinkedListNode.NEXT_UPDATER;
                        if (updater.compareAndSet(segment, null, nextSegment)) {
                            // Once the segment has a successor it can be unlinked, so a removal
                            // that was waiting for it to stop being the tail is finished here.
                            if (segment.isRemoved()) {
                                segment.remove();
                            }
                            break linked;
                        }
                    } while (updater.get(segment) == null);
                    // another thread linked a segment first; read it again
                    continue;
                }
            }
            segment = nextSegment;
        }
        return segment;
    }

    /**
     * Returns the decode sample size for an encoded image. It takes a scale ratio toward the
     * requested size, then turns that ratio into a power of two for JPEG or an integer for other
     * formats, and finally raises it until the longest side fits a limit. Each width, height,
     * rotation or format read is preceded by parseMetadataIfNeeded, called by name through
     * LibraryFields.
     */
    public static final int calculateSampleSize(DeferMode deferMode, ResizeOptions filterInput, EncodedImage imageSource, int i) {
        float f;
        boolean valid = EncodedImage.isValid(imageSource);
        int i2 = 1;
        if (!valid) {
            // An invalid image returns sample size 1 before any metadata is read.
            return 1;
        }
        int candidate = 2;
        if (!EncodedImage.isValid(imageSource)) {
            throw new IllegalStateException("Check failed.".toString());
        } else if (filterInput == null || filterInput.height <= 0 || filterInput.width <= 0) {
            f = 1.0f;
        } else {
            LibraryFields.call(imageSource, "parseMetadataIfNeeded");
            int i3 = imageSource.getWidth();
            if (i3 == 0) {
                f = 1.0f;
            } else {
                LibraryFields.call(imageSource, "parseMetadataIfNeeded");
                int i4 = imageSource.getHeight();
                if (i4 == 0) {
                    f = 1.0f;
                } else {
                    LibraryFields.call(imageSource, "parseMetadataIfNeeded");
                    int i5 = imageSource.getRotationAngle();
                    // Only right-angle rotations are accepted, and any other angle throws. For 90
                    // or 270 the width and height are swapped, so the ratio is taken against the
                    // image as it is displayed.
                    if (i5 == 0 || i5 == 90 || i5 == 180 || i5 == 270) {
                        boolean z = i5 == 90 || i5 == 270;
                        if (z) {
                            LibraryFields.call(imageSource, "parseMetadataIfNeeded");
                            i3 = imageSource.getHeight();
                        } else {
                            LibraryFields.call(imageSource, "parseMetadataIfNeeded");
                            i3 = imageSource.getWidth();
                        }
                        if (z) {
                            LibraryFields.call(imageSource, "parseMetadataIfNeeded");
                            i4 = imageSource.getWidth();
                        } else {
                            LibraryFields.call(imageSource, "parseMetadataIfNeeded");
                            i4 = imageSource.getHeight();
                        }
                        float f2 = ((float) filterInput.width) / ((float) i3);
                        float f3 = ((float) filterInput.height) / ((float) i4);
                        // The larger of the two ratios is kept, so both sides stay at least the
                        // requested size. Example: target 500x500 on a 2000x1000 image gives 0.25
                        // and 0.5, and f is 0.5.
                        if (f2 < f3) {
                            f = f3;
                        } else {
                            f = f2;
                        }
                        Object[] args = {filterInput.width, filterInput.height, i3, i4, f2, f3, f};
                        // The message is formatted only when the logger accepts level 2, so the
                        // String.format cost is skipped otherwise.
                        if (LogHelper.logger.isLoggable(2)) {
                            FLog.v("DownsampleUtil",
                                    String.format((Locale) null,
                                    "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f",
                                    args));
                        }
                    } else {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                }
            }
        }
        LibraryFields.call(imageSource, "parseMetadataIfNeeded");
        if (imageSource.getImageFormat() == DefaultImageFormats.JPEG) {
            // JPEG decoders only support power-of-two sample sizes
            if (!(f > 0.6666667f)) {
                double d;
                // The loop tests the next power of two but keeps the previous one. Example: f=0.4
                // checks 4/3*(1/4)=0.333<=0.4 and returns 2; f=0.3 moves on, checks
                // 4/3*(1/8)=0.167 and returns 4. With f above 2/3 the size stays 1.
                do {
                    i2 = candidate;
                    candidate = i2 * 2;
                    d = 1.0d / candidate;
                } while (!(0.33333334f * d + d <= f));
            }
        } else if (!(f > 0.6666667f)) {
            while (true) {
                double d2 = candidate;
                if (1.0d / (Math.pow(d2, 2.0d) - d2) * 0.33333334f + 1.0d / d2 <= f) {
                    i2 = candidate - 1;
                    break;
                }
                candidate++;
            }
        }
        LibraryFields.call(imageSource, "parseMetadataIfNeeded");
        int i7 = imageSource.getHeight();
        LibraryFields.call(imageSource, "parseMetadataIfNeeded");
        int max = Math.max(i7, imageSource.getWidth());
        // With resize options the cap is 2048 pixels; otherwise the caller's i is the limit.
        float maxSize = filterInput != null ? 2048.0f : i;
        // Integer division of the longest side by the sample size is compared with the cap.
        // Example: a 5000-pixel JPEG side at size 1 goes 5000, then 2500, then 1250, ending at 4;
        // a non-JPEG side goes up by one each time and ends at 3 (1666).
        while (max / i2 > maxSize) {
            LibraryFields.call(imageSource, "parseMetadataIfNeeded");
            if (imageSource.getImageFormat() == DefaultImageFormats.JPEG) {
                i2 *= 2;
            } else {
                i2++;
            }
        }
        return i2;
    }

    public static final Object unwrapResult(Object obj) {
        // A completion that stored an exception becomes a Result failure holding its cause; any
        // other state object is returned as the plain value.
        return obj instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) obj).cause) : obj;
    }

    public static final Object runBlockingCoroutine(CoroutineContext contextElement, Function2 block) {
        try {
            // Blocks the calling thread until block finishes; any Throwable it ends with is
            // rethrown as is, with no wrapping.
            return BuildersKt.runBlocking(contextElement, block);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Request codes tie the flow together: 12342 is the camera launch from startImageCapture,
     * 12341 a result whose image Uri is the intent's data, and 12343 the crop activity. Only
     * resultCode -1, Activity.RESULT_OK, is handled, and other results are ignored.
     */
    public static void handleCropResult(FragmentActivity hostActivity, int i, int i2, Intent intent, PhotoCallback callback) {
        if (i == 12342) {
            if (i2 == -1) {
                // The camera result carries no Uri here, so the image is located from
                // pendingImagePath stored at launch time.
                Uri fromFile = Uri.fromFile(new File(pendingImagePath));
                if (useCropper) {
                    Intent intent2 = new Intent(hostActivity, CrashCropImageActivity.class);
                    intent2.putExtra("com.privilia.ui.activities.cropimage.IMAGE_URI", fromFile.toString());
                    intent2.putExtra("com.privilia.ui.activities.cropimage.CROP_STYLE", 0);
                    // With cropping on, the image Uri and crop style 0 go to the crop activity,
                    // and its result comes back through this method under 12343.
                    hostActivity.startActivityForResult(intent2, 12343);
                    return;
                }
                loadRotatedBitmap(hostActivity, fromFile, callback);
            }
        } else if (i == 12341) {
            if (i2 == -1) {
                Uri data = intent.getData();
                if (useCropper) {
                    Intent intent3 = new Intent(hostActivity, CrashCropImageActivity.class);
                    intent3.putExtra("com.privilia.ui.activities.cropimage.IMAGE_URI", data.toString());
                    intent3.putExtra("com.privilia.ui.activities.cropimage.CROP_STYLE", 0);
                    hostActivity.startActivityForResult(intent3, 12343);
                    return;
                }
                loadRotatedBitmap(hostActivity, data, callback);
            }
        } else if (i == 12343 && i2 == -1) {
            // The cropped image's Uri is read as a string extra from the crop activity's result
            // intent.
            loadRotatedBitmap(hostActivity, Uri.parse(intent.getExtras().getString("com.privilia.ui.activities.cropimage.CROPPED_IMAGE_URI")), callback);
        }
    }

    /**
     * Decodes the Uri through the content resolver, rotates it by the EXIF orientation, and always
     * calls the callback, possibly with null when decoding failed.
     */
    public static void loadRotatedBitmap(FragmentActivity hostActivity, Uri uri, PhotoCallback callback) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(hostActivity.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // EXIF is read from uri.getPath() as a file path. A null bitmap skips it with
            // orientation 0, and an IOException leaves the bitmap unrotated.
            int attributeInt = bitmap == null ? 0 : new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 0);
            // EXIF orientation 3, 6 and 8 are rotate-180, rotate-90 and rotate-270; any other
            // value, including mirrored ones, leaves the bitmap as decoded.
            if (attributeInt == 3) {
                bitmap = rotateBitmap(bitmap, 180.0f);
            } else if (attributeInt == 6) {
                bitmap = rotateBitmap(bitmap, 90.0f);
            } else if (attributeInt == 8) {
                bitmap = rotateBitmap(bitmap, 270.0f);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        callback.onBitmapReady(bitmap);
    }

    /**
     * Launches block in source's scope with the given context added (kotlinx's launch), started at
     * once.
     */
    public static Job launchCoroutine(CoroutineScope source, CoroutineContext contextElement, Function2 block, int flags) {
        return launchAsync(source, contextElement, block, flags);
    }

    /** kotlinx's launch in the form the trip recorder's stop calls it; the same as launchAsync. */
    public static Job launch(CoroutineScope source, CoroutineContext contextElement, Function2 block, int flags) {
        return launchAsync(source, contextElement, block, flags);
    }

    /**
     * Builds a LocationPipeline from a location collector, a StateHolder, a ComponentRuntime for
     * the trip start state and a BLE tag manager from the device factory.
     */
    public static LocationPipeline createLocationProvider(Context context, TripStartState tripStartState) {
        AppServices appServices = AppServices.INSTANCE;
        AppConfig config = AppServices.getConfigController().getConfig().appConfig;
        LocationCollector collector = new LocationCollector(context, config);
        DriveMode driveMode = tripStartState.persistedState.lastSync;
        // MANUAL and SIMULATION drive modes use the passive provider; every other mode, including
        // a null lastSync, uses GPS.
        if (driveMode != DriveMode.MANUAL && driveMode != DriveMode.SIMULATION) {
            collector.setProvider(LocationProvider.GPS_PROVIDER);
        } else {
            collector.setProvider(LocationProvider.PASSIVE_PROVIDER);
        }
        StateHolder stateHolder = new StateHolder(context, 12);
        PackageHelper helper = new PackageHelper(context, false);
        ComponentRuntime components = new ComponentRuntime(tripStartState, helper);
        BleTagManager sensorSource = ((DeviceFactory) DeviceModule.getInstance().deviceFactory).createBleTagManager(context);
        return new LocationPipeline(collector, stateHolder, components, sensorSource);
    }

    /**
     * Launches block in source's scope (kotlinx's launch, which combines the scope's context with
     * the given one and starts block at once).
     */
    public static Job launchAsync(CoroutineScope source, CoroutineContext contextElement, Function2 block, int flags) {
        // bit 0 set: the context argument was omitted
        CoroutineContext contextElement2 = (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : contextElement;
        // Only bit 0 of flags is read; CoroutineStart.DEFAULT schedules block right away, and the
        // returned Job can cancel it.
        return BuildersKt.launch(source, contextElement2, CoroutineStart.DEFAULT, block);
    }

    /**
     * Replaces whatever is in R.id.container without a back-stack entry, so Back does not restore
     * the previous fragment; a null activity makes this a no-op.
     */
    public static void replaceFragment(FragmentActivity hostActivity, BaseFragment2 baseFragment2) {
        if (hostActivity != null) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, baseFragment2, baseFragment2.getTag());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Rotates about the origin, and createBitmap shifts the result into the rotated bounds, so 90
     * or 270 degrees swaps width and height; true turns on filtering. A null bitmap throws.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Builds and shows the photo-source dialog. A delete callback turns on the delete option, and
     * the title asks to replace the photo. A PhotoSourceSelection becomes the dialog's callback
     * and holds the dialog, activity, crop flag and delete callback.
     */
    public static void showPhotoSourceDialog(FragmentActivity hostActivity, androidx.fragment.app.FragmentManager crashKitNavigation, DeletePhotoCallback deleteCallback, boolean z) {
        PhotoSourceDialogFragment photoSourceDialogFragment = new PhotoSourceDialogFragment();
        if (deleteCallback != null) {
            photoSourceDialogFragment.deleteVisible = true;
            // The visibility change applies only if the fragment already has a view; a newly
            // constructed fragment has none until it is shown. Visibility 0 is VISIBLE and 8 is
            // GONE.
            View view = photoSourceDialogFragment.getView();
            if (view != null) {
                View findViewById = view.findViewById(R.id.delete_photo_button);
                if (findViewById != null) {
                    if (photoSourceDialogFragment.deleteVisible) {
                        findViewById.setVisibility(0);
                    } else {
                        findViewById.setVisibility(8);
                    }
                }
            }
        }
        photoSourceDialogFragment.title = hostActivity.getString(R.string.photo_source_replace_photo);
        PhotoSourceSelection selection = new PhotoSourceSelection();
        selection.dialog = photoSourceDialogFragment;
        selection.activity = hostActivity;
        selection.cropEnabled = z;
        selection.deleteCallback = deleteCallback;
        photoSourceDialogFragment.callback = selection;
        photoSourceDialogFragment.show(crashKitNavigation, "dialog_photo_source_selector");
    }

    /**
     * Strips prefix plus a comma from the start and a comma plus OK from the end, then splits the
     * rest on commas. Example: prefix ABC with ABC,12,7,OK yields [12, 7].
     */
    public static List splitResponse(String response, String prefix) {
        return StringUtils.split(StringUtils.removeSuffix(StringUtils.removePrefix(response, prefix.concat(",")), ",".concat("OK")), new String[]{","});
    }

    /**
     * Records the crop choice, creates the target file, and launches the camera with request
     * 12342. If no camera activity resolves or the file cannot be created, nothing is launched and
     * no result arrives.
     */
    public static void startImageCapture(Activity activity, boolean z) {
        useCropper = z;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File file = null;
            try {
                File imageFile = ApiClient.createImageFile();
                // The path is stored before launching, because the camera result gives only a
                // result code and handleCropResult rebuilds the Uri from it.
                pendingImagePath = imageFile.getAbsolutePath();
                file = imageFile;
            } catch (IOException unused) {
            }
            if (file != null) {
                // The camera writes into the file through a FileProvider content Uri whose
                // authority is the package name plus .fileprovider, passed as the output extra.
                intent.putExtra("output", FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(intent, 12342);
                }
            }
        }
    }

    public static int mapOrientationIndex(int i) {
        // returns the 1-based value whose zero-based ordinal equals i, or 1
        int[] values = {1, 2, 3, 4, 5, 6};
        // Example: i=3 matches value 4; i below 0 or above 5 matches none and falls through to 1.
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == i) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Joins the characters in pairs with colons and uppercases the result with Locale.ROOT.
     * Example: a1b2c3 gives A1:B2:C3, and an empty string gives an empty result.
     */
    public static String formatMacAddress(String str) {
        StringBuilder sb = new StringBuilder();
        // The last even start index, the largest even number up to length-1; for length 6 that is
        // 4, and for length 0 it is -1, so the loop never runs.
        int last = ProgressionUtilKt.getProgressionLastElement(0, str.length() - 1, 2);
        if (last >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 2;
                if (i2 <= str.length()) {
                    String substring = str.substring(i, i2);
                    sb.append(substring);
                    if (i2 < str.length()) {
                        sb.append(":");
                    }
                }
                if (i == last) {
                    break;
                }
                i = i2;
            }
        }
        String sb2 = sb.toString();
        String upperCase = sb2.toUpperCase(Locale.ROOT);
        return upperCase;
    }

    /**
     * Returns the split fields only when there are exactly i of them; any other count gives an
     * empty list.
     */
    public static List parseResponseList(String response, int i, String prefix) {
        List splitResponse = splitResponse(response, prefix);
        if (splitResponse.size() != i) {
            return EmptyList.INSTANCE;
        }
        return splitResponse;
    }

    /**
     * Formats epoch milliseconds in the system default time zone as twelve digits, two each for
     * year mod 100, month, day, hour, minute and second. Milliseconds are dropped, and any failure
     * becomes an IllegalArgumentException.
     */
    public static String formatTimestamp(long j) {
        try {
            Instant ofEpochMilli = Instant.ofEpochMilli(j);
            kotlinx.datetime.Instant instant2 = ConvertersKt.toKotlinInstant(ofEpochMilli);
            LocalDateTime f = TimeZoneKt.toLocalDateTime(instant2, TimeZone.Companion.currentSystemDefault());
            return StringUtils.padStart(2, String.valueOf(f.getYear() % 100)) + StringUtils.padStart(2, String.valueOf(f.getMonthNumber())) + StringUtils.padStart(2, String.valueOf(f.getDayOfMonth())) + StringUtils.padStart(2, String.valueOf(f.getHour())) + StringUtils.padStart(2, String.valueOf(f.getMinute())) + StringUtils.padStart(2, String.valueOf(f.getSecond()));
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to format time to string");
        }
    }

    /**
     * True only when the response starts with prefix plus a comma and ends with a comma plus OK,
     * the same shape splitResponse trims.
     */
    public static boolean containsResponsePrefix(String response, String prefix) {
        if (!StringsKt.startsWith(response, prefix.concat(","), false)) {
            return false;
        }
        if (!StringsKt.endsWith(response, ",".concat("OK"), false)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the first twelve characters as two-digit year, month, day, hour, minute and second,
     * and turns them into epoch milliseconds in the system default zone. A short string,
     * non-digits or an impossible field value throws IllegalArgumentException.
     */
    public static long parseDateTime(String str) {
        try {
            String substring = str.substring(0, 2);
            // Years are read as 2000 plus the two digits, so formatTimestamp output round-trips
            // only for years 2000 to 2099.
            int parseInt = Integer.parseInt(substring) + 2000;
            String substring2 = str.substring(2, 4);
            int parseInt2 = Integer.parseInt(substring2);
            String substring3 = str.substring(4, 6);
            int parseInt3 = Integer.parseInt(substring3);
            String substring4 = str.substring(6, 8);
            int parseInt4 = Integer.parseInt(substring4);
            String substring5 = str.substring(8, 10);
            int parseInt5 = Integer.parseInt(substring5);
            String substring6 = str.substring(10, 12);
            LocalDateTime dateTime = new LocalDateTime(parseInt, parseInt2, parseInt3, parseInt4, parseInt5, Integer.parseInt(substring6), 0);
            Instant a = ConvertersKt.toJavaInstant(TimeZoneKt.toInstant(dateTime, TimeZone.Companion.currentSystemDefault()));
            try {
                return a.toEpochMilli();
            } catch (ArithmeticException unused) {
                // An instant beyond the long millisecond range clamps to Long.MAX_VALUE or
                // Long.MIN_VALUE, by its side of the epoch.
                return a.isAfter(Instant.EPOCH) ? Long.MAX_VALUE : Long.MIN_VALUE;
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Date string format is invalid");
        }
    }

    /**
     * Caches the answer in appContext and instantAppState under the class monitor. The static
     * synchronized method and the inner block take that same lock, and reentry makes the nesting
     * harmless.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        boolean instantApp;
        synchronized (CameraPhotoHelper.class) {
            Context applicationContext = context.getApplicationContext();
            Context context2 = appContext;
            // Recomputes when nothing is cached or the caller's application context is a different
            // object; otherwise the stored Boolean is returned.
            if (context2 == null || instantAppState == null || context2 != applicationContext) {
                instantAppState = null;
                if (PlatformVersion.isAtLeastO()) {
                    instantAppState = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        // Before Android O there is no PackageManager.isInstantApp, so an instant
                        // app is detected by whether the context's class loader can load the
                        // instant-apps runtime class.
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        instantAppState = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        instantAppState = Boolean.FALSE;
                    }
                }
                appContext = applicationContext;
            }
            Boolean bool = instantAppState;
            instantApp = bool.booleanValue();
        }
        return instantApp;
    }

    public static boolean isLargeFontScale(Context context) {
        // True from a font scale of 1.3 upward, so exactly 1.3 counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * A resource reference is resolved through ViewFinder.getColorStateList first. An absent
     * attribute, a resource id of 0 such as an inline color, or a null lookup falls back to the
     * TypedArray's own color list.
     */
    public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList h = ViewFinder.getColorStateList(context, resourceId);
                if (h != null) {
                    return h;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same order as getColorStateListFromArray, but the check reads the wrapped TypedArray and the
     * fallback goes through the TintTypedArray.
     */
    public static ColorStateList getColorStateListFromAttr(Context context, TintTypedArray wrapper, int i) {
        ColorStateList h;
        TypedArray typedArray = wrapper.getWrappedTypeArray();
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (!(resourceId == 0 || (h = ViewFinder.getColorStateList(context, resourceId)) == null)) {
                return h;
            }
        }
        return wrapper.getColorStateList(i);
    }

    /**
     * Resource references load through AppCompatResources.getDrawable; otherwise, or when that
     * returns null, the TypedArray's own drawable is returned.
     */
    public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable j = AppCompatResources.getDrawable(context, resourceId);
                if (j != null) {
                    return j;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // type 2 is an attribute reference that has to be resolved through the theme
        if (!typedArray.getValue(i, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(i, i2);
        }
        // typedValue.data holds the referenced attribute id, resolved against the current theme,
        // with i2 as the default when the theme has no value.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
        // The TypedArray from obtainStyledAttributes must be recycled after reading, and the size
        // is read first.
        obtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    /**
     * Skips exactly j bytes unless the stream ends first, in which case it returns quietly with
     * fewer skipped; a negative j throws IllegalArgumentException, and 0 does nothing.
     */
    public static void skipFully(InputStream stream, long j) throws IOException {
        if ((j >= 0L ? 1 : 0) == 0) {
            throw new IllegalArgumentException();
        }
        long skip;
        for (; j > 0L; j -= skip) {
            skip = stream.skip(j);
            if (skip <= 0L) {
                // skip made no progress: read one byte to tell end of stream apart
                if (stream.read() == -1) {
                    return;
                }
                // The byte just read counts as one skipped byte. Example: j=10 with skips of 4 and
                // then 0 reads one byte, leaving 5 for the next pass.
                skip = 1L;
            }
        }
    }

    /** Called by a screen when it resumes while visible; notes the resumed screen in the log. */
    public static void onFragmentResumed(androidx.fragment.app.Fragment fragment) {
        android.util.Log.d("CameraPhotoHelper", fragment.getClass().getSimpleName() + ".onFragmentResumed");
    }
}
