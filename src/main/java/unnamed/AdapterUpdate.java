package unnamed;

/**
 * One pending change to a list's adapter: cmd is 1 for items added, 2 removed, 4 changed and 8
 * moved, over itemCount items from positionStart.
 */
public final class AdapterUpdate {
    public int cmd;
    public int positionStart;
    public int itemCount;

    public AdapterUpdate(int cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
