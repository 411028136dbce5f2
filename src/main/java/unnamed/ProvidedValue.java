package unnamed;

/** The type of what a ConstantsModule provides, as TypedHolder's provider role hands it out. */
public interface ProvidedValue {
}
