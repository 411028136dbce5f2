package unnamed

/** The stored data's type token of a sync repository (kind 0: a plain class), as AgentDataSync names it. */
typealias ClassTypeProvider = DataTypeToken
