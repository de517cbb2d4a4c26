/*
 * Implements the banner adapter's item click callback with an empty body, so reported taps trigger
 * nothing.
 */
package com.mb.whalewidget.ui.fragment.home

import android.view.View
import com.mb.whalewidget.adapter.WebBannerAdapter

class BannerItemClickListener : WebBannerAdapter.OnItemClickListener {
    override fun onItemClick(bannerView: View?, position: Int) {
    }
}
