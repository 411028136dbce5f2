package unnamed;

/**
 * Base of several small helpers, told apart by kind. Kind 2 is a crash-kit step presenter: host is
 * what it works on (the CrashKitActivity for the flow's navigator, else the step's fragment), set
 * by the host when its view comes up and cleared when it goes. Kind 0 is an animatable value over
 * a list of keyframes (values), which subclasses turn into their animation. A helper built over a
 * single object keeps it in target.
 */
public class ComponentBase {
    public final int kind;
    public Object host;
    public final Object values;
    public final Object target;

    public ComponentBase(int kind) {
        this(kind, null);
    }

    public ComponentBase(int kind, Object values) {
        this.kind = kind;
        this.values = values;
        this.target = null;
    }

    public ComponentBase(Object target) {
        this.kind = 1;
        this.values = null;
        this.target = target;
    }

    /**
     * The keyframes this value animates over; subclasses build their animation from them.
     */
    public Object getSource() {
        return this.values;
    }
}
