/*
 * Handles three taps on the policy agent screen in one Transformer, chosen by the action fixed at
 * construction: 0 shows an Avatar in the fragment's avatar card, 1 opens the dialer for a phone
 * number, and any other value composes an email. The phone and email branches log a user_action
 * analytics event first and start their intent only when some activity resolves it. Each branch
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.privilia.main_activity.tabs.policy.PolicyAgentFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyAgentClickHandler implements Transformer {
    public final int action;
    public final PolicyAgentFragment fragment;

    public PolicyAgentClickHandler(PolicyAgentFragment policyAgentFragment, int action) {
        this.action = action;
        this.fragment = policyAgentFragment;
    }

    @Override
    public final Object transform(Object value) {
        Unit unit = Unit.INSTANCE;
        PolicyAgentFragment policyAgentFragment = this.fragment;
        switch (this.action) {
            case 0:
                Avatar avatar = (Avatar) value;
                Intrinsics.checkNotNullParameter(policyAgentFragment, "this$0");
                AvatarCardBinding avatarCardBinding = (AvatarCardBinding) policyAgentFragment.getBinding();
                // A null avatar throws instead of clearing the view.
                Intrinsics.checkNotNull(avatar);
                avatarCardBinding.avatarView.setAvatar(avatar);
                return unit;
            case 1:
                String phone = (String) value;
                Intrinsics.checkNotNullParameter(policyAgentFragment, "this$0");
                Intrinsics.checkNotNull(phone);
                AnalyticsEvent analyticsEvent = AnalyticsEvent.user_action;
                Analytics analytics = Analytics.instance;
                Analytics.getLocalConfig().logEvent(analyticsEvent, "policy_details", "insurance", "tap", "call_agent_tapped");
                int start = 0;
                int end = phone.length() - 1;
                boolean startFound = false;
                // Trims characters <= ' ' from both ends of the number
                while (start <= end) {
                    // Start advances past leading characters first, then end moves back; e.g. "
                    // 555 12 " gives start 2, end 7 and "555 12". An all-blank or empty number
                    // leaves start at end + 1, giving an empty "tel:" number.
                    boolean isWhitespace = Intrinsics.compare(phone.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        end--;
                    }
                }
                String telUri = MessageFormatter.concat("tel:", phone.subSequence(start, end + 1).toString());
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(telUri));
                // Starts the dialer only while the fragment has a context and some activity
                // resolves the intent; otherwise the tap ends after logging.
                if (policyAgentFragment.getContext() != null && intent.resolveActivity(policyAgentFragment.requireContext().getPackageManager()) != null) {
                    policyAgentFragment.startActivity(intent);
                }
                return unit;
            default:
                String email = (String) value;
                Intrinsics.checkNotNullParameter(policyAgentFragment, "this$0");
                Intrinsics.checkNotNull(email);
                AnalyticsEvent analyticsEvent2 = AnalyticsEvent.user_action;
                Analytics analytics2 = Analytics.instance;
                Analytics.getLocalConfig().logEvent(analyticsEvent2, "policy_details", "insurance", "tap", "email_agent_tapped");
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                // The bare mailto: data limits SENDTO to apps handling that scheme, and the
                // address goes in EXTRA_EMAIL; requireActivity throws if the fragment is detached.
                intent2.setData(Uri.parse("mailto:"));
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{email});
                if (intent2.resolveActivity(policyAgentFragment.requireActivity().getPackageManager()) != null) {
                    policyAgentFragment.startActivity(intent2);
                }
                return unit;
        }
    }
}
