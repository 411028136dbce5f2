/*
 * Contract for a card that can be shown, hidden, reset and described.
 */
package unnamed;

import android.view.View;

public interface CardItem {
   void show();

   void hide();

   void reset();

   CharSequence getTitle();

   CharSequence getSubtitle();

   String getKey();

   String getSummary();

   View getView();
}
