/*
 * Declares three argument-free hooks, for create, open and upgrade events.
 */
package app.db2;

public interface DbCallback {
    void onCreate();

    void onOpen();

    void onUpgrade();
}
