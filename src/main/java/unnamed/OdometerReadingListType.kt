/*
 * Type token for a List of OdometerReadingData, for Gson deserialization.
 */
package unnamed

import com.privilia.odometer.OdometerReadingData
import com.google.gson.reflect.TypeToken

class OdometerReadingListType : TypeToken<List<OdometerReadingData>>()
