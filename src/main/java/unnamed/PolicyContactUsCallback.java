/*
 * Runs one contact action of the policy contact-us fragment on the string passed to transform,
 * with the action chosen by the type given at construction. Type 0 and any type above 3 open the
 * string as a URI with a VIEW intent, while types 1 to 3 pass it to the fragment's dialPhone;
 * every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

import com.privilia.main_activity.tabs.policy.PolicyContactUsFragment;

public final class PolicyContactUsCallback implements Transformer {

    public final PolicyContactUsFragment fragment;

    /**
     * Selects the branch in transform and never changes after construction.
     */
    public final int type;

    public PolicyContactUsCallback(PolicyContactUsFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.type;
        PolicyContactUsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                String phone = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null string fails checkNotNull before any intent is built.
                Intrinsics.checkNotNull(phone);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The string is parsed as-is with no scheme added, so the VIEW intent targets
                // whatever scheme it already carries.
                intent.setData(Uri.parse(phone));
                fragment.startActivity(intent);

                return Unit.INSTANCE;
            case 1:
                // Types 1, 2 and 3 behave identically.
                String phone2 = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(phone2);
                fragment.dialPhone(phone2);

                return Unit.INSTANCE;
            case 2:
                String phone3 = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(phone3);
                fragment.dialPhone(phone3);

                return Unit.INSTANCE;
            case 3:
                String phone4 = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(phone4);
                fragment.dialPhone(phone4);

                return Unit.INSTANCE;
            // Every type outside 0 to 3 lands here.
            default:
                String mail = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(mail);
                Intent emailIntent = new Intent("android.intent.action.VIEW");
                emailIntent.setData(Uri.parse(mail));
                fragment.startActivity(emailIntent);

                return Unit.INSTANCE;
        }
    }
}
