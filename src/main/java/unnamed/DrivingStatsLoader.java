/*
 * Builds driving statistics from score JSON kept in storage. getDrivingStatistics takes the stats
 * controller from AppServices, parses the stored string, turns each displayable score into a
 * ScoreComponent and wraps them with the trip totals, while getTripHistory delegates to TaskKind.
 * The constructor stores driverId, flag and timestamp; flag is the only field that can change
 * afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.core.stats.StatsData;

import java.util.ArrayList;

public final class DrivingStatsLoader {
   public final TaskKind sampleBuffer;
   public final String driverId;
   public int flag;
   public final long timestamp;

   public DrivingStatsLoader(String driverId, int flag, long timestamp) {
      super();
      // A null driverId throws at once, naming the parameter driverID.
      Intrinsics.checkNotNullParameter(driverId, "driverID");
      this.sampleBuffer = new TaskKind(23);
      this.driverId = driverId;
      this.flag = flag;
      this.timestamp = timestamp;
   }

   /**
    * The recorded trip history: a copy of the trip storage's entries, as the trips tab reads it.
    */
   public final ArrayList<BaseTripData> getTripHistory() {
      return TaskKind.snapshotHistory();
   }

   public final DrivingStatistics getDrivingStatistics() {
      AppServices services = AppServices.INSTANCE;
      ConsentHandler controller = AppServices.consentHandler;
      // With no controller installed this throws UninitializedPropertyAccessException naming
      // statsController; the following throw null is never reached.
      if (controller == null) {
         Intrinsics.throwUninitializedPropertyAccessException("statsController");
         throw null;
      }
      // A null parse result selects the all-zero statistics with an empty component list below.
      StatsData data = StatsData.fromJson2(((StorageManager) controller.state).getString("p_st_ke"));
      DrivingStatistics stats;
      if (data != null) {
         ArrayList list = new ArrayList<>();
         for (StatsData.StatsScoreDataObject score : data.scores) {
            // Map the score tag to its component type
            String tag = score.tag;
            ScoreComponentType type;
            // Tags match without regard to case, so "Brake" and "BRAKE" both give BRAKING; an
            // unrecognised tag yields null and that score is dropped.
            if (tag.equalsIgnoreCase("driving")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_DRIVING;
            } else if (tag.equalsIgnoreCase("acceleration")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_ACCELERATION;
            } else if (tag.equalsIgnoreCase("brake")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_BRAKING;
            } else if (tag.equalsIgnoreCase("corner")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_CORNERING;
            } else if (tag.equalsIgnoreCase("speeding")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_HIGH_SPEED;
            } else if (tag.equalsIgnoreCase("distracted")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_DISTRACTED_DRIVING;
            } else if (tag.equalsIgnoreCase("low_speed")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_LOW_SPEED;
            } else if (tag.equalsIgnoreCase("mileage")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_MILEAGE;
            } else if (tag.equalsIgnoreCase("time_of_day")) {
               type = ScoreComponentType.SCORE_COMPONENT_TYPE_TIME_OF_DAY;
            } else {
               type = null;
            }
            // Only shown components with a non-negative user score are reported
            if (type != null && score.show == 1) {
               int userScore = score.userScore;
               // A score with show 1 but userScore -1 is skipped, while userScore 0 is kept.
               if (userScore >= 0) {
                  list.add(new ScoreComponent(userScore, score.groupScore, score.getColor(), type));
               }
            }
         }
         stats = new DrivingStatistics(data.daysWithTrips, data.tripsCount, data.totalMileage, list);
      } else {
         stats = new DrivingStatistics(0, 0, 0.0, new ArrayList<>());
      }
      boolean loggingEnabled = BuildConfig.debug;
      // The finished statistics are passed to ValidationUtils.trackMethod with the method name
      // before being returned.
      ValidationUtils.trackMethod("getDrivingStatistics", stats, new Object[]{null});

      return stats;
   }
}
