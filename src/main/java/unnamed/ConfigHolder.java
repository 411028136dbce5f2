package unnamed;

public final class ConfigHolder implements androidx.camera.core.impl.Quirk {
   /**
    * Mutable and never set here, so it is null until assigned.
    */
   public androidx.appcompat.app.AlertDialog config;

   /**
    * The value CoreHelper (kind 4) takes from a config that holds this holder; null until assigned.
    */
   public Object value;
}
