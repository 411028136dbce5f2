package unnamed;

import android.util.Printer;

/**
 * println ignores its argument, and no output is ever produced.
 */
public final class NoOpPrinter implements Printer {
   @Override
   public final void println(String it) {
   }
}
