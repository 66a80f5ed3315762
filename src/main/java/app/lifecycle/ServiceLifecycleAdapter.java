/*
 * Adapts database lifecycle callbacks to a Cleaner: opening or creating the database both call
 * delegate.clean(), while an upgrade does nothing.
 */
package app.lifecycle;

import app.db2.DbCallback;

public final class ServiceLifecycleAdapter implements DbCallback {
    public final Cleaner delegate;

    public ServiceLifecycleAdapter(Cleaner delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onUpgrade() {
        // no-op
    }

    @Override
    public final void onOpen() {
        delegate.clean();
    }

    @Override
    public final void onCreate() {
        delegate.clean();
    }
}
