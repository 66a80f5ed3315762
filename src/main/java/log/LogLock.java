package log;

/**
 * Debug log level of the GNSS algorithm output; the class is also the lock log blocks hold.
 */
public final class LogLock {
    public static volatile int level;

    private LogLock() {
    }
}
