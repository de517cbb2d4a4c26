package app.ads

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * Points the annotated class, property or type to a custom serializer.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class SerializableWith(val with: KClass<out KSerializer<*>> = KSerializer::class)
