package unnamed

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.privilia.core.data.device.bt.BtDevicesList
import java.lang.reflect.Type

/** Counts that IssueCollector's alert checks read. */
object ContextCounts {
    /**
     * How many Bluetooth devices are saved as car devices ("pref_bt_dev_list"), by which trips in a car
     * are detected; a missing, empty or unreadable list counts 0.
     */
    @JvmStatic
    fun count(context: Context): Int {
        val type: Type = object : TypeToken<BtDevicesList?>() {}.type
        return try {
            val load = AppServices.storageManager.getString("pref_bt_dev_list", null)
            if (load.isNullOrEmpty()) 0 else (AppServices.gson.fromJson<BtDevicesList?>(load, type)?.carBtList?.size ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
