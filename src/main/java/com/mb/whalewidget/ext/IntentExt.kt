package com.mb.whalewidget.ext

import android.app.Activity

/** A launch extra of this screen, read when first used; null when the intent has none. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.intent(key: String): Lazy<T?> = lazy { intent.extras?.get(key) as T? }
