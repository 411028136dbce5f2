package unnamed

/** The settings and trip-map screens' name for the data-bound screen base: BaseFragment3 under another name. */
typealias BaseBindingFragment<B> = BaseFragment3<B>
