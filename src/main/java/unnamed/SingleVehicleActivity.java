/*
 * Base activity for a screen about one vehicle. onCreate reads the vehicle id from the intent,
 * enables the action-bar home button, and calls the subclass's initViews. Then, only if viewModel
 * is already set, it subscribes to the cached vehicle on the main thread, observes two live
 * streams and hands the view model to the progress helper. The home menu item acts as a back
 * press.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

public abstract class SingleVehicleActivity extends BindingActivity {
    /** The Compose compiler's stability field ($stable), read by the car info screen's clicks (VehicleClickListener). */
    public static int stable;
    public Dispatcher progressDialogHelper;
    public VehicleDetailViewModel viewModel;
    public String vehicleId;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is null when the intent lacks the extra. That skips the cached-vehicle
        // subscription but not the observers below.
        vehicleId = getIntent().getStringExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        // viewModel must be assigned before the null check below, for example inside initViews.
        // Otherwise all of the wiring below is skipped.
        initViews();
        // The helper is created after initViews and before observeViewModel, which needs both the
        // helper and the binding root.
        progressDialogHelper = new Dispatcher(this);
        VehicleDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            String str = vehicleId;
            if (str != null) {
                // titleText starts out as the raw id before the cached vehicle arrives.
                viewModel.titleText = str;
                // observeOn moves the cached-vehicle emissions onto the main thread before
                // TitleResolver handles them.
                io.reactivex.Observable source = viewModel.repository.getCachedVehicle(str).observeOn(SchedulerProvider.mainThread());
                TitleResolver titleResolver = new TitleResolver(viewModel, 1);
                ConsumerAdapter onNext = new ConsumerAdapter(13, titleResolver);
                WorkPolicyHelper onError = CallbackDefaults.defaultHandler;
                ActionCallback onComplete = CallbackDefaults.emptyAction;
                CallbackObserver observer = new CallbackObserver(onNext, onError, onComplete);
                source.subscribe(observer);
                // The observer is kept in the view model's disposables, together with its other
                // subscriptions.
                viewModel.disposables.add(observer);
            }
            EventBuffer loadingState = viewModel.titleLiveData;
            loadingState.observe(this, new ObserverAdapter(12, new VehicleObserver(this, 0)));
            EventBuffer refreshTrigger = viewModel.refreshTrigger;
            refreshTrigger.observe(this, new ObserverAdapter(12, new VehicleObserver(this, 1)));
            Dispatcher progressHelper = progressDialogHelper;
            // The Kotlin lateinit guard. The helper was assigned just above, so this branch does
            // not run here.
            if (progressHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialogMangingHelper");
                throw null;
            }
            View root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            progressHelper.observeViewModel(viewModel, this, root);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // The up arrow triggers a back press and returns true to mark the item as consumed. Any
        // other item goes to the default handling.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract void initViews();

    public abstract void setHomeButtonEnabled(boolean enabled);

}
