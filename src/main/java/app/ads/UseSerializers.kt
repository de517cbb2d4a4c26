/*
 * Declares a file-level annotation listing serializer classes; binary retention keeps it in
 * compiled output but not visible to runtime reflection.
 */
package app.ads

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FILE)
public annotation class UseSerializers(
    public vararg val serializerClasses: KClass<out KSerializer<*>>
)
