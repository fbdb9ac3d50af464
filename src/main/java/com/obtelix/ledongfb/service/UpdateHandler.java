/*
 * Main-thread handler that turns the download result posted by the update thread into a user
 * notification. A what of 0 posts a failure notice, and a what of 1 posts a completion notice and
 * starts installation. Both of these cases then stop the UpdateService. Each time, it writes the
 * service's notificationManager and notificationBuilder fields instead of keeping its own.
 */
package com.obtelix.ledongfb.service;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.session.DownloadHelper;

class UpdateHandler extends Handler {
    final UpdateService updateService;

    UpdateHandler(UpdateService updateService) {
        this.updateService = updateService;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.updateService.notification.flags = 16;
                this.updateService.notificationManager = (NotificationManager) this.updateService.getSystemService("notification");
                this.updateService.notificationBuilder = new NotificationCompat.Builder(this.updateService).setSmallIcon(R.drawable.notify_download).setContentTitle("通知").setContentText(this.updateService.getString(R.string.update_download_failed) + "，请稍后重试");
                // Both branches use notification id 100, so the later notice replaces the earlier
                // one instead of stacking beside it.
                this.updateService.notificationManager.notify(100, this.updateService.notificationBuilder.build());
                this.updateService.stopSelf();
                return;
            case 1:
                Uri parse = Uri.fromFile(DownloadHelper.apkFile);
                new Intent("android.intent.action.VIEW").setDataAndType(parse, "application/vnd.android.package-archive");
                this.updateService.notificationManager = (NotificationManager) this.updateService.getSystemService("notification");
                this.updateService.notificationBuilder = new NotificationCompat.Builder(this.updateService).setSmallIcon(R.drawable.notify_download).setContentTitle("通知").setContentText(this.updateService.getString(R.string.update_download_complete));
                this.updateService.notificationManager.notify(100, this.updateService.notificationBuilder.build());
                // Installation is requested before stopSelf, while the service is still running.
                this.updateService.installApk();
                this.updateService.stopSelf();
                return;
            // Any other what value is ignored and leaves the service running.
            default:
                return;
        }
    }
}
