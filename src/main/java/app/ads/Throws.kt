package app.ads

import kotlin.reflect.KClass

/**
 * Pseudo annotation that specifies exceptions that can be thrown from a method.
 *
 * @property exceptionClasses The Throwable types that can be thrown from the annotated method.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
internal annotation class Throws(
    vararg val exceptionClasses: KClass<out Throwable>
)
