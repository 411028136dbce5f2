package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privilia.ui.crsh_kit.CrashKitActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SetupFragment host;

    public ActionClickListener(SetupFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SetupFragment fragment = (SetupFragment) host.crashKitHost.host;
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("")));
                break;

            case 1:
                ((CrashKitActivity) ((SetupFragment) host.crashKitHost.host).requireActivity())
                        .pushFragment(new YourCarFragment(), YourCarFragment.class.getSimpleName());
                break;

            default:
                host.requireActivity().onBackPressed();
        }
    }
}
