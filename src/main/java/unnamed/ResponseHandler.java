/*
 * Handles the reply to a config fetch by status code and reports the outcome to one of two owners:
 * kind 0 writes into a TaggedHolder and any other kind into a CoreRepository. On a 200 that
 * carries a config, the raw body is stored under the owner's key, and the in-memory config is
 * replaced only when forceUpdate is set. The repository path also reschedules background work
 * whose settings changed. Every outcome then follows the same order: a request status carrying the
 * request id, the owner's callback, then a broadcast. parseResponse and onResult do not look at
 * kind.
 */
package unnamed;

import android.content.Context;

import com.valrazo.infrastructure.workers.BaseWorker;

public final class ResponseHandler implements HttpResponseCallback, ResponseHandler2 {
    /**
     * Chooses the onResponse branch: 0 for the holder path, any other value for the repository
     * path.
     */
    public final int kind;
    public final Object target;
    /**
     * Passed unchanged into every status report so the report carries the id of the request it
     * answers.
     */
    public final int requestId;
    /**
     * When true, a successful config replaces the owner's in-memory copy; when false the body is
     * only persisted.
     */
    public final boolean forceUpdate;
    /**
     * A ResultCallback3 for kind 0 or an ItemListener for other kinds; null is allowed and skips
     * the callback step.
     */
    public final Object listener;

    /**
     * Target and listener are only cast in onResponse, to types picked by kind, so a mismatched
     * pair fails there with a ClassCastException and not here.
     */
    public ResponseHandler(Object context, int requestId, boolean forceUpdate, Object listener, int kind) {
        this.kind = kind;
        this.target = context;
        this.requestId = requestId;
        this.forceUpdate = forceUpdate;
        this.listener = listener;
    }

    /**
     * Kind 10: the reply target of the certificate licence check, which only carries its callback.
     */
    public ResponseHandler(int kind, Object target) {
        // Request id 0, no forced update and no listener, none of which onResult uses.
        this(target, 0, false, null, kind);
    }

    /** Kind 11: reads the reply of the server's engineer check (SettingsDialogListener mode 5). */
    public ResponseHandler(int kind) {
        this(null, 0, false, null, kind);
    }

    /** Kind 11: the server grants the check with a 200; any other status (or a failed call) refuses it. */
    @Override
    public Object parseResponse(int statusCode, String body) {
        return statusCode == 200;
    }

    /**
     * Kind 10: hands the licence check's reply as it came to the callback it carries.
     */
    @Override
    public void onResult(UploadResult result) {
        ((HttpResponseCallback) this.target).onResult(result);
    }

