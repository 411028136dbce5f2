package unnamed

/**
 * ComponentRuntime.notifyComponents hands the device events its sources report to the TypedHolder in results; that
 * holder delivers them through onDeviceEvents (kept in the dispatcher, then sent to the source's subscribers).
 */
@Suppress("UNCHECKED_CAST")
fun TypedHolder.dispatch(list: ArrayList<*>) {
    onDeviceEvents(list as ArrayList<DeviceEvent>)
}
