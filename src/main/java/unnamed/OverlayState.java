package unnamed;

/**
 * Shared state holder: the speaker monitor of the distracted-driving log (audio manager, main
 * handler, the polling checker, the events log and the last speaker state) and the upload run
 * state (finish the app when done, the worker completion).
 */
public final class OverlayState {
    public boolean speakerOn;
    public Object speakerChecker;
    public Object config;
    public Object audioManager;
    public Object handler;
    public boolean finishOnDone;
    public Object completion;
}
