package app.lifecycle;

/**
 * What ServiceLifecycleAdapter runs when its database is opened or created: clears out stale rows.
 */
public interface Cleaner {
    void clean();
}
