package unnamed;

/** Where playback stands: the current sample position and the chosen start and end sample indices (-1: none). */
public final class PlaybackProgress {
    public int position;
    public int startIndex = -1;
    public int endIndex = -1;
}
