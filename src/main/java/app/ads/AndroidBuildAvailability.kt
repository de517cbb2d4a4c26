/*
 * Reports once, at class load, whether android.os.Build can be loaded by reflection.
 */
package app.ads

@JvmField
public val IS_AVAILABLE: Boolean =
    runCatching { Class.forName("android.os.Build") }
        .map { true }
        .getOrDefault(false)

public fun isAvailable(): Boolean = IS_AVAILABLE
