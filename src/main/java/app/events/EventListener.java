package app.events;

import org.json.JSONObject;

/** Listens for device-state actions (location mode 1, airplane 2, connectivity 4, wifi 8/16, screen 32, shutdown 64, scan-always 128, bluetooth 256). */
public interface EventListener {
    /** The action bits this listener wants. */
    long getAction();

    void dispatchAction(JSONObject extras, long action);
}
