package unnamed

/** MainActivity's name for the screens' base fragment: BaseFragment under another name. */
typealias FragmentBase = BaseFragment
