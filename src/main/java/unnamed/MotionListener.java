/*
 * Callback interface receiving float sample arrays, progress values, and start, stop, reset and
 * toggle notices.
 */
package unnamed;

public interface MotionListener {
    void onData(float[] values);

    void onProgress(float progress);

    void onToggle(boolean enabled);

    void onStart();

    void onReset();

    void onStop();

    void onUpdate(int progress, float value);
}
