package unnamed

// Library copies name some Fragment members by their short names; these join them to the public members.

/** A fragment's arguments (Fragment.mArguments; ObjectFactory's NavHostFragment set-up reads its graph id there). */
val androidx.fragment.app.Fragment.U: android.os.Bundle?
    get() = arguments
