/*
 * Inflates every layout the data-binding mapper lists, under the app theme, and checks that each
 * one yields its generated BindingImpl class with every view and nested-binding field set.
 */
package com.mb.whalewidget

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyLayoutOfTheAppMapperInflatesToItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_WhaleWidget)
        val parent = FrameLayout(context)
        for ((tag, layoutId) in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys) {
            // Tags look like layout/activity_main_0; stripping gives activity_main, from which the
            // expected class name ActivityMainBindingImpl is built below.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            // activity_edit declares its fragment by name, which only an activity's inflater can create.
            if (name == "activity_edit") continue
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, parent, false)
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding?.javaClass?.simpleName)
            binding!!.executePendingBindings()
            // The view fields are declared on the generated abstract binding that BindingImpl
            // extends; a null field means the inflated layout lacks a view the binding expects.
            for (f in binding.javaClass.superclass.declaredFields) {
                if (View::class.java.isAssignableFrom(f.type) || ViewDataBinding::class.java.isAssignableFrom(f.type)) {
                    assertNotNull("$name.${f.name}", f.get(binding))
                }
            }
        }
    }
}
