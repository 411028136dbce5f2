package unnamed;

/**
 * Receives tracked items to add, remove or update, plus clear and flush; addItem forwards to add.
 */
public interface ItemSink {
   void add(TrackedItem item);

   void remove(TrackedItem item);

   void update(TrackedItem item);

   void clear();

   void flush();

   default void addItem(TrackedItem item) {
      this.add(item);
   }
}
