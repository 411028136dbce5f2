/*
 * Value holder for a score header: a tag, a title, a body text and a car animation mode. equals
 * compares all four fields, checking the tag null-safely; hashCode and toString also fold in the
 * fixed number 2131231085 under the name icon, the same for every instance. hashCode calls
 * scoreTag.hashCode(), so a null tag makes it throw NullPointerException although equals accepts
 * one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreValues {
    public final String scoreTag;
    public final int headerTitle;
    public final int headerBodyText;
    public final int carAnimationMode;

    public ScoreValues(int headerTitle, int headerBodyText, int carAnimationMode, String scoreTag) {
        this.scoreTag = scoreTag;
        this.headerTitle = headerTitle;
        this.headerBodyText = headerBodyText;
        this.carAnimationMode = carAnimationMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScoreValues)) {
            return false;
        } else {
            ScoreValues values = (ScoreValues) other;
            if (!Intrinsics.areEqual(this.scoreTag, values.scoreTag)) {
                return false;
            }

            if (this.headerTitle != values.headerTitle) {
                return false;
            } else if (this.headerBodyText != values.headerBodyText) {
                return false;
            } else {
                return this.carAnimationMode == values.carAnimationMode;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step folds one field into the running hash with HashUtils.combine and multiplier
        // 31, starting from the constant and the tag.
        int iconHash = HashUtils.combine(2131231085, this.scoreTag.hashCode() * 31, 31);
        int titleHash = HashUtils.combine(this.headerTitle, iconHash, 31);
        int bodyHash = HashUtils.combine(this.headerBodyText, titleHash, 31);
        return Integer.hashCode(this.carAnimationMode) + bodyHash;
    }

    @Override
    public final String toString() {
        return "ScoreValues(scoreTag=" + this.scoreTag + ", icon=2131231085, headerTitle=" + this.headerTitle + ", headerBodyText=" + this.headerBodyText + ", carAnimationMode=" + this.carAnimationMode + ")";
    }
}
