package unnamed;

/** Handles one entry (EntryHandler), replacing an earlier one when replace is set, and tells the listener. */
public interface EntryProcessor {
    void handleEntry(Entry entry, boolean replace, EntryListener listener);
}
