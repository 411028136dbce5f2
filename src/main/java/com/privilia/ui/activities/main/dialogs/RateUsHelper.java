/*
 * Holds one lazily created rate-us flow state and keeps it in sync with local storage under the
 * key pr_r_u_sc_ti. The constructor loads that JSON and, when nothing usable is there, creates and
 * saves a fresh STATE_NONE state. checkPrompt is gated by a feature flag; it logs whether the
 * prompt config is enabled and decides eligibility from the driver's trip count. It then applies
 * the first choice and promotes an after_q state to scheduled once the driver is eligible.
 * onCountUpdated applies only the first-choice step, using a trip total passed in. Every change is
 * written back as JSON under the same key.
 */
package com.privilia.ui.activities.main.dialogs;

import com.privilia.bestdriver.data.model.DiscountsData;
import com.google.gson.Gson;

import java.util.Calendar;

import unnamed.AnalyticsEvent2;
import unnamed.AppComponent;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.FeatureFlags3;
import unnamed.ServiceLocator;
import unnamed.StorageManager;
import unnamed.TaggedHolder;
import unnamed.ViewFinder;

/**
 * Класс для сбора стастики и сохранения информации по отображению диалоговых окон для оценки приложения
 */

public final class RateUsHelper {
    /**
     * These codes are stored as the JSON state field, so changing a value would misread states
     * already saved.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_NEVER = 1;
    public static final int STATE_AFTER_Q = 3;
    public static final int STATE_SCHEDULED = 4;
    /**
     * Choice codes passed to onUserChoice: 1 and 3 mean never, 2 and 4 mean later.
     */
    public static final int CHOICE_NEVER = 1;
    public static final int CHOICE_LATER = 2;
    public static final int CHOICE_NEVER_2 = 3;
    public static final int CHOICE_LATER_2 = 4;
    public static RateUsHelper instance;
    public final RateUsHelper$RateUsFlowState state;

    public RateUsHelper() {
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        RateUsHelper$RateUsFlowState loadedState = null;
        // The stored JSON is parsed only when ViewFinder.isEmpty does not reject it.
        String eventData = storage.getString("pr_r_u_sc_ti", null);
        if (!ViewFinder.isEmpty(eventData)) {
            loadedState = ((Gson) AppContainer.getInstance().gson).fromJson(eventData, new RateUsFlowStateTypeToken().getType());
        }
        // Covers both a missing value and a parse that yields null, and saves the default at once
        // so the next launch finds a stored state.
        if (loadedState == null) {
            loadedState = new RateUsHelper$RateUsFlowState(0);
            ((StorageManager) AppContainer.getInstance().storage).putString("pr_r_u_sc_ti", ((Gson) AppContainer.getInstance().gson).toJson(loadedState), false);
        }
        state = loadedState;
    }

    /**
     * Synchronized, so concurrent first calls still build and load only one instance.
     */
    public static synchronized RateUsHelper getInstance() {
        if (instance == null) {
            instance = new RateUsHelper();
        }
        return instance;

    }

    public final void checkPrompt() {
        // When the flag is off nothing happens, not even the analytics log.
        if (!FeatureFlags3.isEnabled()) {
            return;
        }
        boolean isRateConfigEnabled = ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().rateUs.prompt.enabled;
        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.rate_app_choice, isRateConfigEnabled ? "enabled" : "disabled");
        if (isRateConfigEnabled) {
            boolean isEligible = false;
            // The discounts value must already be loaded here, because it is used without a null
            // check. At least 10 trips of this driver make the user eligible.
            DiscountsData discountStats = (DiscountsData) ServiceLocator.getAnalytics().results.getValue();
            // Example: 9 trips leaves isEligible false and 10 sets it true; the same threshold is
            // used in onCountUpdated.
            if (discountStats.getTripCount(AppServices.userData.getDriverGuid()) >= 10) {
                isEligible = true;
            }
            RateUsHelper$RateUsFlowState state = this.state;
            // A user who chose never is left alone before any state change or save.
            if (state.state == STATE_NEVER) {
                return;
            }
            // Saved only when applyFirstChoice changed the state, which happens only from
            // STATE_NONE.
            if (state.applyFirstChoice(isEligible)) {
                ((StorageManager) AppContainer.getInstance().storage).putString("pr_r_u_sc_ti", ((Gson) AppContainer.getInstance().gson).toJson(state), false);
            }
            //Если стадус "г "отложить" проверить
            if (state.state == STATE_AFTER_Q && isEligible) {
                // Runs after the first-choice step, so an eligible user starting from STATE_NONE
                // is already scheduled there and skips this block. Only a user first marked
                // ineligible, who has since reached 10 trips, is rescheduled here with the initial
                // delay.
                state.state = STATE_SCHEDULED;
                //Delay in seconds
                int delay = (int) ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().rateUs.prompt.initialDelaySec;
                Calendar g = Calendar.getInstance();
                g.add(Calendar.SECOND, delay);
                state.scheduledTime = g.getTimeInMillis();
                ((StorageManager) AppContainer.getInstance().storage).putString("pr_r_u_sc_ti", ((Gson) AppContainer.getInstance().gson).toJson(state), false);

                // Logged after the save, so the analytics entry reflects the stored state.
                state.logState();
            }
        }
    }

    /**
     * Unlike checkPrompt, this step skips the feature flag and the analytics log, takes the trip
     * total as given, and never promotes STATE_AFTER_Q to scheduled.
     */
    public final void onCountUpdated(int totalTripCount) {
        if (((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().rateUs.prompt.enabled) {
            boolean isEligible = totalTripCount >= 10;
            // Example: a total of 12 on a STATE_NONE state schedules the prompt with the initial
            // delay and saves it, while a total of 3 moves it to STATE_AFTER_Q.
            RateUsHelper$RateUsFlowState state = this.state;
            //Если условие выполняется но состояние настроек другое обновить
            if (state.state != STATE_NEVER && state.applyFirstChoice(isEligible)) {
                ((StorageManager) AppContainer.getInstance().storage).putString("pr_r_u_sc_ti", ((Gson) AppContainer.getInstance().gson).toJson(state), false);
            }
        }
    }
}
