package unnamed;

/**
 * The configuration a ComponentHolder is built with beside the application context (TaggedHolder's
 * provider role hands it in); the holder's get() hands it back as the component.
 */
public interface ComponentConfig extends Component {
}
