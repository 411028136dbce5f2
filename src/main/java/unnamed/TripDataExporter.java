/*
 * Gathers several unrelated roles in one class, and the constructor used fixes which role an
 * instance plays; the five Object fields are reused with different types per role, and methods
 * that read them cast them back, so they expect an instance from the matching constructor. The
 * file role builds trip zips in TEMP_CONTENT, records a digest for each archive, moves it to
 * ZIP_CONTENT and reopens it, encrypting TRIP_INFO zips with a master key when enabled. The
 * Retrofit role caches parsed service methods per Method and looks up call adapters and converters
 * in its factory lists. The remaining roles pass Google API connection results through the
 * manager's handler and connection map, track camera preview stream state, and set up zoom state
 * from camera characteristics.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.MutableLiveData;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.EncryptedFile.FileEncryptionScheme;
import androidx.security.crypto.EncryptedFileBridge;

import okhttp3.Call;
import okhttp3.HttpUrl;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.RetrofitBridge;

import android.os.Handler;
import java.util.Map;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class TripDataExporter implements ConnectionProgressReportCallbacks, WriterFactory {

    /**
     * Role-dependent: the Api.Client, the MasterKey, the CameraInfoInternal, the
     * Camera2CameraControlImpl, or the ConcurrentHashMap of parsed service methods, depending on
     * the constructor.
     */
    public final Object cache;
    /**
     * Role-dependent: the ApiKey, the stream-state LiveData, the zoom-state LiveData, or the
     * okhttp call factory.
     */
    public Object target;
    /**
     * Role-dependent: the GoogleApiManager, the ZoomResultListener, or the list of call adapter
     * factories.
     */
    public Object owner;
    /**
     * Role-dependent: the current PreviewView.StreamState, the live ZoomState, or the base
     * HttpUrl; openPingWriter overwrites it with the last ping file's base name.
     */
    public Object state;
    /**
     * Role-dependent: the converter factory list, the camera background object, or the zoom
     * control; openCpuFreqWriter overwrites it with the last CPU-frequency file's base name.
     */
    public Object adapters;
    /**
     * Only the boolean constructor can make this true; it decides whether TRIP_INFO zips are
     * written and read through EncryptedFile.
     */
    public boolean encrypted;
    /** Base name of the trip file this exporter writes, without the .txt extension. */
    public Object fileName;

    /**
     * Here owner is the GoogleApiManager whose handler (zar) and connection map (zan) are used by
     * onReportServiceBinding and dispatchEvent, cache is the Api.Client, and target is the ApiKey lookup key.
     */
    public TripDataExporter(GoogleApiManager owner, Api.Client connectionResultListener, ApiKey connectedServicesProvider) {
        // In this role, state and adapters stay null, and onReportServiceBinding and dispatchEvent
        // read only owner and target.
        this.owner = owner;
        this.state = null;
        this.adapters = null;
        this.encrypted = false;
        this.cache = connectionResultListener;
        this.target = connectedServicesProvider;
    }

    /**
     * Maps internal telemetry file names (SENSORS_METADATA, CPU_FREQ)
     * to their export names and extensions.
     */
    public static String remapFileName(String fileName) {
        // Only the first matching rule applies, and SENSORS_METADATA is tested first; the name
        // part and the extension are each replaced at every occurrence, case-sensitively. If
        // SENSORS_METADATA.toName() gives N, then N_t_42.txt becomes sensors_metadata_t_42.json,
        // and a name matching neither rule comes back unchanged.
        if (StringsKt.contains(fileName, FileType.SENSORS_METADATA.toName(), false)) {
            String out = StringsKt.replace(fileName, FileType.SENSORS_METADATA.toName(), "sensors_metadata", false);
            return StringsKt.replace(out, ".txt", ".json", false);
        }
        // The same rewrite applies for CPU_FREQ, ending in .csv: with C as CPU_FREQ's name,
        // C_t_42.txt becomes cpu_freq_mhz_t_42.csv.
        if (StringsKt.contains(fileName, FileType.CPU_FREQ.toName(), false)) {
            String out = StringsKt.replace(fileName, FileType.CPU_FREQ.toName(), "cpu_freq_mhz", false);
            return StringsKt.replace(out, ".txt", ".csv", false);
        }
        return fileName;
    }

    /**
     * Generates metadata from the given stream and stores it for the file name.
     * Returns false if the stream is null or no metadata could be generated.
     */
    public static boolean generateMetadata(InputStream inputStream, String fileName) {
        // A null stream returns false without logging. The digest (Base64, as the upload's
        // Content-MD5 header carries it) is read to the end of the stream, which is then closed.
        if (inputStream != null) {
            String md5 = AsyncUtils.encodeStream(inputStream);
            if (md5 != null) {
                // The record ties the digest to the bare file name rather than a path, so callers
                // pass the archive's getName().
                FileMetaDataDao.upsertFileMetaData(new FileMetaDataRecord(fileName, md5));
                return true;
            }
            // Reached only when a stream was given but no digest came back.
            Analytics.getInstance().log(AnalyticsEvent2.debug, "failed gen metadata : ".concat(fileName));
        }
        return false;
    }

    /** Resolves the absolute path of a file in the given storage folder. */
    public static String buildPath(StorageFolder folder, String filename) {
        // Delegates entirely to the app's file-system manager, which turns a folder and a file
        // name into a path.
        AppServices services = AppServices.INSTANCE;
        FileStorage fsManager = AppServices.getFileSystemManager();
        String path = fsManager.getFilePath(folder,  filename);
        return path;
    }

    /**
     * Zips the existing files among filePaths into outputPath and generates
     * metadata for the archive.
     *
     * @return true if the archive was written and its metadata generated.
     */
    public static boolean zipFiles(String outputPath, ArrayList filePaths) {
        // Any exception, such as an unwritable output path, is logged and turned into false.
        try {
            ArrayList fileEntries = new ArrayList();
            Iterator iterator = filePaths.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                String path = (String) next;
                File input = new File(path);
                // Paths that don't exist are skipped silently; each entry keeps its file but is
                // named inside the archive by remapFileName, so CPU and sensor files get their
                // export names.
                if (input.exists()) {
                    String entryName = input.getName();
                    String remappedName = remapFileName(entryName);
                    FileEntry entry = new FileEntry();
                    entry.file = input;
                    entry.name = remappedName;
                    fileEntries.add(entry);
                }
            }

            // With no existing inputs, nothing is written and false is returned without a log.
            if (!fileEntries.isEmpty()) {
                File output = new File(outputPath);
                // An older archive at outputPath is removed first, so the new one starts from an
                // empty file.
                if (output.exists()) {
                    output.delete();
                }

                FileOutputStream outputStream = new FileOutputStream(outputPath);
                if (BitmapUtils.zipFiles(fileEntries, outputStream)) {
                    // The finished archive is read back from disk so the digest covers exactly the
                    // stored bytes, and the metadata is keyed by the archive's own name.
                    InputStream inputStream = new FileInputStream(outputPath);
                    String name = output.getName();
                    boolean ok = generateMetadata(inputStream, name);

                    // A failure to close the read-back stream is printed but doesn't change the
                    // result, which stays that of generateMetadata.
                    try {
                        inputStream.close();
                        return ok;
                    } catch(IOException e) {
                        e.printStackTrace();
                        return ok;
                    }
                }

                // Reached only when the zip helper reports failure.
                Analytics.getInstance().log(AnalyticsEvent2.debug, "zip failed for : " + filePaths);
            }
        } catch (Exception e) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "zip (file to file) exception: " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The result isn't handled on the calling thread: it is wrapped in a ScheduledTaskTwo and
     * posted to the manager's handler, read by reflection from its zar field.
     */
    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        ((Handler) LibraryFields.get(this.owner, "zar")).post(new ScheduledTaskTwo(13, this, result, false));
    }

    /**
     * Tries the call adapter factories held in owner in list order and returns the first non-null
     * adapter. indexOf(null) is -1 when the list holds no null, so the search starts at index 0;
     * with a null at index k, only the factories after it are tried. Each factory is handed
     * retrofit(), so target, state, adapters and owner must all hold their Retrofit-role values.
     * With no match, it throws IllegalArgumentException naming the return type and every factory
     * tried.
     */
    public CallAdapter findCallAdapter(Type returnType, Annotation[] annotations) {
        Objects.requireNonNull(returnType, "returnType == null");
        Objects.requireNonNull(annotations, "annotations == null");
        List adapterFactories = (List)this.owner;
        int start = adapterFactories.indexOf((Object)null);
        int size = adapterFactories.size();
        for(int i = start + 1; i < size; ++i) {
            CallAdapter adapter = ((CallAdapter.Factory)adapterFactories.get(i)).get(returnType, annotations, retrofit());
            if (adapter != null) {
                return adapter;
            }
        }

        StringBuilder builder = new StringBuilder("Could not locate call adapter for ");
        builder.append(returnType);
        builder.append(".\n");
        builder.append("  Tried:");
        int count = adapterFactories.size();
        for(start = start + 1; start < count; ++start) {
            builder.append("\n   * ");
            builder.append(((CallAdapter.Factory)adapterFactories.get(start)).getClass().getName());
        }
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Zips {@code data} into TEMP_CONTENT (encrypted for TRIP_INFO when enabled),
     * generates its metadata and moves the zip to ZIP_CONTENT. Returns true on success.
     */
    public boolean compressAndStore(FileType type, long timestamp, String data) {
        // The base name is the type's name, then _t_, then the timestamp: for a type named T and
        // timestamp 42, the archive is T_t_42.zip in TEMP_CONTENT and holds one entry, T_t_42.txt.
        String fileName = type.toName() + "_t_" + timestamp;
        String path = buildPath(StorageFolder.TEMP_CONTENT, MessageFormatter.concat(fileName, ".zip"));

        boolean success = true;
        final byte[] zipBytes;
        int encrypt;
        // Encryption applies only to TRIP_INFO, and only when this instance was built with
        // encryption on.
        if (type == FileType.TRIP_INFO && this.encrypted) {
            encrypt = 1;
        } else {
            encrypt = 0;
        }

        boolean result = false;
        Charset charset = Charset.defaultCharset();
        // The text is encoded with the platform default charset, which on Android is UTF-8.
        byte[] fileBytes = data.getBytes(charset);
        String fileName2 = MessageFormatter.concat(fileName, ".txt");
        File zipOutput = new File(path);

        try {
            // The zip is built in memory first, and the digest is taken from these plain zip
            // bytes, so for an encrypted TRIP_INFO file it describes the unencrypted archive, not
            // the bytes on disk.
            zipBytes = BitmapUtils.compressToZip(fileName2, fileBytes);
            String fileName3 = zipOutput.getName();
            generateMetadata(new ByteArrayInputStream(zipBytes), fileName3);
            // An existing file is deleted first, because EncryptedFile refuses to open an output
            // over a file that already exists.
            if (zipOutput.exists()) {
                zipOutput.delete();
            }

            if (encrypt != 0) {
                // cache must hold the MasterKey from the boolean constructor, and openZipStream
                // must use the same key and scheme to read the file back.
                EncryptedFile encryptedFile =
                        new EncryptedFile.Builder(AppServices.INSTANCE.getAppContext(), zipOutput,
                                (MasterKey)this.cache, FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();

                OutputStream outputStream = encryptedFile.openFileOutput();

                // The finally block closes the stream even when the write fails, and the
                // IOException still reaches the catch below.
                try {
                    outputStream.write(zipBytes);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } else {
                FileOutputStream fileOutputStream = new FileOutputStream(zipOutput);
                try {
                    fileOutputStream.write(zipBytes);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            // Any IOException from zipping, key use or writing marks failure, and no file is
            // moved.
            Analytics.getInstance().log(AnalyticsEvent2.debug, "compression failed: " + e.getMessage());
            e.printStackTrace();
            success = false;
        }

        if (success) {
            File file = new File(path);

            // The written file is checked once more before it is moved.
            if (!file.exists()) {
                Analytics analytics = Analytics.getInstance();
                AnalyticsEvent2 debug = AnalyticsEvent2.debug;
                MessageFormatter.logWithPrefix("driving - file cr failed: file not exists: ", file.getName(), analytics, debug);
                return false;
            } else {
                StorageFolder tempFolder = StorageFolder.TEMP_CONTENT;
                StorageFolder zipFolder = StorageFolder.ZIP_CONTENT;
                String nameInZipFolder = file.getName();
                // The move keeps the file name, which encrypted files need, because openZipStream
                // decrypts using that name as associated data.
                DeviceUtils.moveFile(tempFolder, zipFolder, nameInZipFolder);
                Analytics analytics = Analytics.getInstance();
                AnalyticsEvent2 debug = AnalyticsEvent2.debug;
                MessageFormatter.logWithPrefix("driving - file cr success: ", file.getName(), analytics, debug);
                return true;
            }
        } else {
            // On this path the method always returns false.
            MessageFormatter.logWithPrefix("driving - file cr failed: zip failed: ", fileName, Analytics.getInstance(), AnalyticsEvent2.debug);
            return result;
        }
    }

    /**
     * The base name, CPU_FREQ's name plus _ plus tripId, is stored in adapters before the file is
     * opened; for trip abc the file is that name followed by _abc.txt in TEMP_CONTENT.
     * FileOutputStream truncates an existing file, so a second call for the same trip starts it
     * over, and failures escape unchecked through sneakyThrow.
     */
    public PrintWriter openCpuFreqWriter(String tripId) {
        try {
            this.adapters = MessageFormatter.join(FileType.CPU_FREQ.toName(), "_", tripId);
            String path = buildPath(StorageFolder.TEMP_CONTENT, this.adapters + ".txt");
            return new PrintWriter(new FileOutputStream(path));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** A log writer's file: the trip's CPU frequency file. */
    @Override
    public PrintWriter openWriter(String tripId) {
        return openCpuFreqWriter(tripId);
    }

    /** Opens an appending writer for the ping file of the given timestamp. */
    public FileWriter openPingWriter(long timestamp) throws IOException {
        // The ping file's base name is kept in state; for timestamp 42 the file is PING's name
        // plus _t_42.txt in TEMP_PING, opened in append mode, so repeated calls with the same
        // timestamp add to it rather than replace it.
        this.state = FileType.PING.toName() + "_t_" + timestamp;
        String path = buildPath(StorageFolder.TEMP_PING, (String)this.state + ".txt");
        return new FileWriter(path, true);
    }

    /**
     * Opens an InputStream over the given zip file in ZIP_CONTENT, or returns null
     * if it doesn't exist. Encrypted TRIP_INFO zips are decrypted into memory.
     */
    public InputStream openZipStream(String fileName) {
        try {
            // A null name, a name without .zip anywhere in it, or a missing file gives null; the
            // test is contains, not endsWith.
            if (fileName != null && StringsKt.contains(fileName, ".zip", false)) {
                String path = AppServices.getFileSystemManager().getFilePath(StorageFolder.ZIP_CONTENT, fileName);
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                }
                // Decryption is chosen by name: the name must contain TRIP_INFO and this instance
                // must have encryption on, mirroring the choice compressAndStore makes when
                // writing.
                if (StringsKt.contains(fileName, "TRIP_INFO", false) && this.encrypted) {
                    EncryptedFile encryptedFile =
                            new EncryptedFile.Builder(AppServices.INSTANCE.getAppContext(), file,
                                    (MasterKey)this.cache, FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
                    // The bridge exposes the file the EncryptedFile wraps and its streaming AEAD,
                    // so the bytes can be decrypted through the AEAD directly.
                    File decryptedFile = (File) EncryptedFileBridge.getFile(encryptedFile);
                    if (!decryptedFile.exists()) {
                        throw new FileNotFoundException("file doesn't exist: " + decryptedFile.getName());
                    } else {
                        FileInputStream fis = new FileInputStream(decryptedFile);
                        try {
                        // The associated data is the UTF-8 file name, so an encrypted file only
                        // decrypts under the name it was written with.
                        byte[] bytes = decryptedFile.getName().getBytes(StandardCharsets.UTF_8);
                        InputStream inputStream =
                                (EncryptedFileBridge.getStreamingAead(encryptedFile))
                                        .newDecryptingStream(fis, bytes);

                        InputStream decryptingStream =
                                EncryptedFileBridge.newEncryptedFileInputStream(fis.getFD(), inputStream);

                        InputStream bufInputStream =
                                new BufferedInputStream(decryptingStream);

                        // Decrypted bytes are copied one at a time through the buffer into memory,
                        // so the caller gets a ByteArrayInputStream and never holds the file open.
                        ByteArrayOutputStream os = new ByteArrayOutputStream();

                        while (true) {
                            int size = bufInputStream.read();
                            if (size == -1) {
                                bufInputStream.close();
                                os.flush();
                                byte[] bytes1 = os.toByteArray();
                                return new ByteArrayInputStream(bytes1);
                            }
                            os.write(size);
                        }
                        } finally {
                            // The underlying file stream is closed whether or not decryption
                            // succeeds, and a decryption error is rethrown unchecked.
                            fis.close();
                        }
                    }
                } else {
                    // Unencrypted zips come back as an open FileInputStream, which the caller must
                    // close.
                    return new FileInputStream(file);
                }
            } else {
                return null;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cache maps each Method either to its parsed service method or to a placeholder lock
     * object. The thread whose putIfAbsent succeeds parses while holding that lock, and other
     * threads synchronize on the placeholder, so they block until parsing ends and then read the
     * entry again.
     */
    public Object loadServiceMethod(Method method) {
        while(true) {
            Object result = ((ConcurrentHashMap) this.cache).get(method);
            // A parsed entry is returned without locking; any other value is either absent or a
            // placeholder.
            if (RetrofitBridge.isServiceMethod(result)) {
                return result;
            }

            if (result == null) {
                Object lock = new Object();
                ConcurrentHashMap cache = (ConcurrentHashMap) this.cache;
                // The lock is held before it is published, so no other thread gets past
                // synchronized(result) on it until this thread has stored the parsed method or
                // removed the entry.
                synchronized(lock) {
                    result = cache.putIfAbsent(method, lock);
                    if (result == null) {
                        Object serviceMethod;
                        try {
                            serviceMethod = RetrofitBridge.parseAnnotations(retrofit(), method);
                        } catch (Throwable e) {
                            // On failure the placeholder is removed, so waiting threads see null,
                            // loop, and one of them retries the parse.
                            cache.remove(method);
                            throw e;
                        }

                        cache.put(method, serviceMethod);
                        return serviceMethod;
                    }
                }
            }

            // Another thread is parsing this method; wait for it and re-check.
            synchronized(result) {
                // Here result is another thread's placeholder, or a parsed method that arrived in
                // between; either way, the entry is read again once the lock is free.
                Object existing = ((ConcurrentHashMap) this.cache).get(method);
                if (existing == null) {
                    continue;
                }
                return existing;
            }
        }
    }

    /**
     * Runs the same search as findCallAdapter over the converter factories in adapters, asking
     * each for a request body converter; parameterAnnotations is passed on without a null check.
     */
    public Converter findRequestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        Objects.requireNonNull(type, "type == null");
        Objects.requireNonNull(methodAnnotations, "methodAnnotations == null");
        List converterFactories = (List)this.adapters;
        int start = converterFactories.indexOf((Object)null);
        int size = converterFactories.size();
        for(int i = start + 1; i < size; ++i) {
            Converter converter = ((Converter.Factory)converterFactories.get(i)).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit());
            if (converter != null) {
                return converter;
            }
        }
        StringBuilder builder = new StringBuilder("Could not locate RequestBody converter for ");
        builder.append(type);
        builder.append(".\n");
        builder.append("  Tried:");
        int count = converterFactories.size();

        for(start = start + 1; start < count; ++start) {
            builder.append("\n   * ");
            builder.append(((Converter.Factory)converterFactories.get(start)).getClass().getName());
        }

        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Runs the same search for a response body converter: the first factory returning non-null
     * wins, and otherwise IllegalArgumentException lists every factory tried.
     */
    public Converter findResponseBodyConverter(Type type, Annotation[] annotations) {
        Objects.requireNonNull(type, "type == null");
        Objects.requireNonNull(annotations, "annotations == null");
        List converterFactories = (List)this.adapters;
        int start = converterFactories.indexOf((Object)null);
        int size = converterFactories.size();
        for(int i = start + 1; i < size; ++i) {
            Converter converter = ((Converter.Factory)converterFactories.get(i)).responseBodyConverter(type, annotations, retrofit());
            if (converter != null) {
                return converter;
            }
        }

        StringBuilder builder = new StringBuilder("Could not locate ResponseBody converter for ");
        builder.append(type);
        builder.append(".\n");
        builder.append("  Tried:");
        int count = converterFactories.size();

        for(start = start + 1; start < count; ++start) {
            builder.append("\n   * ");
            builder.append(((Converter.Factory)converterFactories.get(start)).getClass().getName());
        }

        throw new IllegalArgumentException(builder.toString());
    }

    public void checkConverters(Type type, Annotation[] parameterAnnotations) {
        Objects.requireNonNull(type, "type == null");
        List converterFactories = (List)this.adapters;

        for(int i = 0; i < converterFactories.size(); ++i) {
            ((Converter.Factory)converterFactories.get(i)).getClass();
        }
    }

    /** Posts the new stream state unless it equals the current one. */
    public void updateStreamState(PreviewView.StreamState streamState) {
        // The comparison and the update happen under this instance's lock, so concurrent calls
        // with the same new state post it once; logging and posting happen after the lock is
        // released.
        synchronized (this) {
            // state must already hold a StreamState, which the camera stream constructor sets.
            final boolean isSameState = ((PreviewView.StreamState)this.state).equals(streamState);
            if (isSameState) {
                return;
            }
            this.state = streamState;
        }
        // postValue hands the value to the main thread, and if several values arrive before it
        // runs, observers see only the last.
        androidx.camera.core.Logger.d("StreamStateObserver", "Update Preview stream state to " + streamState);
        ((MutableLiveData) target).postValue(streamState);
    }

    public void dispatchEvent(ConnectionResult result) {
        // The connection is found by target's ApiKey in the manager's connection map, read by
        // reflection from its zan field; if there is no entry, the result is dropped.
        zabq connection =
                (zabq)((Map) LibraryFields.get(this.owner, "zan")).get((ApiKey)this.target);
        if (connection != null) {
            connection.zas(result);
        }
    }

    /**
     * Zips the file at path into ZIP_CONTENT and removes the file of the
     * same name from TEMP_CONTENT on success.
     */
    public boolean compressFile(String path) {
        // For example, path /d/trip_7.txt gives the archive trip_7.zip, whose single entry is
        // named by remapFileName.
        File file = new File(path);
        if (!file.exists()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent2 debug = AnalyticsEvent2.debug;
            MessageFormatter.logWithPrefix("driving - file cr failed: file not exists: ", file.getName(), analytics, debug);
            return false;
        } else {
            // The archive name is the name without extension plus ".zip". The archive is built in
            // TEMP_CONTENT and then moved.
            String fileNameWithExt = FilesKt.getNameWithoutExtension(file).concat(".zip");
            StorageFolder tempFolder = StorageFolder.TEMP_CONTENT;
            String tempFolderPath = buildPath(tempFolder, fileNameWithExt);

            if (!zipFiles(tempFolderPath, CollectionsKt.arrayListOf(path))) {
                MessageFormatter.logWithPrefix("driving - file cr failed: zip failed: ", fileNameWithExt, Analytics.getInstance(), AnalyticsEvent2.debug);
                return false;
            } else {
                // The archive is moved only after zipFiles has also written its metadata.
                DeviceUtils.moveFile(tempFolder, StorageFolder.ZIP_CONTENT, fileNameWithExt);
                Analytics.getInstance().log(AnalyticsEvent2.debug, "driving - file cr success: ".concat(fileNameWithExt));
                String name = file.getName();
                // The delete is by name in TEMP_CONTENT, so the source is removed only when path
                // lies in that folder; a source elsewhere stays.
                AppServices.getFileSystemManager().deleteFile(tempFolder, name);
                return true;
            }
        }
    }

    /**
     * cache holds the built MasterKey value that compressAndStore and openZipStream hand to the
     * encrypted-file builder.
     */
    public TripDataExporter(boolean encrypted) {
        // Every instance built this way asks for a key under the same fixed alias with the
        // AES256_GCM scheme.
        this.encrypted = encrypted;
        AppServices services = AppServices.INSTANCE;
        Context context = AppServices.getAppContext();
        SharedHolder2 builder =
                new SharedHolder2();
        context.getApplicationContext();
        builder.setPrimary("_androidx_security_master_key_");
        builder.setKeyScheme(KeyScheme.AES256_GCM);
        this.cache = builder.buildKeyStoreKey();
    }

    public TripDataExporter(CameraInfoInternal cameraManager, MutableLiveData cachedCamerasRepo, Object backgroundScope) {
        this.encrypted = false;
        // Only cache, target, adapters and state are set here; updateStreamState reads state and
        // target.
        this.cache = cameraManager;
        this.target = cachedCamerasRepo;
        this.adapters = backgroundScope;
        synchronized (this) {
            // The initial state is the LiveData's current value, read under the same lock that
            // updateStreamState uses.
            this.state = (PreviewView.StreamState) cachedCamerasRepo.getValue();
        }
    }

    /**
     * API 30 and above with a reported zoom-ratio range uses the zoom-ratio zoom; anything else falls back to the crop-region zoom.
     */
    public TripDataExporter(Camera2CameraControlImpl camera, CameraCharacteristicsCompat characteristics) {
        this.encrypted = false;
        // The listener is created before the zoom setup and registered with the camera at the end
        // of whichever branch runs.
        this.owner = new ZoomResultListener(this);
        this.cache = camera;
        Object zoomControl;
        if (Build.VERSION.SDK_INT >= 30) {
            AssertionError e = null;
            Range zoomRatioRange = null;

            // An AssertionError while reading the characteristic is logged and treated like a
            // missing range, which leads to the crop-region zoom.
            try {
                zoomRatioRange = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError err) {
                e = err;
                androidx.camera.core.Logger.e("ZoomControl", "AssertionError, fail to get camera characteristic.", e);
            }

            if (zoomRatioRange != null) {
                zoomControl = Camera2InternalBridge.androidRZoom(characteristics);
                this.adapters = zoomControl;
                ZoomState zoomState = Camera2InternalBridge.zoomState(Camera2InternalBridge.maxZoom(zoomControl), Camera2InternalBridge.minZoom(zoomControl));
                this.state = zoomState;
                Camera2InternalBridge.resetZoomRatio(zoomState);
                // Observers get an immutable snapshot of the zoom state, while state keeps the
                // live ZoomState that resetZoomRatio has just reset.
                this.target = new MutableLiveData(ImmutableZoomState.create(zoomState.getZoomRatio(), zoomState.getMaxZoomRatio(), zoomState.getMinZoomRatio(), zoomState.getLinearZoom()));
                Camera2InternalBridge.addCaptureResultListener(camera, (Camera2CameraControlImpl.CaptureResultListener) this.owner);
                // Returning here keeps the crop-region setup below from also running.
                return;
            }
        }

        zoomControl = Camera2InternalBridge.cropRegionZoom(characteristics);

        this.adapters = zoomControl;
        ZoomState zoomState = Camera2InternalBridge.zoomState(Camera2InternalBridge.maxZoom(zoomControl), Camera2InternalBridge.minZoom(zoomControl));
        this.state = zoomState;
        Camera2InternalBridge.resetZoomRatio(zoomState);
        this.target = new MutableLiveData(ImmutableZoomState.create(zoomState.getZoomRatio(), zoomState.getMaxZoomRatio(), zoomState.getMinZoomRatio(), zoomState.getLinearZoom()));
        Camera2InternalBridge.addCaptureResultListener(camera, (Camera2CameraControlImpl.CaptureResultListener) this.owner);
    }

    public TripDataExporter(Call.Factory imageDecoder, HttpUrl deviceRepository, List converterFactories, List callAdapterFactories) {
        // cache starts empty and fills as loadServiceMethod parses methods; the other four fields
        // are exactly what retrofit() passes to RetrofitBridge.create.
        this.cache = new ConcurrentHashMap();
        this.target = imageDecoder;
        this.state = deviceRepository;
        this.adapters = converterFactories;
        this.owner = callAdapterFactories;
        this.encrypted = false;
    }

    /** The Retrofit that this role's factories are handed: its call factory, base URL and factory lists. */
    private Retrofit retrofit() {
        // RetrofitBridge.create is called on every use, with the fields cast back to their
        // Retrofit-role types.
        return RetrofitBridge.create((Call.Factory) this.target, (HttpUrl) this.state, (List) this.adapters, (List) this.owner);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the checked exception passes through as is;
        // callers write throw sneakyThrow(e) so the compiler sees the branch end, though the
        // method never returns normally.
        throw (T) thrown;
    }

    /** The preview-stream role (TaskRunnable kind 7): the stream's state, posted to streamStateData when it changes. */
    public StateValue streamState;
    /**
     * Starts with no value; setState posts to it.
     */
    public final androidx.lifecycle.MutableLiveData<StateValue> streamStateData = new androidx.lifecycle.MutableLiveData<>();

    public void setState(StateValue state) {
        synchronized (this) {
            // Compares by identity, unlike updateStreamState, which uses equals, so an equal but
            // distinct object is posted again.
            if (streamState == state) {
                return;
            }
            streamState = state;
        }
        // Posted outside the lock; postValue delivers on the main thread.
        streamStateData.postValue(state);
    }
}
