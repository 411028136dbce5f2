package unnamed;

/** The tertiary toggle group (TertiaryTogglesImpl), as its holder hands it out. */
public interface TertiaryToggles {
}
