package unnamed

import com.privilia.intsdk.simulation.FSUtils

/** The simulator's file helpers (external and legacy storage roots, asset and SD-card streams). */
typealias FileStorage2 = FSUtils

/** The helpers' shared instance, under the name the simulation file loader reads them by. */
val FSUtils.Companion.instance: FSUtils.Companion
    get() = this
