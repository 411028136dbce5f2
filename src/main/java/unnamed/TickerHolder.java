package unnamed;

import kotlinx.coroutines.Job;

/** The playback screen's ticker: the job that advances playback while it runs (ResetButtonsCoroutine cancels it). */
public final class TickerHolder {
    public Job job;
}
