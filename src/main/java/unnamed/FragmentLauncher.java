package unnamed;

import android.util.Log;

public class FragmentLauncher extends RA {
    @Override
    public final void u0(HM fm, String tag) {
        // An IllegalStateException while building or committing the transaction is logged and
        // swallowed, so the fragment may not appear.
        try {
            dc transaction = new dc(fm);
            transaction.f(0, this, tag, 1);
            transaction.c(null);
            transaction.e(true);
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }
}
