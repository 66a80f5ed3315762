/*
 * Calls runUpload on its owner's outer object, logging any Throwable instead of letting it reach
 * the thread that runs this.
 */
package upload;

import app.utils.GatewayUtils;

public final class UploadRunnable implements Runnable {

    public final UploadWorker owner;

    public UploadRunnable(UploadWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.outer.runUpload();
        } catch (Throwable throwable) {
            GatewayUtils.logError("UploadManager", throwable);
        }
    }
}
