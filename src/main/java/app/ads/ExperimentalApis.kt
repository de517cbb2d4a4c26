/*
 * Declares three empty functions, each marked with the Kotlin version it is available since.
 */
package app.ads

@SinceKotlin("1.1")
fun firstStableApi() {}

@SinceKotlin("1.4")
fun experimentalApi() {}

@SinceKotlin("1.1")
fun secondStableApi() {}
