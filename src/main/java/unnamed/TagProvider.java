package unnamed;

/**
 * What ProviderSupplier kind 3 builds from its owner's tag; it holds the tag. None of PromptViewModel's prompts asks
 * for kind 3, so nothing reads more.
 */
public final class TagProvider {
    public final Object tag;

    public TagProvider(Object tag) {
        this.tag = tag;
    }
}
