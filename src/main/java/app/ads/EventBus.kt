package app.ads

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One LiveData channel per event name. An observer gets only the values set after it started
 * observing, so an old event (a finished payment, a closed page) is not replayed to a new screen.
 */
class EventChannel<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }

    /** Sets the value at once on the main thread, or posts it there from any other thread. */
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun send(value: T) = post(value)
}

/**
 * The LiveData event bus, keyed by event name. All the accessor names below reach the same channel
 * for a name; the forms without a type argument carry Any.
 */
object EventBus {
    private val channels = HashMap<String, EventChannel<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    @JvmStatic
    fun <T> with(key: String): EventChannel<T> = channels.getOrPut(key) { EventChannel() } as EventChannel<T>

    @JvmName("withAny") fun with(key: String): EventChannel<Any> = with<Any>(key)
    fun <T> get(key: String): EventChannel<T> = with<T>(key)
    @JvmName("getAny") fun get(key: String): EventChannel<Any> = with<Any>(key)
    fun <T> key(key: String): EventChannel<T> = with<T>(key)
    @JvmName("keyAny") fun key(key: String): EventChannel<Any> = with<Any>(key)
    fun <T> of(key: String): EventChannel<T> = with<T>(key)
    fun <T> getEventKey(key: String): EventChannel<T> = with<T>(key)
    fun channel(key: String): EventChannel<Any> = with<Any>(key)
    fun getKey(key: String): EventChannel<Any> = with<Any>(key)
    fun getLiveData(key: String): EventChannel<Any> = with<Any>(key)
    fun getEventBus(key: String): EventChannel<Any> = with<Any>(key)
    fun getEvents(): EventKey = EventKey

    /** The same channels, for callers that write EventBus.EventKey.with(...) or getEvents().eventOf(...). */
    object EventKey {
        fun <T> with(key: String): EventChannel<T> = EventBus.with<T>(key)
        @JvmName("withAny") fun with(key: String): EventChannel<Any> = EventBus.with<Any>(key)
        fun <T> getEvent(key: String): EventChannel<T> = EventBus.with<T>(key)
        fun <T> eventOf(key: String): EventChannel<T> = EventBus.with<T>(key)
    }
}
