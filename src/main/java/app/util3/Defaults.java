/*
 * Exposes one shared DefaultsImpl as the DEFAULT constant.
 */
package app.util3;

public interface Defaults {
    DefaultsImpl DEFAULT = new DefaultsImpl();
}
