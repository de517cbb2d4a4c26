/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.ads;

public interface Marker {
}
