/*
 * An androidx Consumer that forwards its value to a StateHolder according to kind. Kind 0 submits
 * a TransformedRegion as a capture request. Any other kind reports an ImageCaptureException as a
 * capture error.
 */
package unnamed;

import androidx.core.util.Consumer;

import androidx.camera.core.ImageCaptureException;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final StateHolder target;

    /** Whether a consumer status marks the last result (Fresco's IS_LAST bit, 1). */
    public static boolean isLast(int status) {
        // Tests only bit 0; for example, status 3 returns true and status 2 returns false.
        return (status & 1) == 1;
    }

    public ResultConsumer(StateHolder stateHolder, int i) {
        this.kind = i;
        this.target = stateHolder;
    }

    @Override // unnamed.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if a kind-0 consumer receives anything other
                // than a TransformedRegion.
                this.target.submitCaptureRequest((TransformedRegion) obj);
                break;
            default:
                StateHolder stateHolder = this.target;
                ImageCaptureException imageCaptureException = (ImageCaptureException) obj;
                stateHolder.onCaptureError(imageCaptureException);
                break;
        }
    }
}
