package unnamed

/**
 * The country list the country selector shows: the app's lazily loaded TaskQueueHolder (ServiceLocator.holderLazy),
 * whose queue holds the countries (the same list CountrySelectorPresenter reads).
 */
object CountryData {
    @JvmField
    val countries: Lazy<*> = ServiceLocator.holderLazy
}
