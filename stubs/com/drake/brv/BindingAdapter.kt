// Stand-in for BRV's BindingAdapter (com.drake.brv): a RecyclerView adapter binding models to item layouts.
package com.drake.brv

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Each model's class picks an item layout (addType); the layout id is the view type. Data-binding
 * layouts get the model as their variable [modelId]; other layouts are plain views. Headers are
 * models shown ahead of [models] and are typed the same way.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    companion object {
        /** Variable id the item layouts bind their model to: the app's BR.m. */
        var modelId = 1

        /** Taps on one item closer together than this (ms) count once. */
        var clickThrottle = 500L
    }

    /** The list this adapter is attached to. */
    var rv: RecyclerView? = null

    /** Layout chooser per model class. */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()

    /** Layout chooser per interface a model may implement. */
    val interfacePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()
    private val checkedPositions = mutableSetOf<Int>()
    private var lastClickTime = Long.MIN_VALUE / 2

    private val headers = ArrayList<Any?>()
    private var modelList: ArrayList<Any?>? = null

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) = addType<M> { layout }

    inline fun <reified M : Any> addType(noinline block: Any.(Int) -> Int) {
        val type = M::class.javaObjectType
        if (type.isInterface) interfacePool[type] = block else typePool[type] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Click listeners on the views with these ids in every item; the block gets the clicked id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** Changes the checked state of one item and reports it to [onChecked]. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checked == position in checkedPositions) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedPositions.size == itemCount)
    }

    /** The list models; a set list that is not an ArrayList is copied into one. */
    var models: List<Any?>?
        get() = modelList
        set(value) {
            modelList = when (value) {
                null -> null
                is ArrayList<*> -> @Suppress("UNCHECKED_CAST") (value as ArrayList<Any?>)
                else -> ArrayList(value)
            }
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    /** The list models, created empty when there are none. */
    val mutable: ArrayList<Any?>
        get() = modelList ?: ArrayList<Any?>().also { modelList = it }

    val modelCount: Int get() = modelList?.size ?: 0

    val headerCount: Int get() = headers.size

    /** Appends models after the current ones. */
    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val start = itemCount
        mutable.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Inserts a header at [index] among the headers (-1: after the last one). */
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val position = if (index == -1 || index > headers.size) headers.size else index
        headers.add(position, model)
        if (animation) notifyItemInserted(position) else notifyDataSetChanged()
    }

    fun clearHeader(animation: Boolean = false) {
        val count = headers.size
        if (count == 0) return
        headers.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < headers.size) headers[position] else modelList!![position - headers.size]) as M

    override fun getItemCount(): Int = headers.size + modelCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position) ?: throw IllegalStateException("Null model at $position")
        val type = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item layout for ${model.javaClass.name}: call addType first")
        return model.type(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val tag = view.tag
        val binding: ViewDataBinding? =
            if (tag is String && tag.startsWith("layout")) DataBindingUtil.bind(view) else null
        val holder = BindingViewHolder(view, binding)
        clickListeners.forEach { (id, block) ->
            view.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= clickThrottle) {
                    lastClickTime = now
                    holder.block(id)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View, val viewBinding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {

        private var model: Any? = null

        val adapter: BindingAdapter get() = this@BindingAdapter

        /** Position among the models, headers not counted. */
        val modelPosition: Int get() = layoutPosition - headers.size

        internal fun bind(model: Any?) {
            this.model = model
            viewBinding?.apply {
                setVariable(modelId, model)
                executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The item's view with this id; null when the layout has none, as findViewById gives it. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id) as V
    }
}
