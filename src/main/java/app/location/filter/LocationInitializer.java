/*
 * Declares a single init step that reports success as a boolean.
 */
package app.location.filter;

public interface LocationInitializer {
    boolean init();
}
