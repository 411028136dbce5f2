package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The clickable support address after the discount text: a tap opens an email app addressed to the
 * support email (the one given, not the address shown).
 */
public final class SupportLinkSpan extends ClickableSpan {
    public final AppCoordinator owner;
    public final String supportEmail;

    public SupportLinkSpan(AppCoordinator owner, String supportEmail) {
        this.owner = owner;
        this.supportEmail = supportEmail;
    }

    @Override
    public void onClick(View widget) {
        // A bare "mailto:" limits SENDTO to email apps; the recipient goes in the extra. Nothing
        // starts when no email app is installed.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        if (intent.resolveActivity(widget.getContext().getPackageManager()) != null) {
            widget.getContext().startActivity(intent);
        }
    }
}
