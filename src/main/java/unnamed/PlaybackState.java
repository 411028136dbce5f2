/*
 * Playback modes: none, play, or resume.
 */
package unnamed;

public enum PlaybackState {
   NONE,
   PLAY,
   RESUME;
}
