package app.ads

import android.util.SparseArray

/**
 * What a base activity or fragment binds: the layout to inflate (null: inflate the binding type
 * named in the subclass's generics), the variable id that receives the view model, and extra
 * variables set after it.
 */
class LayoutConfig(
    val layoutId: Int? = null,
    val vmVariableId: Int? = null,
    val bindingParams: SparseArray<Any>? = null
)
