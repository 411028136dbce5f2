package unnamed

import androidx.fragment.app.FragmentManager

/**
 * The first commit's name for androidx's FragmentManager (the activity's and the screens' fragment
 * manager: RateUsComponent's dialog host, MainActivityPromptHandler's navigation). Kotlin users only;
 * Java users name FragmentManager.
 */
typealias CrashKitNavigation = FragmentManager

/**
 * FragmentManager's commit runnable (MultiTaskRunnable kind 13): runs the pending transactions. The
 * library's execPendingActions(true) is package-private; executePendingTransactions is its public form.
 */
fun FragmentManager.refresh(allowStateLoss: Boolean): Boolean = executePendingTransactions()
