package unnamed;

public enum DriveMode {
   RIDE,
   SIMULATION,
   MANUAL;

   /**
    * Built once from values(), so entries keep declaration order.
    */
   private static final EnumEntryList ENTRIES = EnumSupport.entriesOf(values());

   public static EnumEntryList getEntries() {
      return ENTRIES;
   }
}
