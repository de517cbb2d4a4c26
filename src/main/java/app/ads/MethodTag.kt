/*
 * Function and property annotation kept in class files but invisible to reflection.
 */
package app.ads

/** 保留在字节码中的函数/属性标注。 */
@Retention(AnnotationRetention.BINARY)
@Target(
    allowedTargets = [
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY
    ]
)
annotation class MethodTag
