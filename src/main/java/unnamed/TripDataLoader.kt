/*
 * Reads a trip file and an optional secondary file into one raw recording, builds a single
 * time-ordered event list from all its sensor maps, and publishes the result on the main thread.
 * load parses each source with its own parser into the shared recording. buildTripData then walks
 * every timestamp in ascending order, sorts the events that share a timestamp, and records the
 * list position of the first location sample at each timestamp. When start and end indexes are
 * set, those positions let the sample window be cut between two OS events.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.LinkedList
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TripRecording as NetworkManager

class TripDataLoader(
    private val tripFile: String,
    private val secondaryFile: String?,
    private val store: FactoryRegistry
) {

    /**
     * Parsing and merging run on the caller's dispatcher; only publishing switches to Main.
     */
    suspend fun load() {
        val sources = mutableListOf<TripSource2>()

        // Add main file
        sources += TripSource2(tripFile, DeviceTripHelper(23))

        // Optional secondary
        secondaryFile?.let {
            sources += TripSource2(it, SurveyTask(23))
        }

        val raw = NetworkManager()

        // Sources flagged as assets open from the app assets, and a missing file is skipped
        // without an error. A source that fails to open or parse is printed and skipped, so the
        // other source still adds to the recording.
        sources.forEach { src ->
            try {
                val inputStream = when {
                    src.isAsset -> AppServices.getAppContext().assets.open(src.path)
                    File(src.path).exists() -> src.path.openInputStream()
                    else -> null
                }
                inputStream?.use { stream ->
                    src.parser.parse(stream, raw)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val tripData = buildTripData(raw)

        withContext(Dispatchers.Main) {
            publishTripData(store, tripData)
        }
    }

    /** Opens the file at this path for reading. */
    private fun String.openInputStream(): InputStream = FileInputStream(this)

    private fun buildTripData(raw: NetworkManager): TripData {
        val tripData = TripData().apply {
            rawData = raw
        }

        val osEvents = tripData.events
        osEvents.clear()
        tripData.samples.clear()
        tripData.eventList.clear()
        tripData.indexByTimestamp.clear()

        // The TreeSet keeps each timestamp once, in ascending order, across all seven maps.
        val occurredMs = TreeSet<Long>()
        occurredMs.addAll(arrayOf())

        occurredMs.addAll(raw.locations.keys)
        occurredMs.addAll(raw.accelerations.keys)
        occurredMs.addAll(raw.gyroscope.keys)
        occurredMs.addAll(raw.barometer.keys)
        occurredMs.addAll(raw.events.keys)
        occurredMs.addAll(raw.magnetometer.keys)
        occurredMs.addAll(raw.gps.keys)

        // sampleIndex counts every event added to eventList, so it equals that event's position in
        // the list, not a count of location samples.
        var sampleIndex = 0
        for (ms in occurredMs) {
            val simultaneousEvents: MutableList<EventBase> = mutableListOf()

            raw.let {
                if (it.magnetometer.containsKey(ms)) {
                    it.magnetometer[ms]!!.forEach { ev -> simultaneousEvents += ev }
                }
                if (it.locations.containsKey(ms)) {
                    it.locations[ms]!!.forEach { ev -> simultaneousEvents += ev }
                }
                if (it.accelerations.containsKey(ms)) {
                    it.accelerations[ms]!!.forEach { ev -> simultaneousEvents += ev }
                }
                if (it.gyroscope.containsKey(ms)) {
                    it.gyroscope[ms]!!.forEach { ev -> simultaneousEvents += ev }
                }
                if (it.barometer.containsKey(ms)) {
                    it.barometer[ms]!!.forEach { ev -> simultaneousEvents += ev }
                }
                if (it.events.containsKey(ms)) {
                    it.events[ms]!!.forEach { ev -> simultaneousEvents += ev }
                }
                if (it.gps.containsKey(ms)) {
                    it.gps[ms]!!.forEach { ev -> simultaneousEvents += ev }
                }
            }

            // Events that share a timestamp are ordered by KeyedComparator(3) before they are
            // appended.
            val sortedEvents = CollectionUtils.sortedCopy(
                simultaneousEvents,
                KeyedComparator(3)
            )

            if (sortedEvents.isNotEmpty()) {
                sortedEvents.forEach { event ->
                    tripData.eventList.add(event)
                    // Only the first location sample at a timestamp is indexed. For example, an
                    // acceleration and then a location at positions 10 and 11 store 11.
                    if (event.type === TripEventType.LOCATION_SAMPLE &&
                        !tripData.indexByTimestamp.containsKey(event.timestamp)
                    ) {
                        tripData.indexByTimestamp[event.timestamp] = sampleIndex
                    }
                    sampleIndex++
                }
            }
        }

        // osEvents gets every raw event again, kept apart from the merged list so the start and
        // end indexes refer to it.
        for (eventMs in CollectionUtils.toIterable(raw.events.keys)) {
            osEvents.addAll(raw.events[eventMs]!!)
        }

        if (osEvents.isNotEmpty()) {
            // When both indexes are -1, the whole merged list becomes the samples and the start
            // time comes from the recording, which must then be non-null.
            if (tripData.startIndex == -1 && tripData.endIndex == -1) {
                tripData.samples = tripData.eventList
                tripData.startTimestamp = raw.startTime!!
            } else {
                // The indexes pick OS events whose timestamps are looked up in indexByTimestamp.
                // The window is cut only when both timestamps map to a location sample, and
                // subList leaves out the end position: positions 5 and 20 keep events 5 through
                // 19.
                val firstEventTsOffset = osEvents[tripData.startIndex].timestamp
                val lastEventTsOffset = osEvents[tripData.endIndex].timestamp

                var startIndexTmp = -1
                if (tripData.indexByTimestamp.containsKey(firstEventTsOffset)) {
                    startIndexTmp = tripData.indexByTimestamp[firstEventTsOffset]!!
                }

                var endIndexTmp = -1
                if (tripData.indexByTimestamp.containsKey(lastEventTsOffset)) {
                    endIndexTmp = tripData.indexByTimestamp[lastEventTsOffset]!!
                }

                var samples: LinkedList<EventBase> = tripData.eventList
                if (startIndexTmp != -1 && endIndexTmp != -1) {
                    samples = LinkedList(samples.subList(startIndexTmp, endIndexTmp))
                }
                tripData.samples = samples
                // The first kept sample gives the start time only when the window starts after
                // position 0; otherwise it comes from the recording.
                tripData.startTimestamp =
                    if (startIndexTmp > 0) samples.first.timestamp else raw.startTime!!
            }
        }

        // The position is reset to 0 before the data is returned for publishing.
        tripData.position = 0
        return tripData
    }




}
