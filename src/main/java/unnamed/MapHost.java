package unnamed;

/**
 * What holds a map screen: MapReadyCallback (mode 0) hands TypedHolder kind 2, the map's tap listener, its screen;
 * the crash-kit map fragments pass through it on the way to their parent map fragment (CacheHolder).
 */
public interface MapHost {
    Object getScreen();
}
