package app.ads

/** Null-safe text helpers. */
object StringUtils {
    /** text[start, end) with the bounds clamped to the text; null gives "". */
    fun substring(text: String?, start: Int, end: Int): String {
        text ?: return ""
        val from = start.coerceIn(0, text.length)
        return text.substring(from, end.coerceIn(from, text.length))
    }
}
