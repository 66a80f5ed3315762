/*
 * Declares an empty generic class with one type parameter.
 */
package app.util3;

public final class TypedBox<T> {
}
