/*
 * Retries HmsLocator.startRequest whenever registry action 32 arrives while its owner is active,
 * so a request skipped earlier can start later.
 */
package app.gpsloc;

import app.registry.ActionListener;

public final class HmsTriggerListener implements ActionListener {
    public final GpsLocationHandler.HmsLocator owner;

    public HmsTriggerListener(GpsLocationHandler.HmsLocator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(int action) {
        if (owner.active) {
            owner.startRequest();
        }
    }

    @Override
    public final long getAction() {
        return 32L;
    }
}
