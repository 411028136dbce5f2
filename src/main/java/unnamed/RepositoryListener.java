package unnamed;

/** Told when a repository is ready (MultiCallback2 passes its target repository on to the listener it carries). */
public interface RepositoryListener {
    void onRepositoryReady(Repository repository);
}
