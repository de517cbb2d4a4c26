package app.ads

/**
 * Marker annotation for type usages, kept in source only.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeUseMarker
