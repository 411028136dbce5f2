/*
 * Exposes an ExploreHost's virtual nodes to accessibility services and routes actions on them back
 * to the host. The host holds the accessibility-focused and input-focused ids, with
 * Integer.MIN_VALUE meaning none. This provider reads both ids and moves accessibility focus
 * itself, invalidating the view and sending an event on each change.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.WeakHashMap;

public final class NodeAccessibilityHelper extends AccessibilityNodeProviderCompat {
   public final ExploreHost host;

   @Override
   public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
      // Returns a new copy of the host's node info for that id, not the host's own object.
      return AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain(this.host.getVirtualNode(virtualViewId).nodeInfo));
   }

   @Override
   public final AccessibilityNodeInfoCompat findFocus(int focus) {
      // 2 is FOCUS_ACCESSIBILITY; any other value reads the input-focused id, and an id of
      // MIN_VALUE gives null.
      if ( focus != 2) {
         focus = this.host.inputFocusedId;
      } else {
         focus = this.host.accessibilityFocusedId;
      }

      return focus == Integer.MIN_VALUE ? null : this.createAccessibilityNodeInfo(focus);
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle args) {
      final ExploreHost host = this.host;
      final View view = host.view;
      boolean handled;
      // -1 is the host view id, so these actions run on the real view rather than on a virtual
      // node.
      if (virtualViewId == -1) {
         WeakHashMap viewCache = AccessibilityUtils.cache;
         handled = view.performAccessibilityAction(action, args);
      } else {
         boolean enabled;
         // Actions 1 and 2 request and clear input focus through the host, and 64 and 128 set and
         // clear accessibility focus here. Any other action goes to performCustomAction.
         if (action != 1) {
            if (action != 2) {
               if (action != 64) {
                  if (action != 128) {
                     handled = host.performCustomAction(virtualViewId, action, args);
                  } else if (host.accessibilityFocusedId == virtualViewId) {
                     host.accessibilityFocusedId = Integer.MIN_VALUE;
                     view.invalidate();
                     host.sendEvent(virtualViewId, 65536);
                     handled = true;
                  } else {
                     handled = false;
                  }
               } else {
                  AccessibilityManager manager = host.accessibilityManager;
                  enabled = manager.isEnabled();
                  handled = false;
                  // Focus is taken only while accessibility and touch exploration are both on and
                  // this node does not already hold it. Any previous holder first gets a 65536
                  // focus-cleared event, then this node gets a 32768 focused event, so only one
                  // node holds focus at a time.
                  if (enabled) {
                     boolean touchExploration = manager.isTouchExplorationEnabled();
                     handled = false;
                     if (touchExploration) {
                        if (host.accessibilityFocusedId != virtualViewId) {
                           if (host.accessibilityFocusedId != Integer.MIN_VALUE) {
                              int previousId = host.accessibilityFocusedId;
                              host.accessibilityFocusedId = Integer.MIN_VALUE;
                              host.view.invalidate();
                              host.sendEvent(previousId, 65536);
                           }

                           host.accessibilityFocusedId = virtualViewId;
                           view.invalidate();
                           host.sendEvent(virtualViewId, 32768);
                           handled = true;
                        } else {
                           handled = false;
                        }
                     }
                  }
               }
            } else {
               handled = host.clearFocus(virtualViewId);
            }
         } else {
            handled = host.requestFocus(virtualViewId);
         }
      }

      return handled;
   }

   public NodeAccessibilityHelper(ExploreHost host) {
      super();
      this.host = host;
   }
}
