package unnamed;

public abstract class Defaults {
   /**
    * Assigned in the static block, so it is not a compile-time constant, and reading it loads the
    * class.
    */
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      // Forces the lazy value to be created when this class is loaded.
      p value = (p)IntermediateSteps.lazyInstance.getValue();
   }
}
