package unnamed

import com.privilia.core.driving.detection.freqLocation.FrequentLocation
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Gson type token for
 * FrequentLocation lists
 */
class FrequentLocationListToken : TypeToken<ArrayList<FrequentLocation>>() {

}
