package app.ads

/**
 * Maintains an item position.
 */
interface ItemPositionable {
  /**
   * Mutable, so implementations must accept reassignment of the position.
   */
  var itemPosition: Int
}
