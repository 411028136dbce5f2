package unnamed;

import java.util.List;

/**
 * What the permission flow asks for next (PermissionFlowViewModel.resultState): the permissions still
 * missing, and whether they may be asked again (rationale step) or only granted in the app settings.
 * It is the snapshot the permission warning (TaggedHolder kind 15) is opened with: granted is canRequest.
 */
public final class PermissionRequestState extends PermissionSnapshot {
    public final List<PermissionType> permissions;
    public final boolean canRequest;

    public PermissionRequestState(List permissions, boolean canRequest) {
        super(canRequest, permissions);
        this.permissions = permissions;
        this.canRequest = canRequest;
    }
}
