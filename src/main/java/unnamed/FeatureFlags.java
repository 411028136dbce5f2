/*
 * Reads the app's on/off feature switches and two web addresses from Android resources once, at
 * construction, into final fields. Each boolean comes from the bool resource of the same name, so
 * changing a flag means editing resources, not this class. The object keeps no reference to the
 * Context afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.targatelematics.targadrive.R;

public final class FeatureFlags {

   public final boolean showCopyright;
   public final boolean highlightLeaderboardCurrentUser;
   public final boolean displayHomeScore;
   public final boolean hideHistoryScore;
   public final boolean showLegacyVehicleInfo;
   public final boolean showExportHistoryButton;
   public final boolean showRewardsCard;
   public final boolean showAdditionalInfoButtons;
   public final boolean showVehicleChassis;
   public final boolean showContactUsInfoButton;
   public final boolean showDriverAvatar;
   public final boolean enableEngagementFeature;
   public final boolean showMyCar;
   public final boolean showLegacyDrivingInfo;
   /** The help page: a full address, or a path under mainWebsite; null when unset. */
   public final String helpPage;
   /** The main website's address; empty until configured. */
   public final String mainWebsite;

   public FeatureFlags(Context context) {
      // Throws if context is null, before any resource lookup.
      Intrinsics.checkNotNullParameter(context, "context");
      // Each lookup goes through the Context's current Resources, so values follow the
      // configuration and resource qualifiers active at construction time.
      this.showCopyright = context.getResources().getBoolean(R.bool.showCopyright);
      this.highlightLeaderboardCurrentUser = context.getResources().getBoolean(
            R.bool.highlightLeaderboardCurrentUser);
      this.displayHomeScore = context.getResources().getBoolean(R.bool.displayHomeScore);
      this.hideHistoryScore = context.getResources().getBoolean(R.bool.hideHistoryScore);
      this.showLegacyVehicleInfo = context.getResources().getBoolean(R.bool.showLegacyVehicleInfo);
      this.showExportHistoryButton = context.getResources()
            .getBoolean(R.bool.showExportHistoryButton);
      this.showRewardsCard = context.getResources().getBoolean(R.bool.showRewardsCard);
      this.showAdditionalInfoButtons = context.getResources()
            .getBoolean(R.bool.showAdditionalInfoButtons);
      this.showVehicleChassis = context.getResources().getBoolean(R.bool.showVehicleChassis);
      this.showContactUsInfoButton = context.getResources()
            .getBoolean(R.bool.showContactUsInfoButton);
      this.showDriverAvatar = context.getResources().getBoolean(R.bool.showDriverAvatar);
      this.enableEngagementFeature = context.getResources().getBoolean(R.bool.enableEngagementFeature);
      this.showMyCar = context.getResources().getBoolean(R.bool.showMyCar);
      this.showLegacyDrivingInfo = context.getResources().getBoolean(R.bool.showLegacyDrivingInfo);
      // An empty help_page string becomes null, so callers test helpPage for null rather than for
      // emptiness; mainWebsite is kept as read, even when empty.
      String help = context.getString(R.string.help_page);
      this.helpPage = help.isEmpty() ? null : help;
      this.mainWebsite = context.getString(R.string.main_website);
   }
}
