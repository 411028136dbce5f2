package unnamed

/** AppCoordinator's name for the phone-entry screen (the presenter's view). */
typealias PhoneLoginFragment = CountrySelectorView

/** The sign-in flag: AppCoordinator clears it when the request is sent. */
var CountrySelectorView.canContinue: Boolean
    get() = signInEnabled
    set(value) {
        signInEnabled = value
    }

/** The sign-in flag: MultiRoleAdapter sets it again when the stack address request failed. */
var CountrySelectorView.hasError: Boolean
    get() = signInEnabled
    set(value) {
        signInEnabled = value
    }

/** The progress shown while the request runs, as MultiRoleAdapter names it. */
val CountrySelectorView.loadingDialog: LoadingDialog?
    get() = loadingState

/** The progress shown while the request runs, as AppCoordinator names it. */
val CountrySelectorView.progressDialog: LoadingDialog
    get() = loadingState
