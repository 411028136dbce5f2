package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.camera.core.impl.utils.MainThreadAsyncHandler;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.math.MathKt;

/**
 * Small shared helpers: rounding of scores and distances to whole numbers (half up; NaN throws),
 * drawable to bitmap, the main-thread handler of camera callbacks, bundle building and an empty
 * byte prefix.
 */
public final class ResultUtils {
    /** An empty prefix (no bytes). */
    public static final byte[] EMPTY = new byte[0];

    private ResultUtils() {
    }

    public static int toPercent(float value) {
        return MathKt.roundToInt(value);
    }

    public static int formatScore(double value) {
        return MathKt.roundToInt(value);
    }

    public static int toRounded(double value) {
        return MathKt.roundToInt(value);
    }

    public static int toRounded(float value) {
        return MathKt.roundToInt(value);
    }

    /** Draws the drawable at its intrinsic size into a new bitmap. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    /** A handler on the main looper that posts asynchronous messages. */
    public static Handler getHandler() {
        return MainThreadAsyncHandler.getInstance();
    }

    public static Handler getCallbackHandler() {
        return MainThreadAsyncHandler.getInstance();
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** The people of the accident with that key, from the stored parties. */
    public static ArrayList mapPeople(String accidentKey, List parties) {
        ArrayList people = new ArrayList();
        for (Object party : parties) {
            if (accidentKey.equals(((AccidentItem) party).accidentKey)) {
                people.add(party);
            }
        }
        return people;
    }

    /** The accident parties among the items that belong to the accident with that key, in their order. */
    public static java.util.List<AccidentItem> collectForKey(String accidentKey, java.util.List items) {
        java.util.ArrayList<AccidentItem> result = new java.util.ArrayList<>();
        for (Object item : items) {
            AccidentItem party = (AccidentItem) item;
            if (accidentKey.equals(party.accidentKey)) {
                result.add(party);
            }
        }
        return result;
    }
}
