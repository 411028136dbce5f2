package unnamed;

import androidx.transition.Transition;

/**
 * What MultiModeHandler.dispatch tells of a transition group's run: start, end and cancel with the
 * transition, pause and resume without it.
 */
public interface TransitionSink {
    void onStart(Transition transition);

    void onEnd(Transition transition);

    void onCancel(Transition transition);

    void onPause();

    void onResume();
}
