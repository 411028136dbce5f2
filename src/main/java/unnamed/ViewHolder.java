package unnamed;

/**
 * The row holder a list adapter keeps in a view's tag: the position the view was first bound with.
 */
public final class ViewHolder {
    public int position;
}
