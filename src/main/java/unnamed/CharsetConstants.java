/*
 * Resolves UTF-8 once when the class loads and exposes it as a constant. Charset.forName throws if
 * a name is unsupported, and the Kotlin check rejects a null result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
    public static final Charset UTF_8;
    /**
     * Both volatile fields start null. Volatile makes a write by one thread visible to readers on
     * other threads.
     */
    public static volatile Charset defaultCharset;
    public static volatile Charset fallbackCharset;

    static {
        Charset cs = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(cs, "forName(...)");
        UTF_8 = cs;
        Charset utf16 = Charset.forName("UTF-16");
        Intrinsics.checkNotNullExpressionValue(utf16, "forName(...)");
        Charset utf16be = Charset.forName("UTF-16BE");
        Intrinsics.checkNotNullExpressionValue(utf16be, "forName(...)");
        Charset utf16le = Charset.forName("UTF-16LE");
        Intrinsics.checkNotNullExpressionValue(utf16le, "forName(...)");
        Charset usAscii = Charset.forName("US-ASCII");
        Intrinsics.checkNotNullExpressionValue(usAscii, "forName(...)");
        Charset isoLatin1 = Charset.forName("ISO-8859-1");
        Intrinsics.checkNotNullExpressionValue(isoLatin1, "forName(...)");
    }

}
