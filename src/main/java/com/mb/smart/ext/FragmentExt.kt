/*
 * Small helpers: an adapter built from a fragment list, and a lazily read, type-checked intent
 * extra with a fallback.
 */
package com.mb.smart.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.FragmentListPagerAdapter

fun FragmentActivity.createFragmentPagerAdapter(fragments: List<Fragment>) = FragmentListPagerAdapter(supportFragmentManager, fragments)

inline fun <reified T> Activity.lazyIntentExtra(key: String, crossinline defaultValue: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        val value = intent?.extras?.get(key)
        // A missing extra, a missing intent, or a value of a different type returns
        // defaultValue().
        if (value !is T) defaultValue() else value
    }
}
