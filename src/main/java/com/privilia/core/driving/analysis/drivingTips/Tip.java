/*
 * Holds one driving tip, a title and its text, which Gson fills from the "title" and "tip" JSON
 * keys or a caller builds directly.
 */
package com.privilia.core.driving.analysis.drivingTips;

import com.google.gson.annotations.SerializedName;

public class Tip {
    @SerializedName("title")
    private String title;
    @SerializedName("tip")
    private String tip;

    final public String getTip() {
        return this.tip;
    }

    final public String getTitle() {
        return this.title;
    }

    /**
     * Gson uses this no-argument constructor when it creates a Tip from JSON.
     */
    public Tip() {
    }

    public Tip(final String title, final String tip) {
        this.title=title;
        this.tip=tip;
    }

}
