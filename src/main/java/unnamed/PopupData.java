/*
 * Holds a popup title and message and gives value equality over both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class PopupData {
    public final String title;
    public final String message;

    public PopupData(String str, String str2) {
        this.title = str;
        this.message = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupData)) {
            return false;
        }
        PopupData popupData = (PopupData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with null titles can
        // still match.
        return Intrinsics.areEqual((Object) this.title, (Object) popupData.title) && Intrinsics.areEqual((Object) this.message, (Object) popupData.message);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // Computes title hash times 31 plus message hash, with a null title counting as 0; for
        // example, a title hash of 2 and a message hash of 5 give 67.
        return this.message.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return StrictJsonUtil.appendAndBuild(new StringBuilder("PopoupDataDetails(title=").append(this.title).append(", message="), this.message, ")");
    }
}
