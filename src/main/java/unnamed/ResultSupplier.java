package unnamed;

/** The source whose value TaskRunnable kind 4 hands to a ResultCallback4 (onFailure when get throws). */
public interface ResultSupplier {
    Object get() throws Exception;
}
