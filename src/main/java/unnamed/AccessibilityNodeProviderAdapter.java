/*
 * Adapts a compat accessibility node provider to the platform AccessibilityNodeProvider, so the
 * framework can query a provider written against the compat types. Node lookups go to the held
 * provider, and their compat results are unwrapped into platform node infos, with a null result
 * passed through as null. Action requests are forwarded unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * The compat provider that receives the forwarded lookups and actions; set once, at
     * construction.
     */
    public final AccessibilityNodeProviderCompat host;

    public AccessibilityNodeProviderAdapter(AccessibilityNodeProviderCompat mainHolder) {
        this.host = mainHolder;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // Unwrapping yields the platform node info that the compat object wraps, so null is
        // checked first because there is nothing to unwrap.
        AccessibilityNodeInfoCompat nodeInfo = this.host.createAccessibilityNodeInfo(i);
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.host.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        // Same null-then-unwrap pattern as createAccessibilityNodeInfo, here for the node holding
        // the requested kind of focus.
        AccessibilityNodeInfoCompat nodeInfo = this.host.findFocus(i);
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The virtual view id, action id and argument bundle reach the compat provider as given,
        // and its boolean tells whether the action was handled.
        return this.host.performAction(i, i2, bundle);
    }
}
