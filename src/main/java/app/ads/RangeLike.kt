package app.ads

/**
 * Marker interface.
 */
interface RangeLike : Marker
