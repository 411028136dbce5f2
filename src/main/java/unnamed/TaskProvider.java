/*
 * Supplies a value for one of nineteen actions, chosen by the type stored with the owner at
 * construction (0 to 17, with any other value falling to the default). Most branches create an
 * empty EventBuffer and subscribe a Maybe from the owner's repository or store, with results
 * delivered on the main thread. They add the subscription to the owner's disposable set and return
 * the buffer at once, so values arrive later through the success callback. Other branches report
 * the activity as drawn, build navigators, binders, permission flows or serial descriptors, or
 * shut down trip recording. Maybe errors go to Functions.ON_ERROR_MISSING except in type 7.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.Observable;
import io.reactivex.internal.observers.LambdaObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import android.app.Activity;

import com.privilia.core.driving.crash.CrashDetectionHelper;
import com.privilia.main_activity.MainActivity;

import java.math.BigDecimal;

public final class TaskProvider implements Supplier {

    /**
     * Cast to a different class in each branch, so a type paired with the wrong owner makes get
     * throw ClassCastException.
     */
    public final Object owner;

    public final int type;

    public TaskProvider(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        Object obj = this.owner;
        switch (this.type) {
            case 0: {
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // Reads the secure storage entry named by the view model's repository value and
                // delivers the result on the main thread.
                Maybe stream = ServiceLocator.getSecureStorage().read(searchViewModel.repository).observeOn(SchedulerProvider.mainThread());

                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(liveData, 0, searchViewModel);
                ResultConsumer2 onSuccess = new ResultConsumer2(3, lambdaDispatcher);
                // ON_ERROR_MISSING sends a failure to RxJavaPlugins.onError, so the buffer
                // receives nothing when the read fails.
                Consumer onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(onSuccess, onError, onComplete);
                stream.subscribe(subscription);
                // Registering the subscription with the owner's disposables ties its lifetime to
                // whatever clears that set.
                searchViewModel.disposables.add(subscription);
                return liveData;
            }
            case 1:
                ((FragmentActivity) obj).reportFullyDrawn();
                return null;
            case 2: {
                DateLabelViewModel itemRepositoryHolder = (DateLabelViewModel) obj;
                Intrinsics.checkNotNullParameter(itemRepositoryHolder, "this$0");
                EventBuffer liveData = new EventBuffer();
                ItemRepository itemRepository = itemRepositoryHolder.repository;
                Maybe value;
                // The source is read under the repository's lock, and subscribing happens only
                // after the lock is released.
                synchronized (itemRepository.lock) {
                    value = (Maybe) itemRepository.itemsSource.getValue();
                }

                // subscribeOn moves subscription and upstream work to
                // ProviderRegistry.defaultProvider, while observeOn still delivers the result on
                // the main thread.
                Maybe stream = value.observeOn(SchedulerProvider.mainThread()).subscribeOn(ProviderRegistry.defaultProvider);
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(liveData, 3, itemRepositoryHolder);
                ResultConsumer2 onSuccess = new ResultConsumer2(10, lambdaDispatcher);
                Consumer onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(onSuccess, onError, onComplete);
                stream.subscribe(subscription);
                itemRepositoryHolder.subscriptions.add(subscription);
                return liveData;
            }
            case 3: {
                ProfileViewModel profileViewModel = (ProfileViewModel) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                // updates is a Maybe, so at most one value reaches the buffer through
                // ItemCallback.
                Maybe stream = profileViewModel.profileStore.updates.observeOn(SchedulerProvider.mainThread()).subscribeOn(ProviderRegistry.defaultProvider);
                ItemCallback callback = new ItemCallback(0, liveData);
                ResultConsumer2 onSuccess = new ResultConsumer2(13, callback);
                Consumer onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(onSuccess, onError, onComplete);
                stream.subscribe(subscription);
                profileViewModel.disposables.add(subscription);
                return liveData;
            }
            case 4: {
                HistoryViewModel historyViewModel = (HistoryViewModel) obj;
                Intrinsics.checkNotNullParameter(historyViewModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                // Same pattern as type 0, using the history repository's fetch; with no
                // subscribeOn, upstream work starts on the thread that calls get.
                Maybe stream = historyViewModel.repository.fetch().observeOn(SchedulerProvider.mainThread());
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(liveData, 4, historyViewModel);
                ResultConsumer2 onSuccess = new ResultConsumer2(18, lambdaDispatcher);
                Consumer onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(onSuccess, onError, onComplete);
                stream.subscribe(subscription);
                historyViewModel.disposables.add(subscription);
                return liveData;
            }
            case 5: {
                ReviewViewModel reviewViewModel = (ReviewViewModel) obj;
                Intrinsics.checkNotNullParameter(reviewViewModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                ItemRepository itemRepository2 = reviewViewModel.repository;
                Maybe value;
                synchronized (itemRepository2.lock) {
                    // Same locked read as type 2, using the reviews source.
                    value = (Maybe) itemRepository2.reviewsSource.getValue();
                }
                Maybe stream = value.observeOn(SchedulerProvider.mainThread()).subscribeOn(ProviderRegistry.defaultProvider);
                Transformer0 transformer = new Transformer0(14, liveData);
                ResultConsumer2 onSuccess = new ResultConsumer2(19, transformer);
                Consumer onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(onSuccess, onError, onComplete);
                stream.subscribe(subscription);
                reviewViewModel.subscriptions.add(subscription);
                return liveData;
            }
            case 6: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                // Throws with the named call in its message if the platform returns null.
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                ((AppComponent) AppContainer.getInstance().appComponent).getClass();
                // Each navigator gets a fresh PermissionHelper from create, while the resource and
                // priorities managers are read from the AppContainer instance.
                PermissionHelper helper = PermissionHelpers.INSTANCE.create();
                CoreHelper resourceManager = (CoreHelper) AppContainer.getInstance().resourceManager;
                Intrinsics.checkNotNullExpressionValue(resourceManager, "getResourceManager(...)");
                ComponentListener prioritiesManager = (ComponentListener) AppContainer.getInstance().componentsPrioritiesManager;
                Intrinsics.checkNotNullExpressionValue(prioritiesManager, "getUiComponentsPrioritiesManager(...)");
                return new MainNavigator(mainActivity, fragmentManager, helper, resourceManager, prioritiesManager);
            }
            case 7: {
                RoutePolyline routePolyline = (RoutePolyline) obj;
                Intrinsics.checkNotNullParameter(routePolyline, "this$0");
                EventBuffer liveData = new EventBuffer();
                // Reads sensor data starting at the owner's startTime.
                Maybe stream = routePolyline.sensorSource.readFrom(routePolyline.startTime).observeOn(SchedulerProvider.mainThread()).subscribeOn(ProviderRegistry.defaultProvider);
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(routePolyline, liveData);
                ResultConsumer2 onSuccess = new ResultConsumer2(0, lambdaDispatcher);
                // Unlike the other stream branches, errors here go to a ServiceStateHandler for
                // this owner.
                ServiceStateHandler stateHandler = new ServiceStateHandler(routePolyline, 2);
                ResultConsumer2 onError = new ResultConsumer2(1, stateHandler);
                Action onComplete = Functions.EMPTY_ACTION;
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(onSuccess, onError, onComplete);
                stream.subscribe(subscription);
                routePolyline.disposables.add(subscription);
                return liveData;
            }
            case 8: {
                ActivityHolder activityHolder = (ActivityHolder) obj;
                Intrinsics.checkNotNullParameter(activityHolder, "this$0");
                // Builds a new ContentBinder on each call, pairing the holder's current activity
                // with its content.
                return new ContentBinder(activityHolder.getActivity(), activityHolder.content);
            }
            case 9: {
                ResultsViewModel resultsViewModel = (ResultsViewModel) obj;
                Intrinsics.checkNotNullParameter(resultsViewModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                // Same single-result pattern as type 4, with ItemCallback feeding the buffer.
                Maybe stream = resultsViewModel.repository.fetch().observeOn(SchedulerProvider.mainThread());
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(new ResultConsumer2(2, new ItemCallback(1, liveData)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                stream.subscribe(subscription);
                resultsViewModel.disposables.add(subscription);
                return liveData;
            }
            case 10: {
                LocationPermissionFlow locationPermissionFlow = (LocationPermissionFlow) obj;
                Intrinsics.checkNotNullParameter(locationPermissionFlow, "this$0");
                Activity activity = locationPermissionFlow.activityProvider.getActivity();
                PermissionStateHolder permissionsSource = locationPermissionFlow.permissionRequester;
                // Reading the unset property throws UninitializedPropertyAccessException; the
                // throw null after it is never reached, because that call always throws.
                if (permissionsSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionsSource");
                    throw null;
                }
                return new PermissionsFlow(activity, permissionsSource);
            }
            case 11: {
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) obj;
                Intrinsics.checkNotNullParameter(polymorphicHolder, "this$0");
                // Builds an open polymorphic descriptor with no type parameters, whose elements
                // are supplied by the Transformer0 builder; withContext then attaches the holder's
                // base class.
                SerialDescriptor desc = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new Transformer0(26, polymorphicHolder));
                Intrinsics.checkNotNullParameter(polymorphicHolder.baseClass, "context");
                return ContextAwareKt.withContext(desc, polymorphicHolder.baseClass);
            }
            case 12: {
                RewardsViewModel rewardsViewModel = (RewardsViewModel) obj;
                Intrinsics.checkNotNullParameter(rewardsViewModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                // The Observable can emit many times, so it gets a LambdaObserver, while the
                // secondary Maybe gets a single-result observer; both are added to the same
                // disposables.
                Observable discounts = rewardsViewModel.primaryStream.observeOn(SchedulerProvider.mainThread());
                LambdaObserver updates = new LambdaObserver(new ResultConsumer2(9, new DiscountsCallback(rewardsViewModel, 0)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                discounts.subscribe(updates);
                // The discounts follow the sync for as long as the view model lives.
                rewardsViewModel.disposables.add(updates);
                Maybe stream = rewardsViewModel.secondaryStream.observeOn(SchedulerProvider.mainThread());
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(new ResultConsumer2(10, new DiscountsCallback(rewardsViewModel, 1)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                stream.subscribe(subscription);
                rewardsViewModel.disposables.add(subscription);
                return liveData;
            }
            case 13: {
                ResultsScreen resultsScreen = (ResultsScreen) obj;
                Intrinsics.checkNotNullParameter(resultsScreen, "this$0");
                return new ContentBinder(resultsScreen.getActivity(), resultsScreen.content);
            }
            case 14: {
                DriverSession driverSession = (DriverSession) obj;
                Intrinsics.checkNotNullParameter(driverSession, "this$0");
                EventBuffer liveData = new EventBuffer();
                // The buffer is seeded with a placeholder state (true, two empty strings, zero),
                // so observers have a value before the fetch result arrives through the
                // LambdaDispatcher.
                BigDecimal decimal = BigDecimal.ZERO;
                Intrinsics.checkNotNullExpressionValue(decimal, "ZERO");
                liveData.setValue(new DriverStateValue(true, "", "", decimal));
                Maybe stream = driverSession.driverState.fetch().observeOn(SchedulerProvider.mainThread());
                ResultConsumer2 subs = new ResultConsumer2(11, new LambdaDispatcher(liveData, 6, driverSession));
                Consumer onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(subs, onError, onComplete);
                stream.subscribe(subscription);
                driverSession.disposables.add(subscription);
                return liveData;
            }
            case 15: {
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) obj;
                Intrinsics.checkNotNullParameter(descriptor, "this$0");
                // The hash is computed from the descriptor together with its
                // typeParametersDescriptors field, which is fetched by name through LibraryFields.
                return CommonUtils4.computeTypeHash(descriptor, (SerialDescriptor[]) LibraryFields.get(descriptor, "typeParametersDescriptors"));
            }
            case 16: {
                StatefulModel statefulModel = (StatefulModel) obj;
                Intrinsics.checkNotNullParameter(statefulModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // Same secure storage read as type 0, keyed by the model's name.
                Maybe stream = ServiceLocator.getSecureStorage().read(statefulModel.name).observeOn(SchedulerProvider.mainThread());
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(new ResultConsumer2(16, new ItemCallback(2, liveData)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                stream.subscribe(subscription);
                statefulModel.disposables.add(subscription);
                return liveData;
            }
            case 17: {
                TripRecorder3 tripRecorder3 = (TripRecorder3) obj;
                Intrinsics.checkNotNullParameter(tripRecorder3, "this$0");
                // Runs when the crash-detection watchdog expires; the event is logged before
                // anything is stopped.
                Analytics.getInstance().log(AnalyticsEvent2.debug, "crash detect - watchdog expired");

                CrashDetectionHelper crashDetectionHelper = tripRecorder3.getCrashDetectionHelper();
                // With no helper, listening is not stopped and no end state is reported below.
                if (crashDetectionHelper != null) {
                    crashDetectionHelper.stopListening();
                }

                tripRecorder3.stopSensorCollectors();
                tripRecorder3.stopEndHandler();
                if (tripRecorder3.getCrashDetectionHelper() != null) {
                    // The helper is fetched again here rather than reusing the earlier result.
                    tripRecorder3.reportGpsState(Account2.CRASH_DETECTION_END);
                }
                // The recording service stops last, after the collectors and the end handler.
                tripRecorder3.stopRecordingService();

                return kotlin.Unit.INSTANCE;
            }
            // Any type above 17 lands here and expects a TripsScoreViewModel owner.
            default: {
                TripsScoreViewModel challengeViewModel = (TripsScoreViewModel) obj;
                Intrinsics.checkNotNullParameter(challengeViewModel, "this$0");
                EventBuffer liveData = new EventBuffer();
                Maybe stream = challengeViewModel.challengeSource.load().observeOn(SchedulerProvider.mainThread());
                MaybeCallbackObserver subscription = new MaybeCallbackObserver(new ResultConsumer2(18, new LambdaDispatcher(liveData, 8, challengeViewModel)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                stream.subscribe(subscription);
                challengeViewModel.subscriptions.add(subscription);
                return liveData;
            }
        }
    }
}
