package unnamed

// MultiTaskRunnable names some holders by names of their own; these join them to the classes that do that work, or
// declare what its kind 8 (the notify pass over a StateHolder's swapped lists) calls.

/** Kinds 3 and 4 reach the ImagePicker through a one-value holder: ValueWrapper. */
typealias ObjectHolder = ValueWrapper

/** An entry of the lists that kind 8 swaps and notifies. */
interface Notifiable

/** A Notifiable that kind 8 tells, in list order, once per pass. */
interface NotifiableBase : Notifiable {
    fun onNotify()
}

/** Kind 9 is a dialog fragment's posted dismiss: androidx DialogFragment. */
typealias DialogHost = androidx.fragment.app.DialogFragment

/** What a DialogFragment's dialog reports its dismiss to: the fragment's onDismiss, while it has a dialog. */
val androidx.fragment.app.DialogFragment.dismissListener: android.content.DialogInterface.OnDismissListener
    get() = android.content.DialogInterface.OnDismissListener {
        val shown = dialog
        if (shown != null) onDismiss(shown)
    }
