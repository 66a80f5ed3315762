/*
 * Declares a methodless interface whose type parameter is bounded by Throwable.
 */
package app.util3;

public interface ThrowingCallback<T extends Throwable> {
}
