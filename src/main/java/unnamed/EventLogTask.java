/*
 * Wraps one of several callbacks as a Runnable that carries an owner, an integer code and a
 * payload, with kind choosing how run uses them. The first three kinds forward the code to a
 * capture-sequence callback, a camera device error callback or a reporter. Every other kind builds
 * a timestamped JSON log event from the code and a message, encrypts it in SDK mode and stores it.
 * When analytics is enabled, it also records it.
 */
package unnamed;

import android.database.sqlite.SQLiteException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

import com.privilia.intsdk.SdkConfigManager;

public final class EventLogTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final int code;
    public final Object payload;

    /**
     * The two constructors differ only in the payload's static type, and neither checks that the
     * payload fits the chosen kind.
     */
    public EventLogTask(Object wrapper, AutoCloseable data, int eventId, int opHint) {
        this.kind = opHint;
        this.owner = wrapper;
        this.payload = data;
        this.code = eventId;
    }

    public EventLogTask(Object wrapper, int eventId, Serializable data, int opHint) {
        this.kind = opHint;
        this.owner = wrapper;
        this.code = eventId;
        this.payload = data;
    }

    @Override
    public final void run() {
        int code = this.code;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (this.kind) {
            // Kind 0 passes the code as the aborted sequence id.
            case 0:
                CaptureCallbackHolder holder = (CaptureCallbackHolder) obj2;
                CameraCaptureSession session = (CameraCaptureSession) obj;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureSequenceAborted(session, code);
                return;
            // Kind 1 passes the code as the camera device error value.
            case 1:
                ExecutorStateCallback cb = (ExecutorStateCallback) obj2;
                CameraDevice device = (CameraDevice) obj;
                cb.callback.onError(device, code);
                return;
            case 2:
                Reporter reporter = ((FileStorage) obj2).reporter;
                Serializable data = (Serializable) obj;
                reporter.onMessage(code, data);
                return;
            default:
                Analytics analytics = (Analytics) obj2;
                String message = (String) obj;
                analytics.getClass();
                long time = System.currentTimeMillis();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("date", DateUtils.formatTimestamp(time, "MM-dd-yyyy,HH:mm:ss"));
                    jsonObject.put("date_TS", time);
                    jsonObject.put("eventId", code);
                    String info = message;
                    // Messages longer than 10000 characters are cut to their first 5000. For
                    // example, 12000 characters become 5000, while exactly 10000 stays whole.
                    if (message != null && message.length() > 10000) {
                        info = message.substring(0, 5000);
                    }
                    jsonObject.put("message", info);
                    PingEvent record = null;
                    // In SDK mode the JSON string is encrypted with the encryptor's key pair and
                    // the record is flagged as encrypted. A security or encoding failure sets the
                    // string to null before the not-null check.
                    if (SdkConfigManager.getInstance().isSdkMode()) {
                        Encryptor encryptor = analytics.getEncryptor();
                        String json = jsonObject.toString();
                        encryptor.getClass();
                        if (!ViewFinder.isEmpty(json)) {
                            try {
                                String encryptedJson = CipherUtils.encrypt(json, (SecretKeyPair) encryptor.keyPair).toString();
                                json = encryptedJson;
                            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                                json = null;
                            }
                        }
                        NullChecks.checkParameterNotNull(json, "event");
                        PingEvent encryptedRecord = new PingEvent();
                        encryptedRecord.timestamp = time;
                        encryptedRecord.pingMsg = json;
                        encryptedRecord.encrypted = true;
                        record = encryptedRecord;
                    } else {
                        String plainJson = jsonObject.toString();
                        NullChecks.checkParameterNotNull(plainJson, "event");
                        PingEvent plainRecord = new PingEvent();
                        plainRecord.timestamp = time;
                        plainRecord.pingMsg = plainJson;
                        record = plainRecord;
                    }
                    // The event is stored before the analytics record call, which passes false and
                    // the same timestamp.
                    PingEventStore.insertPingEvent(record);
                    if (Analytics.isEnabled()) {
                        analytics.record(false, time);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
