/*
 * Builds an ordered list of intents that forms a back stack and launches them in one call.
 * addParentStack walks the parent-activity metadata upward from a component and places each parent
 * ahead of the intents it finds later. startActivities then launches the whole array, with extra
 * flags added only to a copy of the first intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class BackStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList();
    public final Context context;

    public void addParentStack(ComponentName sourceActivityName) {
        Context context = this.context;
        ArrayList intentList = this.intents;
        // The insertion point is fixed at the size before the walk, so each newly found parent is
        // pushed in front of the one before it: for A→B→C, adding C's parents appends [A, B]. C
        // itself is not added.
        int index = intentList.size();

        try {
            Intent parent = NavUtils.getParentActivityIntent(context, sourceActivityName);

            while (parent != null) {
                intentList.add(index, parent);
                parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // An unresolvable component ends the walk with an IllegalArgumentException, and any
            // parents inserted before it stay in the list.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Iterator iterator() {
        return this.intents.iterator();
    }

    public void startActivities() {
        if (this.intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }

        Intent[] arr = (Intent[]) this.intents.toArray(new Intent[0]);
        // The first intent is copied before flags are added, so the intent kept in the list is
        // left unchanged.
        arr[0] = (new Intent(arr[0])).addFlags(268484608);
        this.context.startActivities(arr, null);
    }


    public BackStackBuilder(Context context) {
        this.context = context;
    }
}
