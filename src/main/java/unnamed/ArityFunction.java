package unnamed;

import androidx.arch.core.util.Function;

/**
 * A one-argument function chosen by kind. Kind 21 is the preview-stream flow's last step
 * (TaskRunnable kind 7): the first frame came, so its StateHandler's exporter streams.
 */
public final class ArityFunction implements Function<Object, Object> {
    public final int kind;
    public final Object target;

    public ArityFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        ((StateHandler) target).exporter.setState(StateValue.STREAMING);
        return null;
    }
}
