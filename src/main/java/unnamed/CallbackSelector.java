/*
 * Packs seventeen shared one-argument functions into one class. The kind given at construction
 * selects a branch inside transform, and invoke forwards to transform, so each constant works both
 * as a Transformer and as a Kotlin Function1. Kinds 0-1 walk Android views and kind 2 describes a
 * kotlinx-datetime parse error. Kinds 5-6 handle corrupted DataStore files by logging a warning
 * and returning empty preferences. Kinds 7-15 are UTC-offset format-builder steps that nest one
 * another through the static constants.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilder.WithUtcOffset;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;
import kotlinx.datetime.internal.format.parser.ParseError;
import androidx.navigation.NavController;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import com.google.android.gms.common.util.ProcessUtils;

import com.targatelematics.targadrive.R;

import java.lang.ref.WeakReference;

public final class CallbackSelector extends AbstractFunction implements Transformer, Function1 {
    public static final CallbackSelector ALTERNATIVE_OFFSET;
    public static final CallbackSelector ALTERNATIVE_Z;
    public static final CallbackSelector ALTERNATIVE_Z_OFFSET;
    public static final CallbackSelector ALTERNATIVE_Z_TIME;
    public static final CallbackSelector FALLBACK_SIMPLE_NAME;
    public static final CallbackSelector OPTIONAL_TIME_ZONE_ALT;
    public static final CallbackSelector POSITION_DESCRIPTION;
    public static final CallbackSelector ALTERNATIVE_TIME;
    public static final CallbackSelector OPTIONAL_COLON_ZERO;
    public static final CallbackSelector CONTEXT_CHECK;
    public static final CallbackSelector OPTIONAL_ZERO;
    public static final CallbackSelector OPTIONAL_TIME;
    public static final CallbackSelector NAV_CONTROLLER_VIEW;

    public static final CallbackSelector OPTIONAL_TIME_ZONE;
    public static final CallbackSelector PARENT_OF_VIEW;
    public static final CallbackSelector SESSIONS_CORRUPTION;
    public static final CallbackSelector SETTINGS_CORRUPTION;

    /**
     * Branch selector read by transform. Values 0-15 pick a case, and any other value falls to the
     * default simple-name branch.
     */
    public final int kind;

    @Override public Object transform(Object arg) {
        switch (this.kind) {
            case 0: {
                View view = (View) arg;
                // Returns the parent only when it is itself a View; a missing or non-View parent
                // gives null.
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 1: {
                View view = (View) arg;
                // The tag may hold the controller directly or through a WeakReference. A cleared
                // reference or any other tag type yields null.
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                return tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get()
                        : tag instanceof NavController ? (NavController) tag : null;
            }
            case 2: {
                ParseError item = (ParseError) arg;
                // Starts a builder with the text "position ", the error position and ": '". It
                // then passes that builder, the message (produced by invoking the error's message
                // function) and a closing quote to HashUtils.appendAndBuild.
                return HashUtils.appendAndBuild(new StringBuilder("position ").append(item.getPosition()).append(": '"),
                        (String) item.getMessage().invoke(), '\'');
            }
            case 3: {
                // Ignores its argument and returns the shared EmptyResult instance every time.
                return EmptyResult.INSTANCE;
            }
            case 4: {
                // Boxed Boolean that is true only for a null argument.
                return (arg == null);
            }
            case 5: {
                CorruptionException exception = (CorruptionException) arg;
                StringBuilder builder = new StringBuilder("CorruptionException in sessions DataStore in ");
                // The process name is found in this order: API 33+ uses Process.myProcessName().
                // API 28-32 tries Application.getProcessName() and falls through when it returns
                // null. Below 28, or after that fallthrough, ProcessUtils is used, and a null
                // result there becomes "".
                int sdk = Build.VERSION.SDK_INT;
                String processName;
                if (sdk >= 33) {
                    processName = android.os.Process.myProcessName();
                } else if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                    processName = ProcessUtils.getMyProcessName();
                    if (processName == null) {
                        processName = "";
                    }
                }

                Log.w("FirebaseSessionsRepo", builder.append(processName).append('.').toString(), exception);
                // The exception travels only into the warning log. The caller receives a fresh
                // empty preferences object rather than a rethrow.
                return PreferencesFactory.createEmpty();
            }

            case 6: {
                CorruptionException exception = (CorruptionException) arg;
                StringBuilder builder = new StringBuilder("CorruptionException in settings DataStore in ");
                int sdk = Build.VERSION.SDK_INT;
                String processName;
                if (sdk >= 33) {
                    processName = android.os.Process.myProcessName();
                } else if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                    processName = ProcessUtils.getMyProcessName();
                    if (processName == null) {
                        processName = "";
                    }
                }

                // Same process-name chain as kind 5; only the message prefix and the log tag
                // differ.
                Log.w("SessionsSettings", builder.append(processName).append('.').toString(), exception);
                return PreferencesFactory.createEmpty();
            }

            case 7: {
                DateTimeFormatBuilder builder = (WithUtcOffset) arg;
                // Emits the literal character z.
                builder.chars("z");
                return Unit.INSTANCE;
            }
            case 8: {
                WithUtcOffset builder = (WithUtcOffset) arg;
                // Produces a colon followed by the offset seconds, zero-padded. Kind 9 uses this
                // as its optional tail.
                builder.chars(":");
                builder.offsetSecondsOfMinute(Padding.ZERO);
                return Unit.INSTANCE;
            }
            case 9: {
                WithUtcOffset builder = (WithUtcOffset) arg;
                builder.offsetHours(Padding.ZERO);
                builder.chars(":");
                builder.offsetMinutesOfHour(Padding.ZERO);
                // With an empty ifZero string, the ":SS" tail from kind 8 is left out when the
                // seconds are zero. For example, seconds 0 print nothing and seconds 15 print :15,
                // giving HH:MM[:SS].
                DateTimeFormatBuilderKt.optional(builder, "", OPTIONAL_TIME_ZONE);
                return Unit.INSTANCE;
            }
            case 10: {
                WithUtcOffset builder = (WithUtcOffset) arg;
                // Wraps kind 9 in an optional section whose zero form is Z. A zero offset
                // therefore formats as Z, and parsing accepts either Z or the HH:MM[:SS] form.
                DateTimeFormatBuilderKt.optional(builder, "Z", ALTERNATIVE_Z_TIME);
                return Unit.INSTANCE;
            }
            case 11: {
                DateTimeFormatBuilder builder = (WithUtcOffset) arg;
                // Same literal z as kind 7.
                builder.chars("z");
                return Unit.INSTANCE;
            }
            case 12: {
                WithUtcOffset builder = (WithUtcOffset) arg;
                // Offset seconds, zero-padded, with no separator; this is the innermost part of
                // the compact form.
                builder.offsetSecondsOfMinute(Padding.ZERO);
                return Unit.INSTANCE;
            }
            case 13: {
                WithUtcOffset builder = (WithUtcOffset) arg;
                builder.offsetMinutesOfHour(Padding.ZERO);
                // Minutes followed by the optional seconds of kind 12, giving MM[SS] with the
                // seconds dropped when they are zero.
                DateTimeFormatBuilderKt.optional(builder, "", OPTIONAL_TIME);
                return Unit.INSTANCE;
            }
            case 14: {
                WithUtcOffset builder = (WithUtcOffset) arg;
                builder.offsetHours(Padding.ZERO);
                // Hours followed by the optional MM[SS] of kind 13, giving HH[MM[SS]]. When
                // minutes and seconds are both zero, only the hours remain.
                DateTimeFormatBuilderKt.optional(builder, "", OPTIONAL_TIME_ZONE_ALT);
                return Unit.INSTANCE;
            }
            case 15: {
                WithUtcOffset builder = (WithUtcOffset) arg;
                // Compact counterpart of kind 10: Z for a zero offset, otherwise the colon-free
                // form built by kind 14.
                DateTimeFormatBuilderKt.optional(builder, "Z", ALTERNATIVE_Z_OFFSET);
                return Unit.INSTANCE;
            }
            default: {
                Constraint element = (Constraint) arg;
                // Any kind outside 0-15, including 16, returns the Constraint's simple class name.
                return element.getClass().getSimpleName();
            }
        }
    }

    static {
        // Behaviour is fixed by the second argument, the kind. Kinds 9, 10, 13, 14 and 15 read
        // other constants only when invoked, so the assignment order here does not matter.
        PARENT_OF_VIEW = new CallbackSelector(1, 0);
        NAV_CONTROLLER_VIEW = new CallbackSelector(1, 1);
        POSITION_DESCRIPTION = new CallbackSelector(1, 2);
        CONTEXT_CHECK = new CallbackSelector(1, 3);
        // Kind 4: the null test.
        SESSIONS_CORRUPTION = new CallbackSelector(1, 4);
        // Kind 5: the sessions DataStore corruption handler.
        SETTINGS_CORRUPTION = new CallbackSelector(1, 5);
        // Kind 6: the settings DataStore corruption handler.
        ALTERNATIVE_Z = new CallbackSelector(1, 6);
        // Kind 7: literal z.
        OPTIONAL_COLON_ZERO = new CallbackSelector(1, 7);
        // Kind 8: colon plus seconds, nested by kind 9.
        OPTIONAL_TIME_ZONE = new CallbackSelector(1, 8);
        // Kind 9: HH:MM[:SS], nested by kind 10.
        ALTERNATIVE_Z_TIME = new CallbackSelector(1, 9);
        // Kind 10: Z, or the colon-separated offset.
        OPTIONAL_ZERO = new CallbackSelector(1, 10);
        // Kind 11: literal z.
        ALTERNATIVE_TIME = new CallbackSelector(1, 11);
        // Kind 12: bare seconds, nested by kind 13.
        OPTIONAL_TIME = new CallbackSelector(1, 12);
        // Kind 13: MM[SS], nested by kind 14.
        OPTIONAL_TIME_ZONE_ALT = new CallbackSelector(1, 13);
        // Kind 14: HH[MM[SS]], nested by kind 15.
        ALTERNATIVE_Z_OFFSET = new CallbackSelector(1, 14);
        // Kind 15: Z, or the compact offset.
        ALTERNATIVE_OFFSET = new CallbackSelector(1, 15);
        // Kind 16: handled by the default branch.
        FALLBACK_SIMPLE_NAME = new CallbackSelector(1, 16);
    }

    /**
     * The Function1 form of transform, so the format-builder kinds (7-15) can be handed to kotlinx-datetime's
     * optional/alternativeParsing.
     */
    @Override public Object invoke(Object arg) {
        return transform(arg);
    }

    /**
     * The arity goes to AbstractFunction; every constant here passes 1, matching transform's
     * single argument.
     */
    public CallbackSelector(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
