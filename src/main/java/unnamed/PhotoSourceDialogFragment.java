/*
 * Dialog fragment that shows a photo source chooser with camera, gallery, delete and cancel
 * buttons. Callers set title and deleteVisible before the dialog is shown. onCreateDialog uses
 * title, and onViewCreated uses deleteVisible to show or hide the delete button, then attaches a
 * ButtonClickListener with codes 0 to 3 to the four buttons.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.targatelematics.targadrive.R;

public class PhotoSourceDialogFragment extends DialogFragment {

    /**
     * Read only in onViewCreated, so changing it after the view exists has no effect until the
     * view is rebuilt.
     */
    public boolean deleteVisible = false;
    public DialogItemListener callback;
    /**
     * Null means the dialog is created with no title bar.
     */
    public String title = null;

    //===========================================================================
    @Override
    @Nullable
    public final View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate (R.layout.dialog_photo_source_selector, container, false);
    }

    //===========================================================================
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        if (getView() != null)
        {
            final View deleteButton = getView().findViewById (R.id.delete_photo_button);
            if (deleteButton != null)
            {
                // GONE rather than INVISIBLE, so the hidden delete button takes no layout space.
                if (deleteVisible)
                    deleteButton.setVisibility (View.VISIBLE);
                else
                    deleteButton.setVisibility (View.GONE);
            }
        }

        final View useCameraButton = getView().findViewById (R.id.use_camera_button);
        if (useCameraButton != null)
            useCameraButton.setOnClickListener (new ButtonClickListener(this, 0));

        final View useGalleryButton = getView().findViewById (R.id.use_gallery_button);
        if (useGalleryButton != null)
            useGalleryButton.setOnClickListener (new ButtonClickListener(this, 1));

        // This is the same view as deleteButton above, and it gets a listener even while hidden.
        final View deletePhotoButton = getView().findViewById (R.id.delete_photo_button);
        if (deletePhotoButton != null)
            deletePhotoButton.setOnClickListener (new ButtonClickListener(this, 2));

        final View cancelButton = getView().findViewById (R.id.cancel_button);
        if (cancelButton != null)
            cancelButton.setOnClickListener (new ButtonClickListener(this, 3));
    }

    //---------------------------------------------------------------------------
    @Override
    @NonNull
    public final Dialog onCreateDialog (@Nullable Bundle savedInstanceState)
    {
        final Dialog dialog = super.onCreateDialog (savedInstanceState);
        if (title == null)
        {
            // FEATURE_NO_TITLE has to be requested before any content is added to the window,
            // which is why it is done right after the dialog is built.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        else
            dialog.setTitle (title);
        return dialog;
    }
}
