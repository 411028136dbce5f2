package unnamed

/** The stored data's type token of a sync repository (kind 0: a plain class), as DistractionDataSync names it: the repository's DataKey. */
typealias ClassTypeProvider = DataKey
