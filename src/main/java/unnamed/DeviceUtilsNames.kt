package unnamed

// DeviceUtils' Room query under the name its callers use.

/** Kind 4 reads its image-state row through DeviceUtils' Room query, which DeviceUtils writes as queryWithFullCopy. */
fun DeviceUtils.query(db: androidx.room.RoomDatabase, statement: androidx.room.RoomSQLiteQuery, copyIfPartial: Boolean): android.database.Cursor =
    queryWithFullCopy(db, statement, copyIfPartial)

/** Kind 3 reads a device's Bluetooth class only with the Bluetooth connect permission: FileUtil's check of it. */
fun DeviceUtils.hasBluetoothPermission(context: android.content.Context): Boolean =
    FileUtil.hasBluetoothConnect(context)
