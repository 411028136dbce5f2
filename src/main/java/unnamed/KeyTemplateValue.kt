package unnamed

import com.google.crypto.tink.KeyTemplate

/** The key template a keyset is created from when none is stored. */
class KeyTemplateValue(@JvmField val template: KeyTemplate)
