package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.targatelematics.targadrive.R

/**
 * The More tab's buttons: 0 opens the settings screen, 1 the account screen (each on the main screen's back stack,
 * named by its class, as MainActivity's back handling reads it), 2 (call support) dials the support number.
 */
class MoreTabClickListener(@JvmField val fragment: MoreTabFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> open(SettingsFragment())
            1 -> open(AccountInfoFragment())
            else -> SupportDialer.call(fragment.requireActivity())
        }
    }

    private fun open(screen: Fragment) {
        val tag = screen.javaClass.simpleName
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.main_act_container, screen, tag)
            .addToBackStack(tag)
            .commit()
    }
}
