package unnamed;

import com.privilia.ui.crsh_kit.CrashKitActivity;

public final class CrashKitDialogState extends ComponentBase {

    public final StringBuilder builder;

    /**
     * Both modes create the same empty builder.
     */
    public CrashKitDialogState(int mode) {
        super(2);
        switch (mode) {
            case 1:
                this.builder = new StringBuilder();
                return;
            default:
                this.builder = new StringBuilder();
                return;
        }
    }

    /**
     * Works only when host is a CrashKitReviewFragment. Outside review mode it pushes a
     * ReportFragment, marked to come back here on submit and tagged with its simple class name.
     */
    public void showDialog() {
        CrashKitReviewFragment submit = (CrashKitReviewFragment) (ReportWrapper) this.host;
        if (!submit.isReviewMode) {
            CrashKitActivity activity = (CrashKitActivity) submit.getHostActivity();
            ReportFragment report = new ReportFragment();
            report.returnOnSubmit = true;
            activity.pushFragment(report, ReportFragment.class.getSimpleName());
        }
    }
}
