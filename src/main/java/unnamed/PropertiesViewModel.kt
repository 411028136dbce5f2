package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The properties screen's model: the repository of properties the user is asked to accept and the
 * dialog event that asks for one (CameraMetadataHolder kind 13 answers it).
 */
class PropertiesViewModel(@JvmField val repository: PropertiesRepository) : ViewModel() {
    @JvmField
    val dialogEvent = EventBuffer<Any?>()
}

/** The kinds of property a dialog can ask about; Nothing closes the dialog. */
enum class PropertyType {
    Nothing
}

/** Asks the screen to show the dialog for a property type (Nothing: none). */
class DialogEvent(@JvmField val type: PropertyType, @JvmField val payload: Any?)

/** One property and whether the user accepted it. */
class PropertyItem(@JvmField val type: PropertyType, @JvmField var accepted: Boolean)

/** The properties list and the store it is saved in; callers lock the repository while changing it. */
class PropertiesRepository(@JvmField val store: PropertiesStore) {
    @JvmField
    val propertiesList: MutableList<PropertyItem> = ArrayList()

    /** The list as a JSON array of {"type", "accepted"}. */
    fun serialize(): String {
        val array = JSONArray()
        for (item in propertiesList) {
            array.put(JSONObject().put("type", item.type.name).put("accepted", item.accepted))
        }
        return array.toString()
    }
}

/** Keeps the serialized properties under one preference key. */
class PropertiesStore(private val prefs: SharedPreferences, private val key: String) {
    fun save(serialized: String) {
        prefs.edit().putString(key, serialized).apply()
    }
}

/** Process-wide flag that the user's property choices changed since it was last cleared. */
class Preferences private constructor() {
    @Volatile
    private var changed = false

    fun setChanged(value: Boolean) {
        changed = value
    }

    fun isChanged(): Boolean = changed

    companion object {
        private val instance = Preferences()

        @JvmStatic
        fun getInstance(): Preferences = instance

        /** Trip ids queued for a speed-limit request (the trip dump adds them): the app's stored queue (SystemUtils.loadRecentList). */
        @JvmStatic
        fun getSpeedLimitRequests(): ArrayList<Long> = SystemUtils.loadRecentList().mapTo(ArrayList()) { (it as Number).toLong() }

        @JvmStatic
        fun setSpeedLimitRequests(list: ArrayList<*>) = SystemUtils.saveRecentList(ArrayList<Any?>(list))
    }
}
