package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The More tab's buttons: 0 settings, 1 account info (each shown in the tab's place, back returns
 * to the tab), 2 call support.
 */
class MoreTabClickListener(val fragment: MoreTabFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> show(SettingsFragment())
            1 -> show(AccountInfoFragment())
            else -> SupportDialer.call(fragment.requireActivity())
        }
    }

    private fun show(screen: Fragment) {
        val container = fragment.requireView().parent as View
        fragment.parentFragmentManager.beginTransaction()
            .replace(container.id, screen)
            .addToBackStack(null)
            .commit()
    }
}
