/*
 * Multi-purpose callback whose four Object fields are cast differently by each method, so an
 * instance must be built with the types expected by the method it serves. handleUploadResult adds
 * network info to a JSON analytics record, then branches on the upload result's ordinal to update
 * or delete file metadata, remove the uploaded zip and log success or failure. apply opens a
 * camera session through SessionCoordinator. processRequest raises the surfaces' use counts,
 * stores the completer and asks the camera device to create the session.
 */
package unnamed;

import androidx.core.util.Preconditions;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileUploadCallback implements RequestProcessor, Converter {
    public final Object owner;

    public final Object data;

    public final Object key;

    public final Object value;

    public FileUploadCallback(Object owner, Object data, Object key, Object value) {
        this.owner = owner;
        this.data = data;
        this.key = key;
        this.value = value;
    }

    /**
     * Expects owner as CameraMetadataHolder, data as the JSONObject analytics record, key as the
     * zip path and value as the audio path. A mismatched instance fails with ClassCastException.
     */
    public void handleUploadResult(DialogBuilder result, FileMetaDataRecord request) {
        JSONObject agent = (JSONObject) this.data;
        String zipFilePath = (String) this.key;
        String audioFilePath = (String) this.value;
        ((CameraMetadataHolder) this.owner).getClass();
        try {
            CameraMetadataHolder.putNetworkInfo(agent, zipFilePath, audioFilePath);
            // Result codes are matched by their enum position
            int resultCode = result.toResultCode().ordinal();
            // For ordinal 0 the metadata is saved, the zip removed and a success event logged. It
            // then returns, so the failure handling below is skipped.
            switch (resultCode) {
                case 0:
                    FileMetaDataDao.upsertFileMetaData(request);
                    AppServices.fileSystemManager.deleteFile(StorageFolder.ZIP_CONTENT, zipFilePath);
                    Analytics.getInstance().logEvent(AnalyticsEvent2.file_upload_ok, agent.toString());
                    return;
                default:
                    break;
            }
            String data = (String) result.data;
            int code = result.position;
            // Ordinal 2 keeps the metadata record, and ordinal 3 also keeps it but removes the
            // zip. Ordinal 1 clears uploadUrl and timestamp, then deletes the record. Any other
            // ordinal, for example 4, does nothing.
            switch (resultCode) {
                case 2:
                    FileMetaDataDao.upsertFileMetaData(request);
                    agent.put("error", "code:" + code + ", dtl: invalid metadata, " + data);
                    Analytics.getInstance().logEvent(AnalyticsEvent2.file_upload_failed, agent.toString());
                    break;
                case 3:
                    FileMetaDataDao.upsertFileMetaData(request);
                    AppServices.fileSystemManager.deleteFile(StorageFolder.ZIP_CONTENT, zipFilePath);
                    agent.put("error", "code:" + code + ", dtl: remove file , " + data);
                    Analytics.getInstance().logEvent(AnalyticsEvent2.file_upload_failed, agent.toString());
                    break;
                case 1:
                    request.uploadUrl = "";
                    request.timestamp = 0L;
                    FileMetaDataDao.deleteFileMetaData(request);
                    agent.put("error", "code:" + code + "" + data);
                    Analytics.getInstance().logEvent(AnalyticsEvent2.file_upload_failed, agent.toString());
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public FutureResult apply(Object result) {
        List captureConfigs = (List)result;
        return SessionCoordinator.openSession((SessionCoordinator) ((MultiTaskHandler)this.owner).target, (CameraDevice)this.data, (SessionConfigurationCompat)this.key, (List)this.value);
    }

    @Override
    public Object processRequest(Completer completer) throws CameraAccessExceptionCompat, DeferrableSurface.SurfaceClosedException {
        String surfaceString;
        CameraDeviceHolder captureSessionImpl = (CameraDeviceHolder)this.key;
        SessionOpener session = (SessionOpener)this.owner;
        List surfaces = (List)this.data;
        SessionConfigurationCompat sessionConfig = (SessionConfigurationCompat)this.value;
        synchronized (session.lock) {
            synchronized (session.lock) {
                session.prepareOpen();
                if (!surfaces.isEmpty()) {
                    int i = 0;
                    try {
                        // Raises use counts in list order. If surface i is already closed, the
                        // catch releases surfaces i-1 down to 0 and rethrows, so no count stays
                        // raised; for example, a failure at index 2 decrements 1, then 0.
                        while (i < surfaces.size()) {
                            ((DeferrableSurface) surfaces.get(i)).incrementUseCount();
                            ++i;
                        }
                    }
                    catch (DeferrableSurface.SurfaceClosedException e) {
                        // Release the surfaces acquired before the failure
                        for (int i1 = i-1; i1 >= 0; --i1) {
                            ((DeferrableSurface) surfaces.get(i1)).decrementUseCount();
                        }
                        throw e;
                    }
                }
                // Stored only after every increment succeeds, so a failed open leaves the previous
                // list in place.
                session.configuredSurfaces = surfaces;
            }
            boolean z = false;
            if (session.openCompleter == null) {
                z = true;
            }
            // Throws IllegalStateException if a completer was already stored, so this path can set
            // it only once per session.
            Preconditions.checkState(z, "The openCaptureSessionCompleter can only set once!");
            session.openCompleter = completer;
            ((Camera2DeviceCompatImpl)captureSessionImpl.deviceCompat).createSessionWithConfiguration(sessionConfig);
            surfaceString = "openCaptureSession["+"session="+session+"]";
        }

        // Returns a label naming the session, built from its toString.
        return surfaceString;
    }
}
