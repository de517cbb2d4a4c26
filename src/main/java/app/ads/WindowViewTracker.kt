package app.ads

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * The lifecycle of a window a service adds over other apps: created with the service, running
 * once the window is shown, destroyed with the service. The window's views and coroutines
 * (lifecycleScope) follow it.
 */
class WindowViewTracker : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    fun handleCreate() = registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

    fun handleStart() = registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

    fun handleDestroy() = registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

    /** The window's root view, so its views find this lifecycle. */
    fun attach(view: View) = view.setViewTreeLifecycleOwner(this)
}
