/*
 * Value holder for one score page: icon, title, percent, average percent and color are fixed,
 * while selected, badge, subtitle and label can change. equals, hashCode and toString use only the
 * five fixed fields, so items differing only in mutable state compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScorePagerDataItem {
    public final int iconResId;
    public final int percent;
    public final int percentAvg;
    public final int scoreColor;
    public final String title;
    public boolean selected;
    public int badge;
    public String subtitle;
    public String label;

    /**
     * Subtitle starts empty and badge at 1; label stays null and selected false until set.
     */
    public ScorePagerDataItem(int iconResId, int percent, int percentAvg, int scoreColor, String title) {
        this.iconResId = iconResId;
        this.title = title;
        this.percent = percent;
        this.percentAvg = percentAvg;
        this.scoreColor = scoreColor;
        this.subtitle = "";
        this.badge = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScorePagerDataItem)) {
            return false;
        }
        ScorePagerDataItem scorePagerDataItem = (ScorePagerDataItem) obj;
        if (this.iconResId != scorePagerDataItem.iconResId) {
            return false;
        }
        // Titles compare null-safely, so two null titles count as equal.
        if (!Intrinsics.areEqual(this.title, scorePagerDataItem.title)) {
            return false;
        }
        if (this.percent != scorePagerDataItem.percent) {
            return false;
        }
        if (this.percentAvg != scorePagerDataItem.percentAvg) {
            return false;
        }
        return this.scoreColor == scorePagerDataItem.scoreColor;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields that equals compares, passing 31 at each step, so equal items
        // hash alike.
        return Integer.hashCode(this.scoreColor) + HashUtils.combineInt(this.percentAvg, HashUtils.combineInt(this.percent, HashUtils.combineString(Integer.hashCode(this.iconResId) * 31, 31, this.title), 31), 31);
    }

    @Override
    public final String toString() {
        return Strings.appendIntAndClose(new StringBuilder("ScorePagerDataItem(iconResId=").append(this.iconResId)
                .append(", title=").append(this.title).append(", percent=").append(this.percent)
                .append(", percentAvg=").append(this.percentAvg).append(", scoreColor="), this.scoreColor, ")");
    }
}
