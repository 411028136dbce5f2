package unnamed;

import java.util.List;

/**
 * What the permission flow asks for next (PermissionFlowViewModel.resultState): the permissions still
 * missing, and whether they may be asked again (rationale step) or only granted in the app settings.
 */
public final class PermissionRequestState {
    public final List permissions;
    public final boolean canRequest;

    public PermissionRequestState(List permissions, boolean canRequest) {
        this.permissions = permissions;
        this.canRequest = canRequest;
    }
}
