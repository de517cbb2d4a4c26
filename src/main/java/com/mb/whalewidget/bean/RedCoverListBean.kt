/*
 * Extends ArrayList, so a top-level JSON array parses straight into it, one item per cover.
 */
package com.mb.whalewidget.bean

/** The red-packet covers (server "getRedPacketList"). */
class RedCoverListBean : ArrayList<RedCoverListBean.RedCoverListBeanItem>() {
    data class RedCoverListBeanItem(
        val id: Int = 0,
        val name: String = "",
        val coverUrl: String = "",
        val previewUrl: String = "",
    )
}
