/*
 * Holds the result of an account-access request as a parcelable value: a version code, a binder
 * for the account accessor, a ConnectionOutcome and two flags. writeToParcel writes these as five
 * numbered fields. equals compares the outcome and the accessor found behind each side's binder.
 * All fields are final, so the references are fixed once the object is built.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessorResponse extends AbstractParcelable {
    /**
     * Instances are read back from a Parcel through this creator.
     */
    public static final Parcelable.Creator<AccountAccessorResponse> CREATOR = new IntStateCreator(19);
    public final int versionCode;
    /**
     * May be null; equals treats a null binder as a null accessor.
     */
    public final IBinder accountAccessorBinder;
    public final ConnectionOutcome account;
    public final boolean saveDefaultAccount;
    public final boolean isFromCrossClientAuth;

    public AccountAccessorResponse(int versionCode, IBinder accountAccessorBinder, ConnectionOutcome account, boolean saveDefaultAccount, boolean isFromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessorBinder = accountAccessorBinder;
        this.account = account;
        this.saveDefaultAccount = saveDefaultAccount;
        this.isFromCrossClientAuth = isFromCrossClientAuth;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this != o) {
            if (!(o instanceof AccountAccessorResponse)) {
                return false;
            }
        } else {
            return true;
        }
        AccountAccessorResponse that = (AccountAccessorResponse) o;
        // Two responses are equal only when their accounts are equal and their resolved accessors
        // compare equal under PermissionUtils.areEqual; versionCode and both flags play no part.
        if (this.account.equals(that.account)) {
            AccountAccessor otherAccessor = null;
            IBinder binder = this.accountAccessorBinder;
            AccountAccessor accessor;
            if (binder == null) {
                accessor = null;
            } else {
                int code = AccountAccessorStub.code;
                // queryLocalInterface returns the in-process implementation when the binder lives
                // in this process; otherwise the binder is wrapped in an AccountAccessorProxy, so
                // both sides are compared as AccountAccessor objects.
                IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accessor = local instanceof AccountAccessor ? (AccountAccessor) local
                        : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
            }
            IBinder otherBinder = that.accountAccessorBinder;
            if (otherBinder != null) {
                int code = AccountAccessorStub.code;
                IInterface local = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                otherAccessor = local instanceof AccountAccessor ? (AccountAccessor) local
                        : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
            }
            if (PermissionUtils.areEqual(accessor, otherAccessor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to finishObjectHeader at the end, so every field
        // write must stay between those two calls.
        int p0 = SystemUtils.beginObjectHeader(parcel, 20293);
        // Each int field gets a small header with its field number and a size of 4 bytes before
        // the value itself; the booleans go out as int 1 or 0.
        SystemUtils.writeSmallHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        IBinder iBinder = this.accountAccessorBinder;
        // Field 2 carries the raw binder, not the resolved accessor.
        SystemUtils.writeBinder(parcel, 2, iBinder);
        SystemUtils.writeParcelable(parcel, 3, this.account, i);
        SystemUtils.writeSmallHeader(parcel, 4, 4);
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        SystemUtils.writeSmallHeader(parcel, 5, 4);
        parcel.writeInt(this.isFromCrossClientAuth ? 1 : 0);
        SystemUtils.finishObjectHeader(parcel, p0);
    }
}
