/*
 * Key names a Lottie JSON reader matches when it reads font attribute objects.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FontKeys {

   /**
    * The position of each name, 0 to 3, is the index the reader reports on a match.
    */
   public static final JsonReader.Options FONT_ATTRIBUTES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

}
