package unnamed;

/** The state flags' set (DefaultStateProvider), as StateProviderHolder hands it out. */
public interface StateProvider {
}
