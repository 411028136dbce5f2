package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * One fragment transaction on a fragment manager (the library's back-stack record): the steps are
 * collected, then committed once; with allowStateLoss the commit may run after the state is saved.
 */
class TransactionRecord(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun show(fragment: Fragment): TransactionRecord {
        transaction.show(fragment)
        return this
    }

    fun commitInternal(allowStateLoss: Boolean): Int =
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
