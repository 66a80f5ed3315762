/*
 * Lets a Wi-Fi scanner's action listener post the scanner's connected-MAC refresh to its scheduler
 * as a Runnable.
 */
package location;

/**
 * <p>Runnable接口使用调用外部类实现</p>
 */
public final class ScanRunnable implements Runnable {

    public final WifiScanner.ActionListener owner;

    @SuppressWarnings(value = {"WeakerAccess", "RedundantSuppression"})
    public ScanRunnable(WifiScanner.ActionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WifiScanner.updateMac(owner.outer);
    }

}
