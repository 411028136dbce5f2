/*
 * Handles incoming broadcasts only after the core gate passes, and first refreshes the permission
 * mask from the receiving context. It then reads the package-name extra for one action.
 */
package com.privilia.core.driving.detection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FileUtil;
import unnamed.FeatureFlags3;

public class EngineEventsReceiver extends BroadcastReceiver
{
    public EngineEventsReceiver()
    {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // Broadcasts arriving before the core is set up (FeatureFlags3) are dropped without touching
        // the context.
        if (!FeatureFlags3.isEnabled())
            return;
        FileUtil.refreshPermissionMask(context);
        // The refresh above runs even for intents that stop here for lacking an action.
        if (intent == null || intent.getAction() == null)
            return;
        String stringExtra = intent.getStringExtra("ex_p_name");
        // A missing extra becomes an empty string, so the comparison below never runs on null.
        if (stringExtra == null)
            stringExtra = "";
        if (intent.getAction().equals("com.privilia.dt.AppL"))
            stringExtra.equals(context.getPackageName());
    }
}
