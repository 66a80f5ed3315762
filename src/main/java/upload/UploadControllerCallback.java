/*
 * Forwards each callback event to UploadController.handleMessage; if handling throws an Exception,
 * it calls scheduleNext so the controller can still queue its next check.
 */
package upload;

import app.task.Callback;

public final class UploadControllerCallback implements Callback {
    public final UploadController controller;

    public UploadControllerCallback(UploadController uploadController) {
        this.controller = uploadController;
    }

    @Override
    public final void onEvent(int what, int arg1, int arg2, Object obj) {
        final UploadController controller = this.controller;
        try {
            UploadController.handleMessage(controller, what, arg1, arg2, obj);
        } catch (Exception e) {
            controller.scheduleNext();
        }
    }
}
