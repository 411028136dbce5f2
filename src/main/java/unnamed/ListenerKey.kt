package unnamed

import com.google.android.gms.common.api.internal.ListenerHolder

/** Play services' key of a registered listener (its identity and tag). */
typealias ListenerKey = ListenerHolder.ListenerKey<*>
