package app.update;

import cloud.torranor.CloudUpdater;

/**
 * The process's one cloud-config updater, made by the engine thread unless it runs offline.
 */
public final class UpdaterHolder {
    public static volatile CloudUpdater updater;

    private UpdaterHolder() {
    }
}
