/*
 * Base for handlers that add one pending initialization to their target screen component when
 * built and mark themselves initialized at most once.
 */
package unnamed;

public abstract class InitializableHandler extends ComponentBase {

   public boolean initialized;


   public InitializableHandler(ScreenComponent component) {
      super(component);
      ((ScreenComponent)this.target).pendingInitCount = ((ScreenComponent)this.target).pendingInitCount + 1;
   }

   public abstract boolean canInitialize();

   public final void checkInitialized() {
      if(!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can\'t initialize twice");
      } else if(!this.canInitialize()) {
         ((ScreenComponent)this.target).readyCount.incrementAndGet();
         this.initialized = true;
      }
   }
}
