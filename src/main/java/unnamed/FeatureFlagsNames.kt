package unnamed

/** The flag the driving screen sets off as it is made (FeatureFlags3.defaultEnabled). */
var defaultEnabled: Boolean
    get() = FeatureFlags3.defaultEnabled
    set(value) {
        FeatureFlags3.defaultEnabled = value
    }
