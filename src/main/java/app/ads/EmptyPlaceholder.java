/*
 * Declares an empty class with no fields or methods.
 */
package app.ads;

@SuppressWarnings("unused")
public class EmptyPlaceholder {
}
