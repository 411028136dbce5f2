/*
 * View model for a trip list screen. It loads trips from a repository on a background scheduler,
 * posts the list state to live data on the main thread, and turns calendar dates into today,
 * yesterday or short date labels. The list-state live data is built lazily from lazyTrigger on
 * first read, and TripListRefresh reads the repository each time it fires, so a refresh must not
 * run before the constructor finishes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.text.format.DateFormat;

import com.targatelematics.targadrive.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Maybe;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DateLabelViewModel extends AppViewModel2 {
    public long lastUpdate;
    /**
     * Assigned in the constructor body, after driveDetails is initialised; driveDetails reads it
     * only on its first getValue(), which keeps that read after the assignment.
     */
    public final SynchronizedLazy lazyTrigger;
    public final PermissionHelper selectAction;
    public final ItemRepository repository;
    public final NetworkStatus stringProvider;
    public final MultiModeLiveData todayState;
    public final MultiModeLiveData yesterdayState;
    public final MultiModeLiveData dateState;
    public final DialogHolder refreshAction;

    /** The start time of the trip whose detail opens (TripSheetHandler 0). */
    public final MultiModeLiveData isTraceMode = new MultiModeLiveData(2);
    /** The trip type picked for a trip, which opens the trip-type sheet (TripSheetHandler 1). */
    public final MultiModeLiveData isDriveDetailsReady = new MultiModeLiveData(2);
    /** The trips list state (TripListState) that TaskProvider 2 builds from the repository's trips. */
    public final Lazy<EventBuffer<Object>> driveDetails = LazyKt.lazy(this::tripListState);
    /** Any value hides the trip-type sheet when it is open (TripSheetHandler 3). */
    public final MultiModeLiveData isSettingsEnabled = new MultiModeLiveData(2);
    /** The screen's progress and dialog states, each shown through the fragment's progress helper. */
    public final MultiModeLiveData progressBarLiveData = new MultiModeLiveData(2);
    public final MultiModeLiveData dialogLiveData = new MultiModeLiveData(2);
    public final MultiModeLiveData dialog2LiveData = new MultiModeLiveData(2);
    public final MultiModeLiveData editTripProgressLiveData = new MultiModeLiveData(2);
    public final MultiModeLiveData progressBarBulkEditLiveData = new MultiModeLiveData(2);
    /** Reloads the trips from the store and posts the new list state (the screen triggers it on each resume). */
    public final TripListRefresh tripListRefresh = new TripListRefresh(this);

    private EventBuffer<Object> tripListState() {
        return (EventBuffer<Object>) lazyTrigger.getValue();
    }

    public static final class TripListRefresh {
        public final DateLabelViewModel owner;

        public TripListRefresh(DateLabelViewModel owner) {
            this.owner = owner;
        }

        /**
         * Each call starts a fresh load: the callable runs on the default provider's scheduler,
         * reads every item from the data source and stores them back in the repository, then the
         * result is observed on the main thread and handed to the consumer that posts it into the
         * driveDetails live data.
         */
        public final void trigger() {
            DateLabelViewModel viewModel = owner;
            ItemRepository repository = viewModel.repository;
            EventBuffer<Object> liveData = viewModel.driveDetails.getValue();
            // If the callable returns null the Maybe completes empty, so the consumer is not
            // called and the live data keeps its previous value.
            Maybe<List> stream = Maybe.fromCallable(() -> {
                List trips = repository.dataSource.getItems();
                repository.setItems(trips);
                return trips;
            }).observeOn(SchedulerProvider.mainThread()).subscribeOn(ProviderRegistry.defaultProvider);
            // Errors go to Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins' error
            // handler rather than to the screen.
            MaybeCallbackObserver subscription = new MaybeCallbackObserver(new ResultConsumer2(10, new LambdaDispatcher(liveData, 3, viewModel)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            stream.subscribe(subscription);
            // The subscription joins the view model's subscriptions collection; every call adds
            // one more entry.
            viewModel.subscriptions.add(subscription);
        }
    }

    public DateLabelViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Both collaborators are fetched from the service locator once, when the view model is
        // built.
        this.repository = ServiceLocator.getTimeProvider();
        this.stringProvider = ServiceLocator.getRetryPolicy();
        this.todayState = new MultiModeLiveData(2);
        this.yesterdayState = new MultiModeLiveData(2);
        this.dateState = new MultiModeLiveData(2);
        MultiModeLiveData tigerLiveData = new MultiModeLiveData(2);
        tigerLiveData.setValue(((FeatureFlags)AppContainer.getInstance().featureFlags).showAdditionalInfoButtons);
        this.refreshAction = new DialogHolder(24, this);
        this.selectAction = new PermissionHelper(19, this);
        // The lazy wrapper defers building the list-state live data until driveDetails is first
        // read.
        this.lazyTrigger = FileUtil.createSynchronizedLazy(new TaskProvider(2, this));
    }

    /**
     * Returns a label for the given date paired with n unchanged: today's date gives the today
     * string, the previous day gives the yesterday string, and any other date a locale-formatted
     * weekday, month and day.
     */
    public final LabeledItem formatRelativeDate(Calendar calendar, int n) {
        final Calendar instance = Calendar.getInstance();
        Date time = new Date();
        instance.setTime(time);
        // Field 6 is Calendar.DAY_OF_YEAR; the year is compared as well because a day number
        // repeats every year.
        final int value = instance.get(6);
        final int year = instance.get(Calendar.YEAR);
        // Stepping back one day also rolls the year, so on the first day of a year yesterday is
        // the last day of the previous year, with that year's number.
        instance.add(6, -1);
        final int value2 = instance.get(6);
        final int year2 = instance.get(Calendar.YEAR);
        final int value3 = calendar.get(6);
        final int year3 = calendar.get(Calendar.YEAR);
        final NetworkStatus stringProvider = this.stringProvider;
        if (value3 == value && year3 == year) {
            String label = stringProvider.getString(R.string.common_today_label);
            return new LabeledItem(n, label);
        }
        if (value3 == value2 && year3 == year2) {
            String label = stringProvider.getString(R.string.common_yesterday_label);
            return new LabeledItem(n, label);
        }

        LocaleProvider appStatus = ServiceLocator.getAppStatus();
        Date time2 = calendar.getTime();
        appStatus.getClass();
        Locale locale = LocaleProvider.getLocale();
        // getBestDateTimePattern reorders the weekday, short month and day fields into the order
        // and separators the locale uses.
        String pattern = DateFormat.getBestDateTimePattern(locale, "EEE, MMM d");
        String b3 = DateUtils.formatDate(time2, pattern, LocaleProvider.getLocale());

        return new LabeledItem(n, b3);
    }
}
