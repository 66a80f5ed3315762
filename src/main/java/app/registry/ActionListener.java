/*
 * Subscriber whose getAction bit mask selects which events LocationListenerRegistry delivers to
 * onAction.
 */
package app.registry;

public interface ActionListener {
    long getAction();

    void onAction(int param);
}
