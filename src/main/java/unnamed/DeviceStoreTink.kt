package unnamed

import android.content.Context
import com.google.crypto.tink.KeysetManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager

// DeviceStore kind 1 is AndroidKeysetManager's constructor (its SharedPrefKeysetWriter set-up); it reads the
// Builder's private fields (tink-android 1.12.0) by short names, joined here to the library's.

/** The context given to withSharedPref. */
val AndroidKeysetManager.Builder.i: Context?
    get() = LibraryFields.get(this, "context") as Context?

/** The keyset's preference name. */
val AndroidKeysetManager.Builder.s: String?
    get() = LibraryFields.get(this, "keysetName") as String?

/** The preference file name, null for the app's default preferences. */
val AndroidKeysetManager.Builder.D: String?
    get() = LibraryFields.get(this, "prefFileName") as String?

/** The keyset manager that build() read or generated. */
val AndroidKeysetManager.Builder.U: KeysetManager?
    get() = LibraryFields.get(this, "keysetManager") as KeysetManager?
