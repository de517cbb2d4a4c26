/*
 * An empty interface that declares no methods for its implementors.
 */
package app.ads;

public interface Marker2
{
}
