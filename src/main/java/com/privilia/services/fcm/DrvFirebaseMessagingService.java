package com.privilia.services.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.privilia.common_workers.FcmTokenUploadWorker;

import java.util.Map;

import unnamed.AppUtils2;
import unnamed.CommandRequest;
import unnamed.CommandTask;
import unnamed.CommandsResponse;
import unnamed.DeviceStore;
import unnamed.FileUtil;
import unnamed.UploadResult;
import unnamed.WorkerRun;

/**
 * The app's Firebase messaging service (the manifest's MESSAGING_EVENT service). A data message carries the server's
 * remote commands ("commands": cid, config, reg, exe, upload_all, spd_l, eng, as a JSON object in text) and the id of their
 * batch ("id"); they are run and acked as a command reply is (DeviceStore kind 16). The tree also uses it as the
 * Context whose application context a location is handed on with (DelegatingAdapter kind 19). A new push token is
 * uploaded by one FcmTokenUploadWorker run, which asks Firebase for the current token itself.
 * A notification message (title and body) is a campaign or a link push, as the engineering tools' test push is built
 * (MultiTaskHandler kind 4: a notification with the data "url" and "dl"): with a page in "url" it is shown as a link
 * notification (tapped, it opens the page), else as a campaign notification (tapped, the main screen shows its text).
 */
public class DrvFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            String title = notification.getTitle() != null ? notification.getTitle() : "";
            String body = notification.getBody() != null ? notification.getBody() : "";
            String link = data.get("url");
            if (link != null && !link.isEmpty()) {
                AppUtils2.INSTANCE.showLinkNotification(this, title, body, link);
            } else {
                FileUtil.showCampaignNotification(this, body);
            }
        }
        CommandsResponse commands = new CommandsResponse(data.get("commands"), data.get("id"));
        new DeviceStore(16, new CommandRequest(new CommandTask())).onResult(new UploadResult(200, commands, null));
    }

    @Override
    public void onNewToken(String token) {
        new WorkerRun(FcmTokenUploadWorker.class, "FcmTokenUploadWorker_one_time").start();
    }
}
