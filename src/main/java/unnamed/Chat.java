/*
 * Value holder for an enabled flag and a content string, with equality, hashing and text form
 * built from both fields. The no-argument constructor starts content as an empty string and
 * enabled as false.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class Chat {
    public boolean enabled = false;
    public String content;

    public Chat () {
        this.content = "";
    }

    public static final ChatCompanion Companion = new ChatCompanion();

    @Override
    public final boolean equals (Object o) {
        if (this == o) return true;
        if (!(o instanceof Chat)) {
            return false;
        }
        Chat otherChat = (Chat) o;
        if (this.enabled != otherChat.enabled) {
            return false;
        }
        return Intrinsics.areEqual(this.content, otherChat.content);
    }

    @Override
    public final int hashCode () {
        return this.content.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString () {
        return "Chat(enabled=" + this.enabled + ", content=" + this.content + ")";
    }

    /**
     * Content stays null here, unlike the empty string the no-argument constructor sets; equals
     * still compares it null-safely.
     */
    public Chat (int i) {}
}
