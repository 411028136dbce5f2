package unnamed;

/** The driving tip card's controller, which a tap refreshes (ClickHandler4 kind 7). */
public interface TipController {
    void refresh();
}
