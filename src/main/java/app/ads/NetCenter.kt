package app.ads

import com.obleria.baseframe.network.BaseNet

/** Keeps one instance of each API (BaseNet subclass) for the process. */
class NetCenter private constructor() {
    private val nets = HashMap<Class<*>, BaseNet<*>>()

    @Synchronized
    fun <N : BaseNet<*>> get(netClass: Class<N>): N = netClass.cast(nets.getOrPut(netClass) { netClass.newInstance() })

    companion object {
        @JvmField
        val instance = NetCenter()
    }
}
