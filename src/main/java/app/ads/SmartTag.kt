/*
 * Repeatable class and property annotation, discarded after compilation.
 */
package app.ads

/** 可重复的源码级标注。 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.PROPERTY
    ]
)
@Repeatable
annotation class SmartTag
