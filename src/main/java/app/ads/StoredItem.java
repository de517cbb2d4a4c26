package app.ads;

/** One entry of a list the ad config sync hands over; no field of it is read. */
public class StoredItem {
}
