/*
 * Byte counts for small, medium and large buffers: 512, 4096 and 8192.
 */
package app.ads

object BufferSizes {
    const val SMALL_BUFFER_SIZE = 0x200

    const val MEDIUM_BUFFER_SIZE = 0x1000

    const val LARGE_BUFFER_SIZE = 0x2000 // 8 KB
}
