package unnamed;

/** The image pipeline a drawee controller set-up is made with (ContextSetDelegate keeps it). */
public interface SetupDelegate {
}
