package unnamed;

/** Told how a dialog ended (CacheHolder's DialogResultListener role): dismissed is SUCCESS, an item picked is FAILED. */
public interface StatusSink {
    void setStatus(OperationStatus status);
}
