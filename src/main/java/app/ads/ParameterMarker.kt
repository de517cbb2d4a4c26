package app.ads

/**
 * Marker annotation for value parameters, kept in class files.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
annotation class ParameterMarker
