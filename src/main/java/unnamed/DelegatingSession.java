/*
 * Adapts AnalyticsService to AnalyticsSessionBase by forwarding each call unchanged to the
 * delegate and returning its result as is. Several method names do not match the delegate call
 * they make.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingSession extends AnalyticsSessionBase {
  public final AnalyticsService delegate;

  public DelegatingSession(AnalyticsService delegate) {
    this.delegate = delegate;
  }

  @Override
  public final List getItems(String str, String str2) {
    return delegate.getConditionalUserProperties(str, str2);
  }

  @Override
  public final int getCount(String str) {
    return delegate.getMaxUserProperties(str);
  }

  @Override
  public final Map getProperties(String str, String str2, boolean z) {
    return delegate.getUserProperties(str, str2, z);
  }

  @Override
  public final void update(String str, String str2, Bundle bundle) {
    // Despite its name, this clears a conditional user property.
    delegate.clearConditionalUserProperty(str, str2, bundle);
  }

  @Override
  public final void putData(String str, String str2, Bundle bundle) {
    // Logs an event with the given bundle; nothing is stored in this class.
    delegate.logEvent(str, str2, bundle);
  }

  @Override
  public final void remove(String str) {
    // Unregisters the event listener named by the string.
    delegate.unregisterEventListener(str);
  }

  @Override
  public final void clearKey(String str) {
    // Registers rather than clears: this forwards to registerEventListener.
    delegate.registerEventListener(str);
  }

  @Override
  public final void restore(Bundle bundle) {
    // Sets a conditional user property from the bundle.
    delegate.setConditionalUserProperty(bundle);
  }

  @Override
  public final String getId() {
    return delegate.getAppInstanceId();
  }

  @Override
  public final String getName() {
    return delegate.getAppId();
  }

  @Override
  public final String getType() {
    // Returns the session id, not a type.
    return delegate.getSessionId();
  }

  @Override
  public final long getTimestamp() {
    return delegate.getCurrentTimeMillis();
  }

  @Override
  public final String getSource() {
    return delegate.getAppOrigin();
  }
}
