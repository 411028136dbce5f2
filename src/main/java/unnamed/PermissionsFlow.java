package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the app's permission steps stand, from the permission checker's entries: the first entry not
 * granted is asked for (Request), asked for again after a denial that came with a rationale (Rationale),
 * or left to the app's system settings when it can't be asked again (Settings); AllDone when every
 * entry is granted.
 */
public final class PermissionsFlow {
    public final Activity activity;
    public final PermissionStateHolder checker;

    /** The types already asked for in this flow. */
    public final ArrayList pendingPermissions = new ArrayList();

    public PermissionsFlow(Activity activity, PermissionStateHolder checker) {
        this.activity = activity;
        this.checker = checker;
    }

    /** The checker with its entries refreshed; an entry whose type was asked for counts as denied once. */
    public PermissionStateHolder current() {
        this.checker.refreshPermissions();
        for (Object item : this.checker.permissions) {
            PermissionEntity entity = (PermissionEntity) item;
            entity.deniedOnce = this.pendingPermissions.contains(entity.type);
        }
        return this.checker;
    }

    public PermissionDialogEntity getState() {
        List pending = new ArrayList();
        for (Object item : current().permissions) {
            if (!((PermissionEntity) item).granted) {
                pending.add(item);
            }
        }
        if (pending.isEmpty()) {
            return new PermissionDialogEntity(PermissionsStep.AllDone, pending);
        }
        PermissionEntity first = (PermissionEntity) pending.get(0);
        PermissionsStep step = !first.canRequest() ? PermissionsStep.Settings
                : first.deniedOnce ? PermissionsStep.Rationale : PermissionsStep.Request;
        return new PermissionDialogEntity(step, pending);
    }

    public PermissionDialogEntity currentEvent() {
        return getState();
    }

    /** The next step of the flow (getState), under the onboarding permission screen's name. */
    public PermissionDialogEntity findNext() {
        return getState();
    }

    /**
     * The step for the entries of one type that are not granted, chosen as getState chooses it. With none, a
     * Request step with no entries, which asks for nothing.
     */
    public PermissionDialogEntity findByPermissionType(PermissionType type) {
        List pending = new ArrayList();
        for (Object item : current().permissions) {
            PermissionEntity entity = (PermissionEntity) item;
            if (entity.type == type && !entity.granted) {
                pending.add(item);
            }
        }
        if (pending.isEmpty()) {
            return new PermissionDialogEntity(PermissionsStep.Request, pending);
        }
        PermissionEntity first = (PermissionEntity) pending.get(0);
        PermissionsStep step = !first.canRequest() ? PermissionsStep.Settings
                : first.deniedOnce ? PermissionsStep.Rationale : PermissionsStep.Request;
        return new PermissionDialogEntity(step, pending);
    }
}
