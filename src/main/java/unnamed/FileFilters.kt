package unnamed

import java.io.FileFilter

/** The file filters of the simulator's file lists. */
object FileFilters {
    /** The simulator's trip files: the JSON data files and their _hf companions. */
    @JvmField
    val simulationFiles: FileFilter = ExtensionFilter(1, arrayOf(".json"))
}
