package unnamed

/** The partner a login is made for; its id is stored with the user's data once the login succeeds. */
interface PartnerConfig {
    val partnerId: String?
}
