package unnamed;

public final class ConfigHolder {
   /**
    * Mutable and never set here, so it is null until assigned.
    */
   public androidx.appcompat.app.AlertDialog config;
}
