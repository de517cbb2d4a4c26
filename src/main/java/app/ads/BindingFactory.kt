/*
 * Uses reflection to read the generic type arguments that a screen class passes to its direct
 * superclass. It uses them to inflate the screen's data binding and to pick its view model class.
 * createDataBinding goes through inflateBinding, getViewModelClass goes through
 * findViewModelClass, and both rely on getGenericClass.
 */
package app.ads

import android.view.LayoutInflater

import androidx.databinding.ViewDataBinding

import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseFragment
import com.obleria.baseframe.base.BaseViewModel
import com.obleria.baseframe.vm.GenericViewModel

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

fun <T> inflateBinding(clazz: Class<*>, inflater: LayoutInflater): T {
    var binding: Any? = null
    val findGenericClass = clazz.getGenericClass(ViewDataBinding::class.java)
    // If there is no match, or the match is the bare ViewDataBinding, binding stays null and the
    // result is null.
    if (findGenericClass != null && findGenericClass != ViewDataBinding::class.java) {
        try {
            // Calls the binding class's static inflate(LayoutInflater), hence the null receiver;
            // reflective failures are rethrown as RuntimeException.
            val method = findGenericClass.getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, inflater)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }
    return binding as T
}

fun Class<*>.getGenericClass(filterClass: Class<*>): Class<*>? {
    // Only the direct superclass is read. A non-generic superclass gives null, and the first type
    // argument assignable to filterClass wins.
    val type = genericSuperclass as? ParameterizedType ?: return null
    for (actualTypeArgument in type.actualTypeArguments) {
        val type1 = actualTypeArgument as Class<*>
        if (filterClass.isAssignableFrom(type1)) {
            return type1
        }
    }
    return null
}

fun <T> findViewModelClass(clazz: Class<*>, stopClass: Class<*>): Class<T>? {
    val findGenericClass = clazz.getGenericClass(stopClass) ?: return null
    // A bare BaseViewModel argument is swapped for GenericViewModel.
    return if (findGenericClass == BaseViewModel::class.java) {
        GenericViewModel::class.java as Class<T>
    } else findGenericClass as Class<T>

}

fun <T> BaseActivity<*, *>.createDataBinding(inflater: LayoutInflater): T? {
    return inflateBinding(this::class.java, inflater)
}

fun <T> BaseFragment<*, *>.createDataBinding(inflater: LayoutInflater): T? {
    return inflateBinding(this::class.java, inflater)
}

fun <T> BaseActivity<*, *>.getViewModelClass(): Class<T>? {
    return findViewModelClass(this::class.java, BaseViewModel::class.java)
}

fun <T> BaseFragment<*, *>.getViewModelClass(): Class<T>? {
    return findViewModelClass(this::class.java, BaseViewModel::class.java)
}
