/*
 * A Callable that picks one of five unrelated jobs by taskId and casts payload to the type that
 * job expects. Case 0 reads the storage client's file while holding a lock on the client and turns
 * its JSON into a ConfigContainer through RemoteConfigBridge. Case 1 hands out the next
 * alarm-manager id kept in the WorkDatabase preferences and advances the stored counter. Case 2
 * starts a DialogHolder on the camera provider's primary Context, and case 3 fetches the remote
 * config instance for the "firebase" namespace. Any other id invokes serializeUserDataIfNeeded on
 * the UserMetadata payload through LibraryFields, and every throwable leaves call unchanged
 * through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.RemoteConfigBridge;
import androidx.work.impl.model.Preference;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Callable {
    /**
     * Selects the job in call; payload must have the type that job casts it to, or the cast throws
     * ClassCastException.
     */
    public final int taskId;
    public final Object payload;

    public BackgroundTask(int i, Object obj) {
        this.taskId = i;
        this.payload = obj;
    }

    @Override
    public final Object call() throws IOException {
        try {
            int i = taskId;
            switch (i) {
                case 0:
                    ConfigStorageClient storageFile = (ConfigStorageClient) payload;
                    // Locks the storage client so that two tasks sharing it never read its file at
                    // the same time.
                    synchronized (storageFile) {
                        ConfigContainer descriptor;
                        FileInputStream openFileInput = null;
                        try {
                            try {
                                try {
                                    openFileInput = ((Context) LibraryFields.get(storageFile, "context")).openFileInput(RemoteConfigBridge.fileName(storageFile));
                                    // The buffer is sized from available() and filled by a single
                                    // read, then decoded as UTF-8 JSON.
                                    int available = openFileInput.available();
                                    byte[] bArr = new byte[available];
                                    openFileInput.read(bArr, 0, available);
                                    descriptor = RemoteConfigBridge.copyOf(new JSONObject(new String(bArr, "UTF-8")));
                                    openFileInput.close();

                                    return descriptor;
                                } catch (FileNotFoundException unused) {
                                    descriptor = null;
                                }
                            } catch (JSONException unused2) {
                                descriptor = null;
                            }
                            // A missing or malformed file yields no descriptor.
                            return descriptor;

                        } finally {
                            // Runs on every exit path; if openFileInput itself threw, the stream
                            // is still null and nothing is closed.
                            if (openFileInput != null) {
                                openFileInput.close();
                            }
                        }
                    }
                case 1:
                    SharedHelper accountInfoBinding = (SharedHelper) payload;
                    RuntimeChecks.checkParameterNotNull(accountInfoBinding, "this$0");
                    WorkDatabase workDatabase = (WorkDatabase) accountInfoBinding.delegate;
                    Long h = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                    // A missing preference counts as 0. The old value is returned and the next one
                    // is saved: a stored 5 returns 5 and stores 6, while Integer.MAX_VALUE returns
                    // itself and stores 0.
                    int longValue = h != null ? (int) h.longValue() : 0;
                    // The stored id wraps around to 0 after Integer.MAX_VALUE.
                    workDatabase.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", (long) (longValue != Integer.MAX_VALUE ? longValue + 1 : 0)));
                    return Integer.valueOf(longValue);
                case 2:
                    CameraProvider cameraProvider = (CameraProvider) payload;
                    RuntimeChecks.checkParameterNotNull(cameraProvider, "this$0");
                    new DialogHolder(17).start((Context) cameraProvider.primary, null, null);
                    return Unit.INSTANCE;
                case 3:
                    return ((RemoteConfigComponent) payload).get("firebase");
                default:
                    return LibraryFields.call((UserMetadata) payload, "serializeUserDataIfNeeded");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
