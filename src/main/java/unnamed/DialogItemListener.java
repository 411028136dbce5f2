package unnamed;

/**
 * Told which option of the photo source dialog was picked: 0 camera, 1 gallery, 2 delete.
 */
public interface DialogItemListener {
    void onDialogAction(PhotoSourceDialogFragment dialog, int option);
}
