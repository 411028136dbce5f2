/*
 * Runs after the Firebase Installations tasks and turns the installation ID and auth token into a
 * Remote Config backend fetch. It checks the ID task first, then the token task, and wraps the
 * failed task's exception in a FirebaseRemoteConfigClientException that it returns as a failed
 * Task. When both succeed it fetches synchronously through FetchConfig. Responses whose type is
 * not 0 are returned as completed Tasks. A type-0 response has its ConfigContainer stored in the
 * config cache on the cache's executor, followed by two chained success steps.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchContinuation implements ChainedTask {
    public final Map customHeaders;
    public final FetchConfig fetcher;
    public final Date fetchTime;
    public final Task installationIdTask;
    public final Task authTokenTask;

    /**
     * Both tasks must be complete by the time then() runs; an incomplete task is not successful
     * and is reported as a failure.
     */
    public FetchContinuation(FetchConfig fetcher, Task pendingTask, Task pendingTask2, Date date, HashMap hashMap) {
        this.fetcher = fetcher;
        this.installationIdTask = pendingTask;
        this.authTokenTask = pendingTask2;
        this.fetchTime = date;
        this.customHeaders = hashMap;
    }

    @Override // unnamed.ChainedTask
    public final Object then(Task task) {
        Date date = this.fetchTime;
        Map map = this.customHeaders;
        FetchConfig fetchConfig = this.fetcher;
        // getClass() throws NullPointerException early if no fetcher was supplied.
        fetchConfig.getClass();
        Task task2 = this.installationIdTask;
        Task t;
        if (!task2.isSuccessful()) {
            t = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", task2.getException()));
        } else {
            Task task3 = this.authTokenTask;
            if (!task3.isSuccessful()) {
                t = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", task3.getException()));
            } else {
                try {
                    // The casts require the ID task to yield a String, the token task an
                    // InstallationTokenResult, and the header map to be a HashMap at run time.
                    SlotEntry fetchResponse = fetchConfig.fetchFromBackend((String) task2.getResult(), ((InstallationTokenResult) task3.getResult()).token, date, (HashMap) map);
                    // Only a type-0 response reaches the cache; any other type is handed back
                    // unchanged as a completed Task.
                    if (fetchResponse.type != 0) {
                        t = Tasks.forResult(fetchResponse);
                    } else {
                        ConfigStorageCache configStorageCache = fetchConfig.configCache;
                        ConfigContainer descriptor = fetchResponse.descriptor;
                        configStorageCache.getClass();
                        StorageCallable storeCallable = new StorageCallable(configStorageCache, 1, descriptor);
                        Executor executor = configStorageCache.executor;
                        // The store and the SwitchRevertAction step both run on the cache's
                        // executor, and the second step runs only if the store succeeded.
                        t = Tasks.call(executor, storeCallable).onSuccessTask(executor, new SwitchRevertAction(configStorageCache, descriptor));
                        // Runs on the fetcher's own executor and only after the cache steps
                        // succeed, so a failed store becomes the failure of the returned Task.
                        t = t.onSuccessTask(fetchConfig.executor, new DelegatingAdapter(12, fetchResponse));
                    }
                } catch (FirebaseRemoteConfigException e) {
                    // Fetch errors thrown synchronously become a failed Task instead of escaping
                    // then().
                    t = Tasks.forException(e);
                }
            }
        }
        return t;
    }
}
