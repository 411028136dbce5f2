package unnamed;

import java.util.RandomAccess;

public abstract class Y31 extends q31 implements N41, RandomAccess {

   protected Y31() {
      super(false);
   }
}
