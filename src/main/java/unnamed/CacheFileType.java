package unnamed;

/**
 * The kinds of animation file the network cache keeps, by the extension their cache files get; a
 * file still being written carries ".temp" in front of it.
 */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + this.extension;
    }
}
