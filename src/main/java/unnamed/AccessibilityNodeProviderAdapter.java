package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final MainHolder host;

    public AccessibilityNodeProviderAdapter(MainHolder mainHolder) {
        this.host = mainHolder;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfo nodeInfo = this.host.createNodeInfo(i);
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.host.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfo nodeInfo = this.host.findFocusedNode(i);
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.host.performAction(i, i2, bundle);
    }
}
