// Stand-in for NewbieGuide's OnPageChangedListener (com.app.hubert.guide.listener): told which guide page shows.
package com.app.hubert.guide.listener

fun interface OnPageChangedListener {
    fun onPageChanged(page: Int)
}
