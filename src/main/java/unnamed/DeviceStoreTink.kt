package unnamed

import android.content.Context
import com.google.crypto.tink.KeysetManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager

// DeviceStore kind 1 is AndroidKeysetManager's constructor (its SharedPrefKeysetWriter set-up); it reads the
// Builder's private fields (tink-android 1.12.0) by their own names.

/** The context given to withSharedPref. */
val AndroidKeysetManager.Builder.context: Context?
    get() = LibraryFields.get(this, "context") as Context?

/** The keyset's preference name. */
val AndroidKeysetManager.Builder.keysetName: String?
    get() = LibraryFields.get(this, "keysetName") as String?

/** The preference file name, null for the app's default preferences. */
val AndroidKeysetManager.Builder.prefFileName: String?
    get() = LibraryFields.get(this, "prefFileName") as String?

/** The keyset manager that build() read or generated. */
val AndroidKeysetManager.Builder.keysetManager: KeysetManager?
    get() = LibraryFields.get(this, "keysetManager") as KeysetManager?
