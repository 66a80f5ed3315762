/*
 * Implements Defaults with no members; its instance serves as Defaults.DEFAULT.
 */
package app.util3;

public final class DefaultsImpl implements Defaults {
}
