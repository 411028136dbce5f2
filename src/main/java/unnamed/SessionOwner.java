package unnamed;

/** The upload components' session owner; screen is the measurement service it belongs to. */
public class SessionOwner extends UploadPart {
    public final Object screen;

    public SessionOwner(AppComponents2 components) {
        super(components);
        this.screen = components.screen;
    }
}
