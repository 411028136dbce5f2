/*
 * Shows the screen seen after an account is closed or a login expires. It sets the status to 0,
 * then reads the stored server message and status code. The server's title, body and button texts
 * are used only when all three are present; otherwise local strings are chosen by the status code.
 * It also clears the app's notifications, and OK simply finishes the activity.
 */
package com.privilia.ui.activities.closeAccount;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppServices;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.LocaleManager;
import unnamed.PermissionUtils;

public class ClosedAccountActivity extends BaseActivity {

    public final static int defaultStatus = 0;

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is swapped for a localized one before the activity uses it, so its
        // resources resolve in the chosen locale.
        super.attachBaseContext(((LocaleManager) AppContainer.getInstance().localeManager).createLocalizedContext(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cachedLabel = "account_closed";
        cachedSubtitle = "onboarding";
        setContentView(R.layout.activity_close_account);

        PermissionUtils.setStatus(0);

        TextView title = findViewById(R.id.closed_reason_title);
        TextView body = findViewById(R.id.closed_reason_body);
        Button btnOk = findViewById(R.id.button_ok);

        btnOk.setOnClickListener(v -> finish());

        String accountClosedMsg = AppServices.storageManager.getString("srv_msg_key");
        // The "" default keeps the equals call below from running on null.
        String statusCode = AppServices.storageManager.getString("srv_code_key", "");

        String titleStr = "";
        String bodyStr = "";
        String buttonStr = "";
        if (!PermissionUtils.isEmpty(accountClosedMsg)) {
            try {
                // Expects an object such as {"title":..,"body":..,"button":..}; optString returns
                // "" for a missing key, which leads to the local texts.
                JSONObject json = new JSONObject(accountClosedMsg);
                titleStr = json.optString("title", "");
                bodyStr = json.optString("body", "");
                buttonStr = json.optString("button", "");
            } catch (JSONException e) {
                // malformed server message: the local texts are used below
            }
        }

        if (PermissionUtils.isEmpty(titleStr) || PermissionUtils.isEmpty(bodyStr) || PermissionUtils.isEmpty(buttonStr)) {// if one of these remote strings is null/empty, set them all to local.
            // "#403001" selects the closed-account texts; any other code, including an empty one,
            // selects the login-expired texts.
            if (statusCode.equals("#403001")) {
                title.setText(R.string.close_account_notification_title);
                body.setText(R.string.close_account_notification_explanation_text);
            } else {
                title.setText(R.string.login_expired_message_title);
                body.setText(R.string.login_expired_message_text);
            }
            btnOk.setText(R.string.common_ok_button);
        } else {
            title.setText(titleStr);
            body.setText(bodyStr);
            btnOk.setText(buttonStr);
        }

        NotificationManager mNotificationManager = AppServices.getAppContext().getSystemService(NotificationManager.class);
        // cancelAll removes only the notifications this app has posted.
        mNotificationManager.cancelAll();
    }
}
