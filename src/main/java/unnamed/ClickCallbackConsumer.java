package unnamed;

/** Takes the click events TaskRunnable kind 21 hands on. */
public interface ClickCallbackConsumer {
    void accept(ClickEvent event);
}
