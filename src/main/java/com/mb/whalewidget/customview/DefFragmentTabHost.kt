package com.mb.whalewidget.customview

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentTabHost

/** The bottom-navigation tab host of MainActivity: a FragmentTabHost showing one fragment per tab. */
@Suppress("DEPRECATION")
class DefFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FragmentTabHost(context, attrs)
