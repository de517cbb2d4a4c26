/*
 * Holds one overall scale factor plus separate width and height factors, all mutable.
 */
package app.ads

class ScaleSize(
    var scale: Float,
    var scaleWidth: Float,
    var scaleHeight: Float
)
