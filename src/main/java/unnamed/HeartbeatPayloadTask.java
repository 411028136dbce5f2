/*
 * Callable that works against an UploadManager's heartbeat store. Variant 0 drains the stored
 * heartbeats into a JSON document, gzips it, Base64-encodes the result and returns it as a string.
 * Any other variant records one heartbeat with the current time and the agent string, and returns
 * null. Both variants hold the UploadManager's lock, so recording a heartbeat and draining the
 * store cannot interleave.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable {
    // 0 builds the compressed heartbeat payload, any other value records a heartbeat
    public final int variant;
    public final UploadManager store;

    public HeartbeatPayloadTask(UploadManager uploadManager, int i) {
        this.variant = i;
        this.store = uploadManager;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        ByteArrayOutputStream byteArrayOutputStream;
        switch (this.variant) {
            case 0:
                byte[] bArr;
                UploadManager uploadManager = this.store;
                // The heartbeats are collected and then cleared inside the same lock, so a
                // heartbeat recorded concurrently cannot slip in between the two steps and be
                // lost.
                synchronized (uploadManager) {
                    HeartbeatStore heartbeatStore = (HeartbeatStore) uploadManager.store.get();
                    ArrayList heartbeats = heartbeatStore.collectHeartbeats();
                    heartbeatStore.clearHeartbeats();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); i++) {
                        HeartbeatEntry entry = (HeartbeatEntry) heartbeats.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", entry.agent);
                        // Each entry becomes an object holding its agent and an array of its
                        // dates.
                        jSONObject.put("dates", new JSONArray(entry.dates));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // The gzip stream writes into the Base64 stream, which writes into the byte
                    // buffer. The nested try-with-resources closes gzip first and then Base64,
                    // which flushes the gzip trailer and the final Base64 block before the buffer
                    // is read.
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            String jSONObject3 = jSONObject2.toString();
                            bArr = jSONObject3.getBytes("UTF-8");
                            gZIPOutputStream.write(bArr);
                        }
                    }
                }
                // The buffer is read only after both streams have closed, so the returned string
                // contains the complete encoded payload.
                return byteArrayOutputStream.toString("UTF-8");
            default:
                UploadManager uploadManager2 = this.store;
                synchronized (uploadManager2) {
                    HeartbeatStore heartbeatStore2 = (HeartbeatStore) uploadManager2.store.get();
                    AgentProvider agentProvider = (AgentProvider) uploadManager2.tokenProvider.get();
                    // The heartbeat is stamped with the wall-clock time in milliseconds and the
                    // agent reported by the provider.
                    heartbeatStore2.recordHeartbeat(System.currentTimeMillis(), agentProvider.getAgent());
                }
                return null;
        }
    }
}
