package unnamed

import androidx.fragment.app.Fragment

/** The profile screen's fragment; its back button (ClickHandler4 kind 11) leaves it through the activity's back. */
class ProfileFragment : Fragment()
