package unnamed;

/**
 * A camera use case's config builder: the options it fills in, and the config built from them.
 */
public interface UseCaseConfigBuilder {
    MutableOptions getMutableConfig();

    UseCaseCallback getUseCaseConfig();
}
