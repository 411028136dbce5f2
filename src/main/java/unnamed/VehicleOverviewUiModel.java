/*
 * Immutable display model for a vehicle overview: nine fields set once in the constructor, with
 * equals, hashCode and toString written out in the data-class pattern. Equality covers all nine
 * fields. hashCode and toString also include a fixed isLicenseEditable value of false that has no
 * field.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class VehicleOverviewUiModel {
    public final String makeAndModel;
    public final String year;
    public final String licensePlate;
    public final MileageData mileageData;
    public final Uri imageUrl;
    public final boolean isSilhouette;
    public final String vin;
    public final String chassisNumber;
    public final boolean isTagEnabled;

    public VehicleOverviewUiModel(String makeAndModel, String year, String licensePlate, String vin, MileageData mileageData, Uri imageUrl, boolean isSilhouette, String chassisNumber, boolean isTagEnabled) {
        // Only makeAndModel is null-checked. Every other reference field may be null, and hashCode
        // relies on makeAndModel being non-null.
        Intrinsics.checkNotNullParameter(makeAndModel, "makeAndModel");
        this.makeAndModel = makeAndModel;
        this.year = year;
        this.licensePlate = licensePlate;
        this.vin = vin;
        this.mileageData = mileageData;
        this.imageUrl = imageUrl;
        this.isSilhouette = isSilhouette;
        this.chassisNumber = chassisNumber;
        this.isTagEnabled = isTagEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleOverviewUiModel)) {
            return false;
        }
        VehicleOverviewUiModel other = (VehicleOverviewUiModel) obj;
        // Reference fields compare through null-aware Intrinsics.areEqual and booleans compare
        // directly; the first mismatch ends the comparison with false.
        if (!Intrinsics.areEqual(this.makeAndModel, other.makeAndModel) || !Intrinsics.areEqual(this.year, other.year) || !Intrinsics.areEqual(this.licensePlate, other.licensePlate) || !Intrinsics.areEqual(this.vin, other.vin) || !Intrinsics.areEqual(this.mileageData, other.mileageData) || !Intrinsics.areEqual(this.imageUrl, other.imageUrl) || this.isSilhouette != other.isSilhouette || !Intrinsics.areEqual(this.chassisNumber, other.chassisNumber) || this.isTagEnabled != other.isTagEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The visible steps add a field's hash and multiply by 31, with a null licensePlate,
        // mileageData or imageUrl adding 0. HashHelper calls fold in the remaining strings and
        // booleans.
        int hash = HashHelper.addString(this.makeAndModel.hashCode() * 31, 31, this.year);
        String plate = this.licensePlate;
        // the constant false stands for the always-false isLicenseEditable
        int hash1 = HashHelper.addString(HashHelper.addBoolean((hash + (plate == null ? 0 : plate.hashCode())) * 31, false, 31), 31, this.vin);
        int hash2 = ((this.mileageData == null ? 0 : this.mileageData.hashCode()) + hash1) * 31;
        int hash3 = HashHelper.addString(HashHelper.addBoolean(((this.imageUrl == null ? 0 : this.imageUrl.hashCode()) + hash2) * 31, this.isSilhouette, 31), 31, this.chassisNumber);
        // isTagEnabled is added last without a further multiplication. Because the folded-in false
        // never varies, objects that are equal under equals still get equal hashes.
        return Boolean.hashCode(this.isTagEnabled) + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VehicleOverviewUiModel(makeAndModel=");
        sb.append(this.makeAndModel);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", licensePlate=");
        sb.append(this.licensePlate);
        // Printed as a literal, so the output shows isLicenseEditable=false whatever the fields
        // hold.
        sb.append(", isLicenseEditable=false, vin=");
        sb.append(this.vin);
        sb.append(", mileageData=");
        sb.append(this.mileageData);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", isSilhouette=");
        sb.append(this.isSilhouette);
        sb.append(", chassisNumber=");
        sb.append(this.chassisNumber);
        sb.append(", isTagEnabled=");
        return StringBuilderUtils.appendAndClose(sb, this.isTagEnabled, ")");
    }
}
