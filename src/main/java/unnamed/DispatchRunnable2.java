package unnamed;

public final class DispatchRunnable2 implements TaskCallback {
    public final int opcode;
    public final TaskTarget target;
    public final int value;

    public DispatchRunnable2(TaskTarget target, int value, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The opcode picks the call: 0 goes to applyFirst, 1 to applySecond, and any other value
        // to applyDefault. value is always passed through unchanged.
        switch (opcode) {
            case 0:
                target.applyFirst(value);
                break;
            case 1:
                target.applySecond(value);
                break;
            default:
                target.applyDefault(value);
                break;
        }
    }
}
