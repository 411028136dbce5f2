package unnamed;

/** Told once when the activity it was registered for stops. */
public interface StopListener {
    void onStop();
}
