/*
 * Joins EventSource and EventSink into one type without adding methods.
 */
package app.ads;

public interface AdEventSource extends EventSource, EventSink {
}
