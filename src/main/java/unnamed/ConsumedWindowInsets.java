/*
 * Window-insets wrapper whose inset lookups go straight to the platform WindowInsets, converting
 * the type and the result between this code's types and the platform's. It also exposes a shared
 * holder that wraps the platform's consumed insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedWindowInsets extends GestureWindowInsets {

   public static final WindowInsetsHolder CONSUMED_INSETS;

   public ConsumedWindowInsets(WindowInsetsHolder holder, WindowInsets insets) {
      super(holder, insets);
   }

   @Override
   public InsetValues getInsets(int type) {
      return InsetValues.fromPlatform(this.platformInsets.getInsets(InsetsType.toPlatformType(type)));
   }

   static {
      WindowInsetsHolder consumedHolder = WindowInsetsHolder.wrap(null, WindowInsets.CONSUMED);
      CONSUMED_INSETS = consumedHolder;
   }

   @Override
   public final void onBindView(View view) {

   }
}
