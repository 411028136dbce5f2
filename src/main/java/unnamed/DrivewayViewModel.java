/*
 * View model holding five live-data values, each created with argument 2. It also holds camera
 * characteristics read once, at construction, from the app-wide component.
 */
package unnamed;

public final class DrivewayViewModel extends BaseViewModel {
    public final CameraCharacteristicsData characteristics;

    public final MultiModeLiveData openSurfaces = new MultiModeLiveData(2);

    public final MultiModeLiveData closedSurfaces = new MultiModeLiveData(2);

    public final MultiModeLiveData pendingSurfaces = new MultiModeLiveData(2);

    public final MultiModeLiveData readySurfaces = new MultiModeLiveData(2);

    public final MultiModeLiveData releasedSurfaces = new MultiModeLiveData(2);

    public DrivewayViewModel() {
        // The app container and its component must be ready before this view model is created.
        this.characteristics = ((AppComponent) AppContainer.getInstance().appComponent).getCameraConfig().contactUsCard.characteristics;
    }
}
