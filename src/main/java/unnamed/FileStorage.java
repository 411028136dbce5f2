/*
 * Manages a fixed set of folders under the app's files directory and the file operations on them.
 * init resolves the root, derives five subfolder paths and creates all six folders. Most other
 * methods check the initialized flag first and return a neutral value (null, true or nothing) when
 * init has not succeeded, while getFilePath tries init itself using the app context. getDirectory
 * maps a StorageFolder to its path and creates the folder on every call. The class also queues
 * tasks on an executor, opens assets, and sweeps files named DRV_… while logging what was deleted
 * and what stayed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class FileStorage {

    /**
     * Stays null until init finds or creates the files directory. Every subfolder path is built
     * from it.
     */
    public String rootDir;

    /**
     * True only when init managed to ensure all six directories; cleanAll, deleteFile,
     * listFileNames and listFiles do nothing useful while it is false.
     */
    public boolean initialized;

    /**
     * Declared as Object or Serializable, but init stores String paths here, and getDirectory and
     * cleanAll cast them back to String.
     */
    public Object zipDir;

    public Object tempDir;

    public Serializable infoDir;

    public Serializable tempPingDir;

    public Object odometerDir;

    public Object extraState;

    /** Runs executeAsync's tasks; the folder fields hold only paths. */
    public Executor executor;

    /** Receives executeAsync's messages and openAsset's compressed-asset report. */
    public Reporter reporter;

    /**
     * Empties a folder depth-first, and nested folders are always removed. The folder itself is
     * deleted only when deleteFolderSelf is true, and that delete is attempted even when the
     * folder does not exist.
     */
    public static void deleteRecursively(File file, boolean deleteFolderSelf) {
        File[] folderItems;
        if (file.exists() && (folderItems = file.listFiles()) != null) {
            for (File toDelete : folderItems) {
                if (toDelete.isDirectory()) {
                    deleteRecursively(toDelete, true);
                } else {
                    toDelete.delete();
                }
            }
        }
        if (deleteFolderSelf) {
            file.delete();
        }
    }

    /**
     * Deletes only the folder's direct children whose names start with DRV_, without descending
     * into subfolders. Both the deleted list and the kept list are logged even when the folder is
     * missing; for example "del at tmp: DRV_a, " keeps its trailing separator.
     */
    public static void cleanStaleFiles(File file) {
        StringBuilder sb2 = new StringBuilder("del at ");
        sb2.append(file.getName());
        sb2.append(": ");
        StringBuilder sb3 = new StringBuilder("stay at ");
        sb3.append(file.getName());
        sb3.append(": ");
        if (file.exists()) {
            File[] folderItems = file.listFiles();
            if (folderItems != null) {
                for (File folderItem : folderItems) {
                    Intrinsics.checkNotNullParameter(folderItem, "file");
                    String name = folderItem.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (StringUtils.startsWith(name, "DRV_")) {
                        sb2.append(folderItem.getName());
                        sb2.append(", ");
                        folderItem.delete();
                    } else {
                        sb3.append(folderItem.getName());
                        sb3.append(", ");
                    }
                }
            }
        }
        Analytics.getInstance().log(AnalyticsEvent2.debug, sb2.toString());
        Analytics.getInstance().log(AnalyticsEvent2.debug, sb3.toString());
    }

    /**
     * Returns true when a directory is already there. If a plain file sits at the path, mkdirs
     * fails and the result is false.
     */
    public static boolean ensureDirectory(String path) {
        File f = new File(path);
        if (!f.exists() || !f.isDirectory()) {
            return f.mkdirs();
        }
        return true;
    }

    /**
     * Lazily initializes with the app context when possible, and returns "" if no directory can be
     * resolved.
     */
    public String getFilePath(StorageFolder folderType, String fileName) {
        if (!this.initialized) {
            Context appContext = AppServices.appContext;
            if (appContext != null) {
                init(appContext);
            }
        }
        String directory = getDirectory(folderType);
        if (directory != null) {
            return MessageFormatter.concat(directory, "/", fileName);
        }
        return "";
    }

    /**
     * Sweeps the root, zip, temp, ping and odometer folders for DRV_ files. The info folder is not
     * included.
     */
    public void cleanAll() {
        if (!this.initialized) {
            return;
        }
        cleanStaleFiles(new File(this.rootDir));
        cleanStaleFiles(new File((String) this.zipDir));
        cleanStaleFiles(new File((String) this.tempDir));
        cleanStaleFiles(new File((String) this.tempPingDir));
        cleanStaleFiles(new File((String) this.odometerDir));
    }

    /**
     * Returns true when storage is not initialized or the file is already absent, and false only
     * when an existing file cannot be deleted.
     */
    public boolean deleteFile(StorageFolder folderType, String fileName) {
        if (!this.initialized) {
            return true;
        }
        File file = new File(getFilePath(folderType, fileName));
        if (!file.exists() || file.delete()) {
            return true;
        }
        return false;
    }

    public String[] listFileNames(StorageFolder folderType) {
        if (!this.initialized) {
            return null;
        }
        // File.list can return null here as well, for example when the directory cannot be read.
        return new File(getDirectory(folderType)).list();
    }

    public ArrayList listFiles(StorageFolder folderType, String[] extensionFilter) {
        if (!this.initialized) {
            return null;
        }
        File file = new File(getDirectory(folderType));
        // A null or empty filter lists every entry; otherwise ExtensionFilter decides which
        // entries to keep.
        File[] fileArrListFiles = (extensionFilter == null || extensionFilter.length <= 0)
                ? file.listFiles()
                : file.listFiles(new ExtensionFilter(1, extensionFilter));
        // Converts a null listing into an empty list, so callers get null only when storage is not
        // initialized.
        if (fileArrListFiles == null) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(fileArrListFiles));
    }

    /** The files of the folder whose name starts with the given prefix; empty when there are none. */
    public ArrayList findFiles(StorageFolder folderType, String prefix) {
        ArrayList found = new ArrayList();
        File[] files = new File(getDirectory(folderType)).listFiles();
        if (files != null) {
            for (File file : files) {
                // The prefix match is case-sensitive and covers both files and subfolders.
                if (file.getName().startsWith(prefix)) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    /**
     * Any folder type other than the five listed, null included, maps to the root directory.
     */
    public String getDirectory(StorageFolder folderType) {
        String str = this.rootDir;
        if (folderType == StorageFolder.ZIP_CONTENT) {
            str = (String) this.zipDir;
        } else if (folderType == StorageFolder.TEMP_CONTENT) {
            str = (String) this.tempDir;
        } else if (folderType == StorageFolder.INFO_FOLDER) {
            str = (String) this.infoDir;
        } else if (folderType == StorageFolder.TEMP_PING) {
            str = (String) this.tempPingDir;
        } else if (folderType == StorageFolder.ODOMETER_FOLDER) {
            str = (String) this.odometerDir;
        }
        if (str != null) {
            // Creates the folder as a side effect; its result is ignored, so the path comes back
            // even if creation failed.
            ensureDirectory(str);
        }
        return str;
    }

    /**
     * Returns null when the asset cannot be opened as a file descriptor. Compressed assets fail
     * this way, and the reporter is told, while other IOExceptions propagate.
     */
    public FileInputStream openAsset(AssetManager assetManager, String assetName) throws IOException {
        FileInputStream fileInputStreamCreateInputStream;
        try {
            fileInputStreamCreateInputStream = assetManager.openFd(assetName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                this.reporter.reportCompressed();
            }
            fileInputStreamCreateInputStream = null;
        }
        return fileInputStreamCreateInputStream;
    }

    public void executeAsync(int type, Serializable task) {
        // Each call queues a new EventLogTask that carries this storage, the type and the task.
        this.executor.execute(
                new EventLogTask(this, type, task, 2));
    }

    public boolean init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String path = null;
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            if (filesDir.exists()) {
                path = filesDir.getAbsolutePath();
            } else if (filesDir.mkdirs()) {
                path = filesDir.getAbsolutePath();
            }
        }
        this.rootDir = path;
        // Fails before any subfolder path is derived, so the folder fields keep whatever they held
        // before.
        if (path == null) {
            return false;
        }
        this.zipDir = HashUtils.buildString(new StringBuilder(), this.rootDir, "/zp_uf");
        this.tempDir = HashUtils.buildString(new StringBuilder(), this.rootDir, "/tmp");
        this.infoDir = HashUtils.buildString(new StringBuilder(), this.rootDir, "/info");
        this.tempPingDir = HashUtils.buildString(new StringBuilder(), this.rootDir, "/tmp_pg");
        this.odometerDir = HashUtils.buildString(new StringBuilder(), this.rootDir, "/odometer");
        // The non-short-circuit & makes every directory creation run even after one fails, while
        // initialized ends up true only if all of them succeed.
        this.initialized = ensureDirectory(this.rootDir)
                & ensureDirectory((String) this.zipDir)
                & ensureDirectory((String) this.tempDir)
                & ensureDirectory((String) this.infoDir)
                & ensureDirectory((String) this.tempPingDir)
                & ensureDirectory((String) this.odometerDir);
        return this.initialized;
    }
}
