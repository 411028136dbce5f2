/*
 * Supplier whose kind, fixed at construction, picks what get builds from the owner. Each call
 * builds a new object. Most kinds wrap the owner's PermissionHelper in a ComplianceDialogPresenter
 * with a mode number. Others build a location permission flow, a tag provider, a background data
 * restriction presenter or a DialogOwner. Kinds above 6, and negative kinds, all fall through to
 * DialogOwner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderSupplier implements Supplier {
    public final int kind;
    public final ProviderOwner owner;

    public ProviderSupplier(ProviderOwner providerOwner, int i) {
        this.kind = i;
        this.owner = providerOwner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ProviderOwner providerOwner = this.owner;
                // Each branch checks the owner for null first and throws if it is missing.
                Intrinsics.checkNotNullParameter(providerOwner, "");
                PermissionHelper permissionHelper = providerOwner.helper;
                return new ComplianceDialogPresenter(permissionHelper, 4);
            case 1:
                ProviderOwner providerOwner2 = this.owner;
                Intrinsics.checkNotNullParameter(providerOwner2, "");
                // Here the owner itself, not its helper, is wrapped and passed on.
                return new LocationPermissionFlow(new TypedHolder(15, providerOwner2));
            case 2:
                ProviderOwner providerOwner3 = this.owner;
                Intrinsics.checkNotNullParameter(providerOwner3, "");
                PermissionHelper permissionHelper3 = providerOwner3.helper;
                return new ComplianceDialogPresenter(permissionHelper3, 3);
            case 3:
                ProviderOwner providerOwner4 = this.owner;
                Intrinsics.checkNotNullParameter(providerOwner4, "");
                return new TagProvider(providerOwner4.tag);
            case 4:
                ProviderOwner providerOwner5 = this.owner;
                Intrinsics.checkNotNullParameter(providerOwner5, "");
                PermissionHelper permissionHelper4 = providerOwner5.helper;
                // Mode 0 when the helper's type name matches the fixed string, otherwise mode 1.
                if (permissionHelper4.getTypeName().equals("")) {
                    return new ComplianceDialogPresenter(permissionHelper4, 0);
                }
                return new ComplianceDialogPresenter(permissionHelper4, 1);
            case 5:
                ProviderOwner providerOwner6 = this.owner;
                Intrinsics.checkNotNullParameter(providerOwner6, "");
                PermissionHelper permissionHelper5 = providerOwner6.helper;
                return new BackgroundDataRestrictionPresenter(permissionHelper5);
            case 6:
                ProviderOwner providerOwner7 = this.owner;
                Intrinsics.checkNotNullParameter(providerOwner7, "");
                PermissionHelper permissionHelper6 = providerOwner7.helper;
                if (permissionHelper6.getTypeName().equals("")) {
                    ((AppComponent) AppContainer.getInstance().appComponent).getClass();
                    // Mode 5 needs both the type-name match and a platform version of at least 12;
                    // if either fails, mode 2 is used.
                    if (Globals.platformInfo.get().getVersion() >= 12) {
                        return new ComplianceDialogPresenter(permissionHelper6, 5);
                    }
                }
                return new ComplianceDialogPresenter(permissionHelper6, 2);
            default:
                ProviderOwner providerOwner8 = this.owner;
                Intrinsics.checkNotNullParameter(providerOwner8, "");
                PermissionHelper permissionHelper7 = providerOwner8.helper;
                return new DialogOwner(permissionHelper7);
        }
    }
}