    /**
     * Within a branch only a 200 with a non-null response and config counts as success; every path
     * ends after a status report, a callback and a broadcast, in that order.
     */
    public final void onResponse(int code, ConfigResponse response, String body, String error) {
        switch (this.kind) {
            case 0:
                TaggedHolder holder = (TaggedHolder)this.target;
                int holderRequestId = this.requestId;
                boolean holderForceUpdate = this.forceUpdate;
                ResultCallback3 callback = (ResultCallback3)this.listener;
                switch (code) {
                    case 200:
                        if (response != null && response.config != null) {
                            // The swap and the odometer follow-up happen only on a forced update;
                            // the body below is persisted either way.
                            if (holderForceUpdate) {
                                holder.first = response;
                                ((OdometerReminder) AppContainer.getInstance().odometerService).odometerConfig.follow((RemoteAppConfig) response.config);
                            }

                            // Persist the raw config
                            synchronized (holder) {
                                ((StorageManager)holder.second).putString("app_spc_cnf_key", body, false);
                            }
                            // Success reports the new config version; every failure path reports 0
                            // instead.
                            TaggedHolder.sendConfigRequest(holderRequestId, response.header.configVersion, "updated");
                            if (callback != null) {
                                callback.onSuccess();
                            }

                            TaggedHolder.sendUpdateResult((Context)AppContainer.getInstance().context, "", true);
                            return;
                        }

                        // A 200 without a response or config lands here and is reported as failed,
                        // like a server error.
                        TaggedHolder.sendConfigRequest(holderRequestId, 0, "failed");
                        if (callback != null) {
                            callback.onFailure();
                        }

                        TaggedHolder.sendUpdateResult((Context)AppContainer.getInstance().context, "failed", false);
                        return;
                    // 304 means nothing new, but the callback still receives onFailure and the
                    // broadcast flag is false.
                    case 304:
                        TaggedHolder.sendConfigRequest(holderRequestId, 0, "no_update");
                        if (callback != null) {
                            callback.onFailure();
                        }

                        TaggedHolder.sendUpdateResult((Context)AppContainer.getInstance().context, "no update", false);
                        return;
                    // 400 and 404 share one path whose broadcast text is missing instead of
                    // failed.
                    case 400:
                    case 404:
                        TaggedHolder.sendConfigRequest(holderRequestId, 0, "failed");
                        if (callback != null) {
                            callback.onFailure();
                        }

                        TaggedHolder.sendUpdateResult((Context)AppContainer.getInstance().context, "missing", false);
                        return;
                    default:
                        TaggedHolder.sendConfigRequest(holderRequestId, 0, "failed");
                        if (callback != null) {
                            callback.onFailure();
                        }

                        // The detail holds both values; for example, code 503 with error timeout
                        // gives failed code:503, error:timeout.
                        TaggedHolder.sendUpdateResult((Context)AppContainer.getInstance().context, "failed code:" + code + ", error:" + error, false);
                }
                return;
            default:
                // Any kind other than 0 arrives here, so the casts below need a CoreRepository
                // target and an ItemListener.
                CoreRepository repository = (CoreRepository)this.target;
                int repositoryRequestId = this.requestId;
                boolean repositoryForceUpdate = this.forceUpdate;
                ItemListener itemListener = (ItemListener)this.listener;
                switch (code) {
                    case 200:
                        if (response != null && response.config != null) {
                            // Read before the swap below, so the comparison sees the config that
                            // was in place when the reply came, even on a forced update.
                            ConfigResponse previous = (ConfigResponse)repository.primary;
                            if (repositoryForceUpdate) {
                                repository.primary = response;
                            }

                            // Persist the raw config
                            synchronized (repository) {
                                ((StorageManager)repository.secondary).putString("n_cr_cnf_k", body, false);
                            }

                            // Reschedule work whose settings changed since the previous config
                            if (previous != null) {
                                // Runs only when an earlier config exists; a first config is
                                // stored without any rescheduling.
                                TripConfig2 oldConfig = (TripConfig2)previous.config;
                                TripConfig2 newConfig = (TripConfig2)response.config;
                                Integer oldVersion = previous.header.configVersion;
                                // equals returns false for a null old version as well as for a
                                // change such as 7 to 8, and either case enqueues conditional work
                                // with a soft replace.
                                if (!Integer.valueOf(response.header.configVersion).equals(oldVersion)) {
                                    AppUtils3.enqueueConditional(false, ReplaceMode.SOFT_REPLACE);
                                }

                                StandbyConfig oldStandby = oldConfig.standbyHolder.standbyRef.standby;
                                StandbyConfig newStandby = newConfig.standbyHolder.standbyRef.standby;
                                // Turning standby on schedules a hard-replaced reset; turning it
                                // off cancels the work named StandbyWorker.
                                if (oldStandby.enabled != newStandby.enabled) {
                                    if (newStandby.enabled) {
                                        WorkPolicyHelper.scheduleStandbyReset(ReplaceMode.HARD_REPLACE);
                                    } else {
                                        BaseWorker.cancelWorkByName(AppServices.appContext, "StandbyWorker");
                                    }
                                } else if (newStandby.enabled) {
                                    // With standby staying on, a change in any of the three
                                    // periods triggers one hard-replaced reset; for example, a
                                    // reset interval going from 3600 to 7200 seconds.
                                    boolean changed = false;
                                    if (oldStandby.forceShowPeriodSec != newStandby.forceShowPeriodSec) {
                                        changed = true;
                                    }

                                    if (oldStandby.resetDurationSec != newStandby.resetDurationSec) {
                                        changed = true;
                                    }

                                    boolean needsReset = changed;
                                    if (oldStandby.resetIntervalSec != newStandby.resetIntervalSec) {
                                        needsReset = true;
                                    }

                                    if (needsReset) {
                                        WorkPolicyHelper.scheduleStandbyReset(ReplaceMode.HARD_REPLACE);
                                    }
                                }

                                ToggleState oldToggles = oldConfig.detection.transitionApi;
                                ToggleState newToggles = newConfig.detection.transitionApi;

                                // Each block catches and prints its own exception, so a failure in
                                // the threshold check cannot skip the enable and disable handling.
                                try {
                                    if (oldToggles.threshold != newToggles.threshold) {
                                        AppUtils3.enqueueTransitionRestart(ReplaceMode.SOFT_REPLACE);
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }

                                try {
                                    // Only edges act: on to off logs and removes transition
                                    // updates, off to on logs and checks the transition API again,
                                    // and an unchanged state does nothing.
                                    if (oldToggles.enabled && !newToggles.enabled) {
                                        Analytics.getInstance().logEvent(AnalyticsEvent2.transition_api, "state: disabled");
                                        BaseObservable.removeTransitionUpdates();
                                    }

                                    if (newToggles.enabled && !oldToggles.enabled) {
                                        Analytics.getInstance().logEvent(AnalyticsEvent2.transition_api, "state: enabled");
                                        BaseObservable.checkTransitionApi();
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }

                            // Status and broadcast are sent after the rescheduling calls above
                            // have run.
                            CoreRepository.sendConfigRequestStatus(repositoryRequestId, response.header.configVersion, "updated");
                            if (itemListener != null) {
                                // Success calls onDismissed; every failure path calls
                                // onItemSelected with the status code, such as 304 for no update
                                // or 200 for a reply without config.
                                itemListener.onDismissed();
                            }

                            CoreRepository.sendConfigUpdateBroadcast(AppServices.appContext, "", true);
                            return;
                        }

                        CoreRepository.sendConfigRequestStatus(repositoryRequestId, 0, "failed");
                        if (itemListener != null) {
                            itemListener.onItemSelected(code);
                        }

                        CoreRepository.sendConfigUpdateBroadcast(AppServices.appContext, "failed", false);
                        return;
                    case 304:
                        CoreRepository.sendConfigRequestStatus(repositoryRequestId, 0, "no_update");
                        if (itemListener != null) {
                            itemListener.onItemSelected(code);
                        }

                        CoreRepository.sendConfigUpdateBroadcast(AppServices.appContext, "no update", false);
                        return;
                    // As in the holder path, 400 and 404 report missing.
                    case 400:
                    case 404:
                        CoreRepository.sendConfigRequestStatus(repositoryRequestId, 0, "failed");
                        if (itemListener != null) {
                            itemListener.onItemSelected(code);
                        }

                        CoreRepository.sendConfigUpdateBroadcast(AppServices.appContext, "missing", false);
                        return;
                    // Other codes such as 500 put the code and error text into the broadcast.
                    default:
                        CoreRepository.sendConfigRequestStatus(repositoryRequestId, 0, "failed");
                        if (itemListener != null) {
                            itemListener.onItemSelected(code);
                        }

                        CoreRepository.sendConfigUpdateBroadcast(AppServices.appContext, "failed code:" + code + ", error:" + error, false);
                }
        }
    }
}
