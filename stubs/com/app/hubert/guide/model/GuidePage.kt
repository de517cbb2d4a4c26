// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model): one page of a guide, a layout over the screen.
package com.app.hubert.guide.model

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.app.hubert.guide.listener.OnLayoutInflatedListener

class GuidePage {
    companion object {
        @JvmStatic
        fun newInstance() = GuidePage()
    }

    internal val highLights = mutableListOf<View>()
    internal var cancelableEverywhere = true
    @LayoutRes
    internal var layout = 0
    @ColorInt
    internal var background = 0xB0000000.toInt()
    internal var inflatedListener: OnLayoutInflatedListener? = null

    /** Leaves this view uncovered by the page's background. */
    fun addHighLight(view: View) = apply { highLights.add(view) }

    /** Whether a tap anywhere on the page moves to the next page (or ends the guide). */
    fun setEverywhereCancelable(cancelable: Boolean) = apply { cancelableEverywhere = cancelable }

    fun setLayoutRes(@LayoutRes layoutRes: Int) = apply { layout = layoutRes }

    fun setBackgroundColor(@ColorInt color: Int) = apply { background = color }

    fun setOnLayoutInflatedListener(listener: OnLayoutInflatedListener) = apply { inflatedListener = listener }
}
