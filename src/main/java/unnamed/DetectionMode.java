package unnamed;

/** How trip detection is restarted (ToolMapScreen restarts it in MANUAL mode after a region change). */
public enum DetectionMode {
    MANUAL
}
