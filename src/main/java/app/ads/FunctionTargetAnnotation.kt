/*
 * Declares a marker annotation for functions, properties and their accessors, stored in compiled
 * binaries but not visible at runtime.
 */
package app.ads

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
public annotation class FunctionTargetAnnotation
