package unnamed;

/**
 * The instance SingletonProvider2 hands out (held once in its ConstantSupplier). Its users call no member on it.
 */
public final class SupplierFactory implements ProvidedInstance {
}
