package unnamed;

/** An upload component of AppComponents2: initializing it counts it in the components' initialized count. */
public abstract class UploadPart extends MeasurementPart {
    public final AppComponents2 components;

    public UploadPart(AppComponents2 components) {
        super(components.screen);
        this.components = components;
        components.uploadComponentsExpected++;
    }

    @Override
    public void initialize() {
        super.initialize();
        components.uploadComponentsInitialized++;
    }
}
