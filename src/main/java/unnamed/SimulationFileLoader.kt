/*
 * Gathers simulation file paths from app-external storage, legacy external storage and the APK's
 * sim assets, then pairs each data file with its _hf file by base name. Each set's data file is
 * parsed as JSON into the set, and every set, parsed or not, is sorted and handed with the
 * activity to TripsRefreshCoroutine on the main dispatcher.
 */
package unnamed

import com.privilia.engineering_tools.simulator.playback.SimulatorActivity
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap

class SimulationFileLoader(private val activity: SimulatorActivity) {

    suspend fun load() {
        val ctx = activity.getApplicationContext()

        // --- Phase 1: collect all file paths ---
        val paths = mutableListOf<String>()

        // App-external files/simulation_files/
        val externalDir = FileStorage2.instance.getExternalRootFilesDirectory(ctx)?.let { root ->
            val dir = File("$root/simulation_files")
            // The directory is created when missing; when creation fails, the exists check below
            // skips the listing.
            if (!dir.exists() || !dir.isDirectory) dir.mkdirs()
            dir
        }
        // Applied to the first two listings only; the fourth lists the same directory unfiltered.
        val filter = FileFilters.simulationFiles
        externalDir?.let { dir ->
            if (dir.exists()) {
                dir.listFiles(filter)?.takeIf { it.isNotEmpty() }?.map { it.getPath() }?.let {
                    paths.addAll(it)
                }
            }
        }

        // Legacy external storage simulation_files/
        val legacyDir = FileStorage2.instance.getLegacyExternalRootFilesDirectory()?.let { root ->
            val dir = File("$root/simulation_files")
            if (!dir.exists() || !dir.isDirectory) dir.mkdirs()
            dir
        }
        legacyDir?.let { dir ->
            if (dir.exists()) {
                dir.listFiles(filter)?.takeIf { it.isNotEmpty() }?.let { files ->
                    for (f in AppUtil.iterate(files)) {
                        paths.add(f.getPath())
                    }
                }
            }
        }

        // APK assets sim/
        ctx.getAssets()?.list("sim")?.let { assetFiles ->
            for (name in assetFiles) {
                // The "sim/" prefix is how phase 3 tells an asset from a file on storage.
                paths.add("sim/$name")
            }
        }

        // App-external files/simulation_files/ again, listed without the filter
        val extDir2 = FileStorage2.instance.getExternalRootFilesDirectory(ctx)?.let { root ->
            val dir = File("$root/simulation_files")
            if (!dir.exists() || !dir.isDirectory) dir.mkdirs()
            dir
        }
        // Files that passed the filter above are added a second time here; grouping below
        // collapses the duplicates, because a later path for the same base name and kind
        // overwrites an earlier one.
        extDir2?.listFiles()?.takeIf { it.isNotEmpty() }?.map { it.getPath() }?.let {
            paths.addAll(it)
        }

        // --- Phase 2: group paths by base name into data and _hf paths ---
        val fileSets = HashMap<String, SimulationFileSet>()
        for (path in paths) {
            val fileName = FileNames.nameWithoutExtension(File(path))
            var isHf = false
            // Every "_hf" in the name is removed. For example, "drive_hf" and "drive" both give
            // the base "drive" and fill its hfPath and dataPath.
            val baseName = if (StringUtils.contains(fileName, "_hf")) {
                isHf = true
                fileName.replace("_hf", "")
            } else {
                fileName
            }
            if (!fileSets.containsKey(baseName)) {
                fileSets[baseName] = SimulationFileSet().also { it.name = baseName }
            }
            if (isHf) {
                fileSets[baseName]?.let { it.hfPath = path }
            } else {
                fileSets[baseName]?.let { it.dataPath = path }
            }
        }

        // --- Phase 3: parse each set's data file via GSON ---
        val fileSetList = fileSets.values.toList()
        val trailMap = HashMap<String, String>()
        for (fileSet in fileSetList) {
            // A set with only an hf path is skipped here but still appears in the final array.
            val path = fileSet.dataPath ?: continue
            val file = File(path)
            val stream = when {
                StringUtils.contains(path, "sim/") ->
                    FileStorage2.instance.extractInputStreamFromAssets(ctx, path)
                file.exists() && file.length() > 0L ->
                    FileStorage2.instance.extractInputStreamFromSD(path)
                else -> null
            } ?: continue

            // An IOException is printed and the next set is tried; other exceptions propagate once
            // finally has closed the stream.
            try {
                val reader = JsonReader(BufferedReader(InputStreamReader(stream)))
                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.peek() == JsonToken.NULL || reader.peek() != JsonToken.NAME) {
                        reader.skipValue()
                        continue
                    }
                    // Names not listed leave their value unread, and the next pass skips it
                    // because it is not a NAME token; trip_id is read and discarded.
                    when (reader.nextName()) {
                        "trip_id" -> reader.nextString()
                        "trip_session" -> InvalidTypeError.readTripSession(reader, fileSet)
                        "gps_trail" -> InvalidTypeError.readGpsTrail(reader, fileSet)
                    }
                }
                reader.endObject()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        val fileArray = fileSetList.sortedWith(KeyedComparator(4)).toTypedArray()

        ContextSwitcher.runIn(MainDispatcherHolder.dispatcher, TripsRefreshCoroutine(activity, fileArray, null))
    }
}
