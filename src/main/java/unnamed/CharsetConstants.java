package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
    public static final Charset UTF_8;
    public static volatile Charset defaultCharset;
    public static volatile Charset fallbackCharset;

    static {
        Charset cs = Charset.forName("UTF-8");
        CommonUtils3.checkNotNullNamed(cs, "forName(...)");
        UTF_8 = cs;
        Charset utf16 = Charset.forName("UTF-16");
        CommonUtils3.checkNotNullNamed(utf16, "forName(...)");
        Charset utf16be = Charset.forName("UTF-16BE");
        CommonUtils3.checkNotNullNamed(utf16be, "forName(...)");
        Charset utf16le = Charset.forName("UTF-16LE");
        CommonUtils3.checkNotNullNamed(utf16le, "forName(...)");
        Charset usAscii = Charset.forName("US-ASCII");
        CommonUtils3.checkNotNullNamed(usAscii, "forName(...)");
        Charset isoLatin1 = Charset.forName("ISO-8859-1");
        CommonUtils3.checkNotNullNamed(isoLatin1, "forName(...)");
    }

}
