package unnamed;

public abstract class FontKeys {

   /**
    * The four attribute keys are built once, when the class loads.
    */
   public static final CoreRepository FONT_ATTRIBUTES = CoreRepository.encodeJsonStrings("fFamily", "fName", "fStyle", "ascent");

}
