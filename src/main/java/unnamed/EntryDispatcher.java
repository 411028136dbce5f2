package unnamed;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;

import java.util.List;

/**
 * Where a navigator's finished navigation puts its new back stack entry (the navigation copy's
 * addEntryToBackStack, run by ResultHandler): the entry for the target with its arguments, after the restored
 * entries.
 */
public interface EntryDispatcher {
    void dispatch(DispatchTarget target, Bundle arguments, NavBackStackEntry entry, List restoredEntries);
}
