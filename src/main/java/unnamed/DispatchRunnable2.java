package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class DispatchRunnable2 implements LazyCompositionTask {
    public final int opcode;
    public final LottieDrawable target;
    public final int value;

    public DispatchRunnable2(LottieDrawable target, int value, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The opcode picks the call: 0 goes to setMinFrame, 1 to setMaxFrame, and any other value
        // to setFrame. value is always passed through unchanged.
        switch (opcode) {
            case 0:
                target.setMinFrame(value);
                break;
            case 1:
                target.setMaxFrame(value);
                break;
            default:
                target.setFrame(value);
                break;
        }
    }
}
