package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/** A fragment whose info popup is made on first use (ActionDispatcher kind 10 shows it). */
public class PopupFragment extends Fragment {
    public Lazy popupLazy;
}
