package unnamed;

/** Supplies the phenotype flag overrides store (gms measurement's hermetic overrides supplier). */
public interface FlagStoreProvider {
    Object get();
}
