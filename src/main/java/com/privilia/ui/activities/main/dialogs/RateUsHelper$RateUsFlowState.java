/*
 * Holds the persisted rate-us prompt state, which Gson serializes under the short keys state,
 * lastTime and schdTime. applyFirstChoice moves it out of STATE_NONE, but it leaves saving to its
 * callers. onUserChoice records the display time, reschedules or sets never, and then saves itself
 * under the key pr_r_u_sc_ti. Both send the result to analytics through logState.
 */
package com.privilia.ui.activities.main.dialogs;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import unnamed.AnalyticsEvent2;
import unnamed.AppComponent;
import unnamed.AppContainer;
import unnamed.DateUtils;
import unnamed.StorageManager;
import unnamed.TaggedHolder;

public class RateUsHelper$RateUsFlowState {
    @SerializedName("state")
    int state;
    @SerializedName("lastTime")
    long lastDiaplayTime;
    @SerializedName("schdTime")
    long scheduledTime;

    public RateUsHelper$RateUsFlowState() {
    }

    /**
     * The argument is unused; all fields keep their defaults, so state is 0 (STATE_NONE) and both
     * times are 0.
     */
    public RateUsHelper$RateUsFlowState(int ignored) {
    }

    /**
     * Attept to update states
     *
     * @param isEligible - isEligible for promt
     * @return true if the state has been updated
     */
    public final boolean applyFirstChoice(boolean isEligible) {
        boolean isSubmitted = false;
        // Acts only from STATE_NONE, so a state object is moved at most once and later calls
        // return false, which tells callers not to save.
        if (state != RateUsHelper.STATE_NONE) {
            return false;
        }
        if (isEligible) {
            //If elgible create schedule for the promt
            int delay = (int) ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().rateUs.prompt.initialDelaySec;
            // Example: an initialDelaySec of 3600 makes scheduledTime now plus 3,600,000 ms; the
            // int cast truncates any fraction.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.SECOND, delay);
            scheduledTime = c.getTimeInMillis();
            state = RateUsHelper.STATE_SCHEDULED;
        } else {
            state = RateUsHelper.STATE_AFTER_Q;
        }
        isSubmitted = true;
        logState();

        return isSubmitted;
    }

    public final void onUserChoice(int userChoice) {
        // Never is final here: a later choice does not change the state, the display time or the
        // stored value.
        if (state == RateUsHelper.STATE_NEVER) {
            return;
        }
        lastDiaplayTime = System.currentTimeMillis();
        // An unknown choice code still updates lastDiaplayTime, logs and saves, but leaves state
        // and scheduledTime unchanged.
        switch (userChoice) {
            case RateUsHelper.CHOICE_LATER:
            case RateUsHelper.CHOICE_LATER_2:
                //RescheduleTime in seconds
                int delayInSec = (int) ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().rateUs.prompt.rescheduleDelaySec;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.SECOND, delayInSec);
                scheduledTime = c.getTimeInMillis();

                state = RateUsHelper.STATE_SCHEDULED;
                break;
            case RateUsHelper.CHOICE_NEVER:
            case RateUsHelper.CHOICE_NEVER_2:
                state = RateUsHelper.STATE_NEVER;
                scheduledTime = 0;
                break;
            default:
                break;
        }
        logState();
        ((StorageManager) AppContainer.getInstance().storage).putString("pr_r_u_sc_ti", ((Gson) AppContainer.getInstance().gson).toJson(this), false);
    }

    public final void logState() {
        // Example result: "resched, date:<last>, next_date:<scheduled>, state:sched", with both
        // times formatted as yyyy-MM-dd HH:mm:ss.
        String reason = "resched, date:" + DateUtils.formatTimestamp(lastDiaplayTime, "yyyy-MM-dd HH:mm:ss") + ", next_date:" + DateUtils.formatTimestamp(scheduledTime, "yyyy-MM-dd HH:mm:ss") + ", state:";
        switch (state) {
            case RateUsHelper.STATE_NONE:
                reason += "none";
                break;
            case RateUsHelper.STATE_SCHEDULED:
                reason += "sched";
                break;
            case RateUsHelper.STATE_AFTER_Q:
                reason += "after_q";
                break;
            case RateUsHelper.STATE_NEVER:
                reason += "never";
                break;
            default:
                reason += "unknown";
        }
        ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(AnalyticsEvent2.rate_app_choice, reason);
    }
}
