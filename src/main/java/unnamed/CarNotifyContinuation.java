/*
 * Runs as a coroutine body that announces a detected car connection and stores it. Only the first
 * item of the list is used. In the foreground it is shown through the car-connection UI; in the
 * background it becomes a system notification followed by a local push. On both paths the current
 * time and the item as JSON are then written to storage, and an empty list does nothing. The body
 * never suspends, so one call to invokeSuspend does all the work.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

import com.privilia.core.car_awareness.CarConnectionItem;
import com.privilia.main_activity.MainActivity;
import com.targatelematics.targadrive.R;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

public final class CarNotifyContinuation extends SuspendLambdaBase implements BinaryOperation {
    public final List items;
    public final CarAwarenessNotifier manager;

    /**
     * Arity 2 is passed to the base class, matching the two-argument apply below.
     */
    public CarNotifyContinuation(CarAwarenessNotifier carAwarenessNotifier, List list, Continuation continuation) {
        super(2, continuation);
        this.manager = carAwarenessNotifier;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CarNotifyContinuation(this.manager, this.items, continuation);
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs it at once with Unit as the
     * resume value; create ignores the scope argument.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        CarNotifyContinuation continuation = (CarNotifyContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any side effect happens.
        ResultKt.throwOnFailure(obj);
        CarAwarenessNotifier carAwarenessNotifier = this.manager;
        carAwarenessNotifier.getClass();
        List list = this.items;
        if (!list.isEmpty()) {
            CarConnectionItem carConnectionItem = (CarConnectionItem) list.get(0);
            // Foreground branch: the priorities manager marks the car-awareness component as
            // showing before the UI is touched.
            if (AppServices.lazyDefaults.isForeground) {
                ((ComponentListener) AppContainer.getInstance().componentsPrioritiesManager).setShowing(ComponentType.CarAwareness);
                Reference reference = carAwarenessNotifier.mCarConnectionUiController;
                // An unset controller field throws UninitializedPropertyAccessException, so the
                // throw null after it is never reached.
                if (reference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCarConnectionUiController");
                    throw null;
                }
                // The UI controller is held through a Reference. If it has been cleared, the show
                // call is skipped, but the pending-update flag below is still set.
                CarConnectionUi carConnectionUi = (CarConnectionUi) reference.get();
                if (carConnectionUi != null) {
                    String name = carConnectionItem.getName();
                    List vehicles = carAwarenessNotifier.getVehiclesList();
                    Intrinsics.checkNotNullExpressionValue(vehicles, "vehiclesList");
                    carConnectionUi.show(name, vehicles, carAwarenessNotifier.isFrequentlyShown(carConnectionItem));
                }
                carAwarenessNotifier.setHasPendingUpdate(true);
            } else {
                LocaleManager localeManager = (LocaleManager) AppContainer.getInstance().localeManager;
                Context context = (Context) AppContainer.getInstance().context;
                Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
                // The intent, icon and notification strings are all resolved through the context
                // returned by the locale manager, not the raw app context.
                Context localizedContext = localeManager.createLocalizedContext(context);
                Intent intent = new Intent(localizedContext, MainActivity.class);
                intent.setFlags(32768);
                PendingIntent activity = PendingIntent.getActivity(localizedContext, 0, intent, 67108864);
                Drawable drawable = FileUtil.loadDrawable(localizedContext, R.drawable.ic_car_aw_notif_icon);
                Bitmap bitmap = null;
                // The icon is the drawable turned into a bitmap and tinted with the primary color;
                // a missing drawable gives a null source bitmap.
                Bitmap bitmap2 = drawable != null ? ResultUtils.toBitmap(drawable) : null;
                bitmap = BitmapUtils.tintBitmap(bitmap2, ContextCompat.getColor(localizedContext, R.color.primaryColor));
                Integer num = R.string.connection_confirmation_notification_text;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                TaggedHolder taggedHolder = (TaggedHolder) AppContainer.getInstance().configStore;
                Intrinsics.checkNotNull(taggedHolder);
                // Display time comes from the camera config's notify timing in seconds, converted
                // to milliseconds (for example, 8 seconds gives 8000). The config store is checked
                // non-null first.
                AppUtils2.showNotificationFromResources(localizedContext, 113, R.string.connection_confirmation_notification_title, num, bitmap, null, timeUnit.toMillis(taggedHolder.getCameraConfig().notifyConfig.timing.durationSeconds), activity, null);
                AppUtils2.scheduleLocalPush("connections");
            }
            // These writes run after either display path, so the stored time and item always
            // describe the last announced connection.
            Long boxLong = System.currentTimeMillis();
            StorageManager storageManager = carAwarenessNotifier.getStorageManager();
            storageManager.put("p_car_notif__t", boxLong, false);
            storageManager.put("p_car_pop_conn__j", AppServices.getGson().toJson(carConnectionItem), false);
        }
        return Unit.INSTANCE;
    }
}
