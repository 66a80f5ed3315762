/*
 * Callback for one cloud key: onPresent or onMissing runs depending on whether a config update
 * contains key.
 */
package cloud.torranor;

public abstract class CloudKeyHandler {
    public final String key;

    public CloudKeyHandler(String key) {
        this.key = key;
    }

    public abstract void onMissing();

    public abstract void onPresent();
}
