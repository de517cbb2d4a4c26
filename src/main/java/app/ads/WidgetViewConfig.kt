/*
 * Holds process-wide widget view settings in a singleton: view ids, four (View, Any?) handlers for
 * bind, update, click and reset, a WidgetCallback, three layout resource ids and an enabled flag.
 * Each handler and the id array have a JvmStatic set method taking a non-null value and an assign
 * method that also accepts null to clear it. Nothing here invokes the handlers; getters return
 * whatever was last stored, or null before any assignment.
 */
package app.ads

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object WidgetViewConfig {

    /**
     * Java can call this with ids as separate arguments; the resulting array replaces the current
     * ids.
     */
    @JvmStatic
    fun setViewIds(@IdRes vararg ids: Int) {
        this.viewIds= ids
    }

    fun assignViewIds(array: IntArray?){
        viewIds = array
    }

    fun getViewIds(): IntArray? {
        return viewIds
    }

    fun getBindBlock(): ((View, Any?) -> Unit)?{
        return bindBlock
    }

    @JvmStatic
    fun setBindBlock(block: (View, Any?) -> Unit) {
        this.bindBlock = block
    }


    fun assignBindBlock(block: ((View, Any?) -> Unit)?){
        bindBlock = block
    }


    fun getUpdateBlock(): ((View, Any?) -> Unit)? {
        return updateBlock
    }

    @JvmStatic
    fun setUpdateBlock(block: (View, Any?) -> Unit) {
        this.updateBlock = block
    }

    fun assignUpdateBlock(block: ((View, Any?) -> Unit)?) {
        updateBlock = block
    }


    fun getClickBlock(): ((View, Any?) -> Unit)? {
        return this.clickBlock
    }

    @JvmStatic
    fun setClickBlock(block: (View, Any?) -> Unit) {
        this.clickBlock = block
    }

    fun assignClickBlock(block: ((View, Any?) -> Unit)?) {
        this.clickBlock = block
    }


    fun getResetBlock(): ((View, Any?) -> Unit)? {
        return this.resetBlock
    }

    @JvmStatic
    fun setResetBlock(block: (View, Any?) -> Unit) {
        this.resetBlock = block
    }

    fun assignResetBlock(block: ((View, Any?) -> Unit)?) {
        this.resetBlock = block
    }


    private var viewIds: IntArray? = null

    private var bindBlock: ((View, Any?) -> Unit)? = null

    private var updateBlock: ((View, Any?) -> Unit)? = null

    private var clickBlock: ((View, Any?) -> Unit)? = null

    private var resetBlock: ((View, Any?) -> Unit)? = null

    @JvmStatic
    var callback: WidgetCallback? = null

    /**
     * Each layout id stays -1 until assigned.
     */
    @LayoutRes
    @JvmStatic
    var defaultLayoutRes: Int = -1

    @LayoutRes
    @JvmStatic
    var compactLayoutRes: Int = -1

    @LayoutRes
    @JvmStatic
    var wideLayoutRes: Int = -1

    var enabled = true

}

/** Receives the config's state changes; set through [WidgetViewConfig.callback]. */
interface WidgetCallback
