/*
 * Gson-mapped weekly distraction summary with an overall score, a week label and a list of
 * per-driver WeeklyStatsData. Its equals compares the stat lists as unordered collections through
 * WeeklyStatsData.equals, then the week label and score, and hashCode uses only the list size so
 * it stays consistent with that unordered comparison.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class DistractionData {

    @SerializedName("overall_score")
    @Expose
    private int overallScore;
    @SerializedName("weekly_stats")
    @Expose
    private List<WeeklyStatsData> weeklyStats = null;
    @SerializedName("week_of")
    @Expose
    private String weekOf;

    public int getOverallScore() {
        return overallScore;
    }

    public List<WeeklyStatsData> getWeeklyStats(){
        return weeklyStats;
    }

    public String getWeekOf() { return weekOf; }

    @Override
    public boolean equals(Object object)
    {
        boolean isEqual = false;

        if (object != null && object instanceof DistractionData) {

            DistractionData data = (DistractionData) object;

            if (weeklyStats != null && data.weeklyStats != null
                    && weeklyStats.size() == data.weeklyStats.size()) {

                // Empty stat lists never count as equal
                for (WeeklyStatsData stat : weeklyStats) {

                    // contains relies on WeeklyStatsData.equals, so list order does not matter,
                    // and a single missing element ends the loop with false.
                    if (!data.weeklyStats.contains(stat)) {
                        isEqual = false;
                        break;
                    }

                    isEqual = true;
                }

                if (isEqual) {

                    isEqual = false;

                    // A null weekOf on this side makes the objects unequal even when the other's
                    // is null too.
                    if (weekOf != null && weekOf.equals(data.weekOf)
                            && overallScore == data.overallScore) {

                        isEqual = true;
                    }
                }
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the list size rather than its elements, since the comparison ignores their order.
        return Objects.hash(weeklyStats == null ? 0 : weeklyStats.size(), weekOf, overallScore);
    }
}
