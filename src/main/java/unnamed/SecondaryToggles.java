package unnamed;

/** The secondary toggle group (SecondaryTogglesImpl), as its holder hands it out. */
public interface SecondaryToggles {
}
