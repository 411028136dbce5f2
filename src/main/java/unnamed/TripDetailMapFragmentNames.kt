package unnamed

// The screen's analytics names under the names TripDetailMapFragment sets them by: the page is the screen
// (BaseFragment2.screenName), the screen id the flow it belongs to (screenCategory).

var BaseFragment2.pageId: String?
    get() = screenName
    set(value) {
        screenName = value
    }

var BaseFragment2.screenId: String?
    get() = screenCategory
    set(value) {
        screenCategory = value
    }
