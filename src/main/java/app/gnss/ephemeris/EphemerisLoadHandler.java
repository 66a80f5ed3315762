/*
 * Forwards ephemeris events from EphemerisManager to one registered EphemerisCallback. It uses
 * only event 100 carrying an array of at least path, version and update flag. An empty path or
 * version drops the event, and any cast or other exception is swallowed.
 */
package app.gnss.ephemeris;

import app.listeners.ListenerEntry;
import log.Logger;
import app.task.TaskHandle;
import app.text.StringUtils;

public final class EphemerisLoadHandler extends ListenerEntry<EphemerisCallback> {

    /**
     * Each handler starts with firstLoad true, so its first usable event reaches the callback even
     * when the update flag is false, as in the replay that onListenersChanged sends.
     */
    public boolean firstLoad = true;

    public EphemerisLoadHandler(EphemerisCallback callback,
                                TaskHandle scheduler) {
        super(callback, scheduler);
    }

    @Override
    public final void onEvent(int what, int arg1, int arg2, Object obj) {
        if (obj == null || what != 100) {
            return;
        }

        try {
            Object[] args = (Object[]) obj;
            if (args.length < 3) {
                Logger.warn("Ephemeris", "objs size:" + args.length);
                return;
            }

            String path = "";
            if (args[0] != null) {
                path = (String) args[0];
            }
            if (StringUtils.isEmpty(path)) {
                return;
            }

            String version = "";
            if (args[1] != null) {
                version = (String) args[1];
            }
            if (StringUtils.isEmpty(version)) {
                return;
            }

            boolean isUpdate = false;
            Object updateFlag = args[2];
            if (updateFlag != null) {
                isUpdate = (Boolean) updateFlag;
            }

            EphemerisCallback callback = target;
            if (callback == null) {
                return;
            }
            // After the first delivery only update events pass: a later replay flagged false is
            // dropped, while a fresh download flagged true is forwarded.
            if (isUpdate || firstLoad) {
                callback.onEphemerisReady(path, version);
                firstLoad = false;
            }
        } catch (Exception ignored) {
        }
    }
}
