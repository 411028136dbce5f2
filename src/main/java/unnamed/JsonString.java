package unnamed;

/**
 * Function object of four arguments that passes arity 4 upward and keeps one captured state.
 */
public final class JsonString extends AbstractFunction implements FourArgFunction {

   public final CapturedState state;

   public JsonString(CapturedState state) {
      super(4);
      this.state = state;
   }
}
