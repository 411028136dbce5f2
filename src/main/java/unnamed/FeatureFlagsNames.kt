package unnamed

/** The BT-collection events flag's default (FeatureFlags3.defaultEnabled), as the driving screen sets it. */
var defaultEnabled: Boolean
    get() = FeatureFlags3.defaultEnabled
    set(value) {
        FeatureFlags3.defaultEnabled = value
    }
