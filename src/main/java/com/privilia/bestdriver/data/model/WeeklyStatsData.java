/*
 * Gson-mapped per-driver entry of a weekly stats list, with a guid, trip flag and count, an active
 * flag, a since string and a leaderboard score. Its equals and hashCode let DistractionData
 * compare stat lists element by element with contains.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class WeeklyStatsData {

    @SerializedName("driver_guid")
    @Expose
    private String driverGuid;
    @SerializedName("has_trips")
    @Expose
    private boolean haveTrips;
    @SerializedName("is_active")
    @Expose
    private boolean isActive;
    @SerializedName("since")
    @Expose
    private String since;
    @SerializedName("trips")
    @Expose
    private int trips;
    @SerializedName("leaderboard_score")
    @Expose
    private int leaderboardScore;

    public String getDriverGuid() {
        return driverGuid;
    }

    public boolean isHaveTrips() {
        return haveTrips;
    }

    public int getLeaderboardScore() {
        return leaderboardScore;
    }

    /**
     * Matches on driver guid, trip flag, trip count, leaderboard score and active flag, ignoring
     * since; a null guid on either side gives false.
     */
    @Override
    public boolean equals(Object object)
    {
        boolean isEqual = false;

        if (object != null && object instanceof WeeklyStatsData) {

            WeeklyStatsData compareData = (WeeklyStatsData) object;

            if (compareData.driverGuid != null && driverGuid != null
                    && compareData.driverGuid.equals(driverGuid) && compareData.haveTrips == haveTrips
                    && compareData.trips == trips && compareData.leaderboardScore == leaderboardScore
                    && compareData.isActive == isActive) {

                isEqual = true;
            }
        }

        return isEqual;
    }

    /**
     * Hashes the same five fields that equals compares, so equal entries share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(haveTrips, driverGuid, trips, leaderboardScore, isActive);
    }
}
