package unnamed;

/**
 * One recorded trip of the simulator: its data file and the optional high-frequency ("_hf") file
 * with the same base name, and what the trip list shows of it.
 */
public final class SimulationFileSet {
    /** Base name of the files (the _hf part removed). */
    public String name;
    /** Path of the main data file, null when only an _hf file was found. */
    public String dataPath;
    /** Path of the high-frequency file, null when there is none. */
    public String hfData;
    public String recordedOn;
    public String version;
    public long startTime;
    public long endTime;
    public long totalDuration;

    public final String getDataPath() {
        return dataPath;
    }

    public final void setDataPath(String path) {
        this.dataPath = path;
    }

    public final String getHfPath() {
        return hfData;
    }

    public final void setHfPath(String path) {
        this.hfData = path;
    }

    /** The trip's name in the player: the base name of its files. */
    public final String getTripName() {
        return name;
    }

    /** The file the player loads the trip from. */
    public final String getFileName() {
        return dataPath;
    }

    /** The high-frequency file the player merges in when asked to. */
    public final String getRegion() {
        return hfData;
    }

    /** Span of the trip, from its first to its last timestamp. */
    public final long getDurationMillis() {
        return endTime - startTime;
    }
}
