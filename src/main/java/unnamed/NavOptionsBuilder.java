/*
 * Mutable builder for NavigationOptions. Callers set the flags, the animations and either a
 * popUpTo route or id, then call build. A route takes precedence over popUpToId, and the pop-up
 * target id is then derived from the hash of a URI built from the route.
 */
package unnamed;

public final class NavOptionsBuilder {
   public boolean singleTop;
   public boolean popUpToInclusive;
   public boolean popUpToSaveState;
   public boolean restoreState;
   public int enterAnim;
   public int exitAnim;
   public int popEnterAnim;
   public int popExitAnim;
   public int popUpToId;
   public String popUpToRoute;

   public final NavigationOptions build() {
      String route;
      NavigationOptions options;
      if ((route = this.popUpToRoute) != null) {
         boolean singleTop = this.singleTop;
         boolean restoreState = this.restoreState;
         boolean popUpToInclusive = this.popUpToInclusive;
         boolean popUpToSaveState = this.popUpToSaveState;
         int enterAnim = this.enterAnim;
         int exitAnim = this.exitAnim;
         int popEnterAnim = this.popEnterAnim;
         int popExitAnim = this.popExitAnim;
         int defaultId = NavDestinationHelper.DEFAULT_ID;
         (options = new NavigationOptions(singleTop, restoreState, ("android-app://androidx.navigation/" + route).hashCode(), popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)).popUpToRoute = route;
      } else {
         boolean singleTop = this.singleTop;
         boolean restoreState = this.restoreState;
         int popUpToId = this.popUpToId;
         boolean popUpToInclusive = this.popUpToInclusive;
         boolean popUpToSaveState = this.popUpToSaveState;
         int enterAnim = this.enterAnim;
         int exitAnim = this.exitAnim;
         int popEnterAnim = this.popEnterAnim;
         int popExitAnim = this.popExitAnim;
         // Without a route, popUpToId is passed as it is, and it is 0 if it was never set.
         options = new NavigationOptions(singleTop, restoreState, popUpToId, popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
      }

      return options;
   }
}
