/*
 * Declares a runtime-retained class annotation whose JVM getters carry one-letter names; each
 * property defaults to an empty string or array, except kind, which defaults to 1.
 */
package app.ads

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@SinceKotlin("1.3")
annotation class ClassMetadata(
    @get:JvmName("c")
    val className: String = "",

    @get:JvmName("f")
    val fileName: String = "",

    @get:JvmName("i")
    val versionArray: IntArray = [],

    @get:JvmName("l")
    val bytecodeVersion: IntArray = [],

    @get:JvmName("m")
    val packageName: String = "",

    @get:JvmName("n")
    val d1: Array<String> = [],

    @get:JvmName("s")
    val d2: Array<String> = [],

    @get:JvmName("v")
    val kind: Int = 1
)
