package unnamed

/**
 * The signed-in user's ids as the screens read them (AppServices.session). [getUserId] hands back the driver GUID the
 * user data stores ("drv_guid"), the id the discounts list keys its entries on (DiscountsData.getDiscountAmount);
 * null when no user is signed in.
 */
class SessionIds {
    fun getUserId(): String? = AppServices.userData?.getDriverGuid()
}
