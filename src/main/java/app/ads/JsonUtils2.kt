package app.ads

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * The app's Gson helper. Dates use the same "yyyy-MM-dd HH:mm:ss" pattern as the stored JSON.
 */
object JsonUtils2 {
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    /** Null or empty JSON gives null. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)

    /** For generic types, e.g. a TypeToken's type for List<X>. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson<T>(json, type)

    /**
     * A JSON object's members by name, or null where json is no object. A nested value's
     * toString() gives its JSON again, so it can be parsed in turn.
     */
    @JvmStatic
    fun parseMap(json: String?): MutableMap<String, JsonElement>? = try {
        JsonParser.parseString(json ?: "").takeIf { it.isJsonObject }?.asJsonObject?.asMap()
    } catch (e: RuntimeException) {
        null
    }
}
