/*
 * Global switches: an enabled flag, off by default, and an optional NameProvider.
 */
package app.settings;

public final class Config {

    public static boolean enabled = false;

    public static NameProvider nameProvider = null;
}
