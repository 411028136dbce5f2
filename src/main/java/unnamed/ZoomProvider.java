package unnamed;

/**
 * Supplies the zoom range of a camera: its largest digital zoom and its smallest zoom.
 */
public interface ZoomProvider {
    float getDigitalZoom();

    float getMinZoom();
}
