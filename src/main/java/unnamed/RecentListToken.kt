package unnamed

import com.google.gson.reflect.TypeToken

/** The Gson type of the stored recent list (SystemUtils.loadRecentList): a list of plain JSON values. */
class RecentListToken : TypeToken<ArrayList<Any?>>()
