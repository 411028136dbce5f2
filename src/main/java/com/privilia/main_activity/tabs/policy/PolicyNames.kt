package com.privilia.main_activity.tabs.policy

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import unnamed.AgentDataSync

/** The fragment's lifecycle (Fragment.mLifecycleRegistry), under the name the policy screens use. */
val Fragment.lifecycleRegistry: Lifecycle
    get() = lifecycle

/** Loads the stored agent data again and syncs it (startSync; its stream is already observed). */
fun AgentDataSync.reload() {
    startSync()
}
