package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment as the screens' view-tree walk (CameraPhotoHelper.disableViewTree/enableViewTree) meets it among a screen's children. */
public abstract class HostedFragment extends Fragment {
}
