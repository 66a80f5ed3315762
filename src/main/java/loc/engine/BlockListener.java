package loc.engine;

import app.location3.InitListener;

/**
 * The client side's init listener: once the engine thread has finished init it marks the
 * client's engine active and starts it; afterwards the engine reports events (e.g. a GNSS
 * reset) and state changes (e.g. "block") through it.
 */
public abstract class BlockListener implements InitListener {
    public final Engine engine;

    protected BlockListener(Engine engine) {
        this.engine = engine;
    }

    public abstract void onEvent(String event, long value);

    public abstract void onStateChanged(String key, int state);

    /** The client-side part started once the engine is ready. */
    public abstract static class Engine {
        public volatile boolean active;

        public abstract void start();
    }
}
