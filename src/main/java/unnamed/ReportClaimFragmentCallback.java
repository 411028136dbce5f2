package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

import com.privilia.main_activity.tabs.policy.PolicyReportClaimFragment;

/**
 * The report-claim screen's two event observers, chosen by type: 0 (the call button's event) opens the dialer with
 * the number filled in, 1 (the web button's event) opens the address as a VIEW intent.
 */
public final class ReportClaimFragmentCallback implements Transformer {
    public final PolicyReportClaimFragment fragment;
    public final int type;

    public ReportClaimFragmentCallback(PolicyReportClaimFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final Object transform(Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNull(value);
        Intent intent;
        if (this.type == 0) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value.trim()));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        }
        this.fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
