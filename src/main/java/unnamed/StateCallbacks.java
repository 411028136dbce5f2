package unnamed;

/**
 * Life-cycle and state events of a running job.
 */
public interface StateCallbacks {
    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onStateChanged(int state);

    void onError(int code);
}
