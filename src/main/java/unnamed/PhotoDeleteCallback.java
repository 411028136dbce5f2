package unnamed;

import com.privilia.ui.crsh_kit.CrashKitActivity;

import java.io.File;

/**
 * "Delete photo" for a photo of the accident's photos step (ReportFragment), from the photo source dialog that a
 * tap on the photo opens (MultiClickListener kind 4): the file and its path in the accident go, and the photos are
 * shown again.
 */
public final class PhotoDeleteCallback implements DeletePhotoCallback {
    public final ReportFragment screen;
    public final int kind;
    public final String path;

    public PhotoDeleteCallback(ReportFragment screen, int kind, String path) {
        this.screen = screen;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public void onDeletePhoto() {
        CrashKitActivity activity = (CrashKitActivity) screen.getHostActivity();
        activity.accident.events.remove(path);
        new File(path).delete();
        screen.showPhotos();
    }
}
