/*
 * Holds driving statistics parsed from JSON by Gson: counts, mileage, timestamps and a list of
 * per-title scores. Each score's display color comes from the server or, failing that, from the
 * score itself. fromJson2 is the entry point; it returns null for empty or malformed input and
 * fills the scores list from the older "score" key when the newer "scores" key is absent. Equality
 * depends on modificationDate alone.
 */
package com.privilia.core.stats;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.regex.Pattern;

import unnamed.ViewFinder;

public class StatsData {
    @SerializedName("score") public List<StatsScoreDataObject> scoresOldVersion;
    @SerializedName("scores") public List<StatsScoreDataObject> scores;
    @SerializedName("trips") public int tripsCount;
    @SerializedName("days_with_trips") public int daysWithTrips;
    @SerializedName("total_mileage") public float totalMileage;
    @SerializedName("projected_annual_mileage") public int projectedAnnualMileage;
    @SerializedName("modification_date") public long modificationDate;
    @SerializedName("installed") public long installationTime;

    public static class StatsScoreDataObject {
        @SerializedName("title") public String tag;
        @SerializedName("me") public int userScore;
        @SerializedName("group") public int groupScore;

        @SerializedName("me_color")
        private String colorStr;
        // falls back to a score-based color when the server color is missing or malformed
        public final int getColor() {
            String color = colorStr;
            // A server color is used only if it is "#" followed by 6 or 8 hex digits. Otherwise
            // the score picks the color: up to 64 red, 65 to 80 yellow, above 80 green, so 72
            // gives "#FED931".
            if (ViewFinder.isEmpty(color) || color == null || !Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})").matcher(color).matches()){
                if (userScore <= 64)
                    color = "#FE3131";
                else if (userScore <= 80)
                    color = "#FED931";
                else
                    color = "#37DB90";
            }
            return Color.parseColor(color);
        }

        @SerializedName("show") public int show;

    }

    @Override
    public final boolean equals(Object o) {
        // Two instances with the same modificationDate are equal whatever their other fields hold,
        // so a refreshed payload with an unchanged modificationDate compares equal to the old one.
        if (o instanceof StatsData){
            return ((StatsData) o).modificationDate == this.modificationDate;
        } else {
            return false;
        }
    }


    /**
     * Empty input and a JsonSyntaxException both give null, so callers have to handle a null
     * result.
     */
    public static StatsData fromJson2(String json){
        if (!ViewFinder.isEmpty(json)) {
            try {
                Gson gson = new GsonBuilder().serializeNulls().create();
                StatsData data = gson.fromJson(json, new StatsTypeToken().getType());
                // A payload with only the old "score" key gets that list in scores; if both keys
                // are missing, scores stays null.
                if (data != null && data.scores == null) data.scores = data.scoresOldVersion;
                return data;
            } catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return null;
    }
}
