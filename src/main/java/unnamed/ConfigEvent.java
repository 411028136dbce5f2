package unnamed;

/** The success state of an operation (Dispatcher.LOGGER_TYPE); it completes the EventSink. */
public final class ConfigEvent implements DispatchEvent {

    @Override
    public String toString() {
        return "SUCCESS";
    }
}
