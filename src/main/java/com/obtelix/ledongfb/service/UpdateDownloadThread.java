/*
 * Background thread that downloads the update package for an UpdateService and reports the outcome
 * to the service's handler as a Message whose what is 1 on success or 0 when an exception is
 * thrown.
 */
package com.obtelix.ledongfb.service;

import android.os.Message;

import com.obtelix.ledongfb.session.DownloadHelper;

class UpdateDownloadThread extends Thread {
    final UpdateService updateService;

    UpdateDownloadThread(UpdateService updateService) {
        this.updateService = updateService;
    }

    @Override
    public void run() {
        Message message = new Message();
        try {
            // Only a result above zero counts as success. A result of zero or less sends no
            // message, so the handler never runs for that case.
            if (this.updateService.downloadFile(UpdateService.downloadUrl, DownloadHelper.apkFile.toString()) > 0) {
                message.what = 1;
                this.updateService.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 0;
            this.updateService.handler.sendMessage(message);
        }
    }
}
