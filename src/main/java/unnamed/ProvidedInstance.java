package unnamed;

/**
 * The type of the instance a provider hands out: SingletonProvider2.get (from its ConstantSupplier) and
 * CoreHelper.get (from an InstanceHolder, null not allowed). Its users call no member on it; they cast it
 * further (FlagValueProvider casts it to SecondaryFeatureFlags).
 */
public interface ProvidedInstance {
}
