/*
 * Records the times of one screen touch and writes them as a JSON object through a streaming
 * JsonWriter instead of reflection.
 */
package com.privilia.core.data.device.device_events.monitors

import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonWriter
import java.io.IOException

class TouchMonitorLog {

    class ScreenTouch(@SerializedName("tsc_uptime_ms") private val tsc: Long,
                      @SerializedName("tsd_elapsed_ms") private val tsd: Long,
                      @SerializedName("tsd_uptime_ms") private val tsd_up: Long) {

        /**
         * Emits the same three keys as the annotations, in fixed order; the writer must be at a
         * point that accepts a value, and its IOException propagates.
         */
        @Throws(IOException::class)
        fun write(writer: JsonWriter) {
            writer.beginObject()
            writer.name("tsc_uptime_ms").value(tsc)
            writer.name("tsd_elapsed_ms").value(tsd)
            writer.name("tsd_uptime_ms").value(tsd_up)
            writer.endObject()
        }
    }
}
