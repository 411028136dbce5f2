package unnamed;

/**
 * Callback that receives one aH0 result through onResult.
 */
public interface ResultCallback2 {
    void onResult(aH0 result);
}
