package unnamed;

import java.util.HashMap;

public abstract class Registry {

  public static final HashMap entries = new HashMap<>();

  /** The same map: the tag response parsers shared per firmware string. */
  public static final HashMap parsers = entries;
}
