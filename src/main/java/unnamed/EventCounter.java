package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Counts the images a reader reports (under lock) and hands each report on to the listener it was
 * made with (ActionDispatcher's onEvent).
 */
public final class EventCounter {
    public final Object lock = new Object();
    public int count;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public EventCounter(ImageReaderProxy.OnImageAvailableListener listener) {
        this.listener = listener;
    }

    public void dispatch(ImageReaderProxy imageReaderProxy) {
        listener.onImageAvailable(imageReaderProxy);
    }
}
