package unnamed;

public enum DetectionState2 {
   NotDetected,
   Detected;

   /**
    * Built once from values(), so getEntries returns the same list on each call.
    */
   private static final EntryList entries = EnumEntryUtils.entriesOf(values());

   public static EntryList getEntries() {
      return entries;
   }
}
