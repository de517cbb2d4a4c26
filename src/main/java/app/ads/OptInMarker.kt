/*
 * Declares an interface tagged with two empty annotations and extending an empty base interface.
 */
package app.ads

@SinceKotlin("1.3")
@ApiMarker
@ExperimentalMarker
public interface OptInMarker : OptInBase

annotation class ApiMarker

annotation class ExperimentalMarker

interface OptInBase
