// Stand-in for NewbieGuide's OnLayoutInflatedListener (com.app.hubert.guide.listener): fills a guide page's views.
package com.app.hubert.guide.listener

import android.view.View
import com.app.hubert.guide.core.Controller

fun interface OnLayoutInflatedListener {
    fun onLayoutInflated(view: View, controller: Controller)
}
