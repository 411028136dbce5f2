/*
 * Gives Gson the full generic type ArrayList<FrequentLocation> for parsing lists.
 */
package unnamed

import com.privilia.core.driving.detection.freqLocation.FrequentLocation
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class FrequentLocationListToken2 : TypeToken<ArrayList<FrequentLocation>>()
