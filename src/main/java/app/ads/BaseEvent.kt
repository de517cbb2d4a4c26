/*
 * Carries an integer code plus an optional Bundle of extras that is created lazily the first time
 * a value is written or extras is read. Each put method stores one value under a non-empty key and
 * returns this, so calls can be chained. put, putObject and putValue choose the typed put by the
 * value's runtime type.
 */
package app.ads

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable

abstract class BaseEvent(var code: Int) {
    /**
     * Stays null until the first put, the first read of extras, or setExtras; toString prints it
     * as it is.
     */
    var bundle: Bundle? = null

    val extras: Bundle?
        get() {
            ensureExtras()
            return bundle
        }

    /**
     * Replaces the whole bundle, so values from earlier puts are dropped.
     */
    fun setExtras(extras: Bundle) {
        bundle = extras
    }

    fun ensureExtras() {
        if (null == bundle) {
            bundle = Bundle()
        }
    }

    fun putInt(key: String, value: Int): BaseEvent {
        ensureExtras()
        // An empty key skips the value, but ensureExtras has already created the bundle.
        if (!TextUtils.isEmpty(key)) {
            bundle?.putInt(key, value)
        }
        return this
    }

    fun putParcelable(key: String, value: Parcelable): BaseEvent {
        ensureExtras()
        if (!TextUtils.isEmpty(key)) {
            bundle?.putParcelable(key, value)
        }
        return this
    }

    fun putSerializable(key: String, value: Serializable): BaseEvent {
        ensureExtras()
        if (!TextUtils.isEmpty(key)) {
            bundle?.putSerializable(key, value)
        }
        return this
    }

    fun putString(key: String, value: String): BaseEvent {
        ensureExtras()
        if (!TextUtils.isEmpty(key)) {
            bundle?.putString(key, value)
        }
        return this
    }

    fun putBoolean(key: String, value: Boolean): BaseEvent {
        ensureExtras()
        if (!TextUtils.isEmpty(key)) {
            bundle?.putBoolean(key, value)
        }
        return this
    }

    /**
     * Puts an Int, Boolean, String, Parcelable or Serializable by its runtime type; a value of any
     * other type is skipped. Beans go in as Serializable and are read back with getSerializable.
     */
    fun put(key: String, value: Any?): BaseEvent {
        // Branch order matters: boxed Int, Boolean and String are also Serializable, so they must
        // be matched first. A value that is both Parcelable and Serializable goes in as
        // Parcelable. Null and any other type are skipped without creating the bundle.
        when (value) {
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
        }
        return this
    }

    fun putObject(key: String, value: Any?): BaseEvent = put(key, value)

    fun putValue(key: String, value: Any?): BaseEvent = put(key, value)

    override fun toString(): String {
        return "BaseEvent{" +
                "code=" + code +
                ", data=" + bundle +
                '}'
    }
}
