package unnamed;

import androidx.datastore.core.FileStorage;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.datastore.core.Storage;
import androidx.datastore.core.StorageConnection;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFileSerializer;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Kind 4: the file storage of a preferences store (DataStoreDelegate): the file the producer names, which must end
 * in ".preferences_pb", read and written in the preferences file format.
 */
public final class LazyFactory implements Storage<Preferences> {
    public final int kind;
    public final Function0<File> produceFile;

    public LazyFactory(int kind, Function0<File> produceFile) {
        this.kind = kind;
        this.produceFile = produceFile;
    }

    @Override
    public StorageConnection<Preferences> createConnection() {
        return new FileStorage<>(PreferencesFileSerializer.INSTANCE, InterProcessCoordinator_jvmKt::createSingleProcessCoordinator, () -> {
            File file = produceFile.invoke();
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1);
            if (!extension.equals(PreferencesFileSerializer.fileExtension)) {
                throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: " + PreferencesFileSerializer.fileExtension);
            }
            return file.getAbsoluteFile();
        }).createConnection();
    }
}
