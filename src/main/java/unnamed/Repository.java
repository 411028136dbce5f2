package unnamed;

/**
 * A repository handed to a RepositoryListener once it is ready (MultiCallback2 hands on AppServices' config
 * repository, CoreRepository; CallerContextHolder holds one). Its users call nothing on it.
 */
public interface Repository {
}
