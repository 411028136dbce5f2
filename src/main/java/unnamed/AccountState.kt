package unnamed

/** The signed-in account's standing: whether it is the policy owner's. */
class AccountState(@JvmField val isOwner: Boolean)
