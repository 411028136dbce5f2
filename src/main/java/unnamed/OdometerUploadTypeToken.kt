/*
 * Gives Gson the runtime type OdometerUploadData through a TypeToken subclass.
 */
package unnamed

import com.privilia.odometer.OdometerUploadData
import com.google.gson.reflect.TypeToken

class OdometerUploadTypeToken : TypeToken<OdometerUploadData>()
