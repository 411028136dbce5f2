/*
 * Handles menu clicks in one of two modes, chosen by the constructor. Kind 0 invokes a reflected
 * Method stored in target on the handler object. Kind 1 wraps the item through the MenuItemWrapper
 * before passing it to the delegate listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
   public final int kind;
   public Object target;
   public Object handler;
   public static final Class<?>[] PARAM_TYPES = new Class[]{MenuItem.class};

   /**
    * Kind 0 leaves target and handler null; both must be assigned before the first click arrives.
    */
   public MenuClickListener() {
      this.kind = 0;
   }

   public MenuClickListener(MenuItemWrapper wrapper, MenuItem.OnMenuItemClickListener listener) {
      this.kind = 1;
      this.target = wrapper;
      this.handler = listener;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      switch (this.kind) {
         case 0: {
            // target is a reflected handler method invoked on handler
            Method method = (Method) this.target;
            try {
               // A boolean return value decides whether the click is consumed; any other return
               // type counts as consumed. Every reflection failure is rethrown as a
               // RuntimeException.
               if (method.getReturnType() == boolean.class) {
                  return (Boolean) method.invoke(this.handler, item);
               }

               method.invoke(this.handler, item);
               return true;
            } catch (Exception e) {
               throw new RuntimeException(e);
            }
         }

         default: {
            MenuItem wrapped = ((MenuItemWrapper) this.target).wrap(item);
            return ((MenuItem.OnMenuItemClickListener) this.handler).onMenuItemClick(wrapped);
         }
      }
   }
}
