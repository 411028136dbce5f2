package unnamed;

import java.util.HashMap;

public abstract class Registry {

  public static final HashMap entries = new HashMap<>();
}
