/*
 * Stores and reads app settings in the MMKV instance returned by MMKVUtil.getMmkv(), fetching that
 * instance again on every call. Primitive values, strings and byte arrays go through putValue.
 * Arbitrary objects are turned into JSON text by JsonUtils2 and read back with Gson. Parcelables
 * and string sets are encoded directly.
 */
package app.ads

import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mb.router.utils.MMKVUtil


/**
 * The app's key-value store over MMKVUtil.getMmkv(); callers write MmkvStore.put / putObject /
 * getX.
 */
object MmkvStore {
    fun put(key: String, o: Any?) = putValue(key, o)

    fun putString(key: String, value: String?) = putValue(key, value)

    fun putInt(key: String, value: Int) = putValue(key, value)

    fun putObject(key: String, data: Any?) = putJson(key, data)

    /**
     * Dispatches on the runtime type so the matching typed encode overload is called; null and any
     * type not listed here, such as a Short or a Set, write nothing and leave the old value in
     * place.
     */
    fun putValue(key: String, o: Any?) {
        when (o) {
            is String -> {
                MMKVUtil.getMmkv().encode(key, o)
            }

            is Float -> {
                MMKVUtil.getMmkv().encode(key, o)
            }

            is Boolean -> {
                MMKVUtil.getMmkv().encode(key, o)
            }

            is Int -> {
                MMKVUtil.getMmkv().encode(key, o)
            }

            is Long -> {
                MMKVUtil.getMmkv().encode(key, o)
            }

            is Double -> {
                MMKVUtil.getMmkv().encode(key, o)
            }

            is ByteArray -> {
                MMKVUtil.getMmkv().encode(key, o)
            }

        }
    }

    fun putStringSet(key: String, set: MutableSet<String>?) {
        // A null set stores nothing, so any earlier value under the key remains.
        set ?: return
        MMKVUtil.getMmkv().encode(key, set)
    }

    fun getBoolean(key: String): Boolean {
        return MMKVUtil.getMmkv().decodeBool(key)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return MMKVUtil.getMmkv().decodeInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return MMKVUtil.getMmkv().decodeLong(key, defaultValue)
    }

    fun getString(key: String): String? {
        return MMKVUtil.getMmkv().decodeString(key)
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return MMKVUtil.getMmkv().decodeParcelable(key, tClass)
    }

    inline fun <reified T : Parcelable> getParcelableReified(key: String): T? {
        return getParcelable(key, T::class.java)
    }

    inline fun <reified T> getObject(key: String): T? {
        // A missing key and a stored empty string both yield null, which also covers the empty
        // string putJson writes when serialization gives null.
        val string = MMKVUtil.getMmkv().getString(key, null)
        if (string.isNullOrEmpty()) {
            return null
        }
        val sGson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
        val fromJson1 = getString(key)

        // The anonymous TypeToken subclass keeps the reified T with its generic arguments, so a
        // List<Item> is rebuilt with Item elements rather than plain maps.
        val type = object : TypeToken<T>() {}.type
        return sGson.fromJson(fromJson1, type)
    }

    fun putJson(key: String, data: Any?) {
        // When JsonUtils2 returns null, an empty string is stored so the key still exists, and
        // getObject then reads it back as null.
        putValue(key, JsonUtils2.toJson(data) ?: "")
    }

    fun <T : Parcelable> putParcelable(key: String, t: T?) {
        putParcelableIfNotNull(key, t)
    }

    fun <T : Parcelable> putParcelableIfNotNull(key: String, t: T?) {
        t ?: return
        MMKVUtil.getMmkv().encode(key, t)
    }

    inline fun <reified T> String.fromJsonWithFormat(
        dateFormat: String = "yyyy-MM-dd HH:mm:ss",
        isLenient: Boolean = false
    ): T? {
        val gson = GsonBuilder()
            .setDateFormat(dateFormat)
            .apply {
                // Lenient mode lets Gson accept loosely formed JSON such as unquoted names.
                if (isLenient) setLenient()
            }
            .create()
        return gson.fromJson(
            this,
            object : TypeToken<T>() {}.type
        )
    }

    fun remove(key: String) {
        // Does nothing when the store is null or the key is absent.
        if (MMKVUtil.getMmkv()?.containsKey(key) ?: return) {
            MMKVUtil.getMmkv()?.removeValueForKey(key)
        }
    }

    fun clearAll2() {
        MMKVUtil.getMmkv()?.clearAll()
    }
}
