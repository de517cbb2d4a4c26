package app.ads

import com.mb.whalewidget.R

/** The phrase lists the "where is true love" (25007) and love-divination (25032/25033) widgets draw from. */
object TextPhrases {
    fun timePhrases(): List<String> = listOf("明天早上", "周末午后", "下雨的傍晚", "某个深夜", "春天的清晨", "下班路上")

    fun placePhrases(): List<String> = listOf("在咖啡店", "在图书馆", "在地铁站", "在海边", "在公园长椅", "在街角书店")

    fun whatPhrases(): List<String> = listOf("一起看电影", "分享一把伞", "聊到天亮", "吃一顿火锅", "散一次步", "拍一张合照")

    fun loveMessages(): List<String> = listOf("TA 很在乎你", "TA 正在想你", "勇敢一点会有好结果", "再等等，缘分就快到了", "今天适合表白", "TA 喜欢你的笑")

    /** The frames of the splash guide's loading animation (GuideLayoutAction). */
    fun getFrames(): IntArray = intArrayOf(
        R.mipmap.icon_guide_page1, R.mipmap.icon_guide_page2, R.mipmap.icon_guide_page3, R.mipmap.icon_guide_page4,
        R.mipmap.icon_guide_page5, R.mipmap.icon_guide_page6, R.mipmap.icon_guide_page7, R.mipmap.icon_guide_page8,
        R.mipmap.icon_guide_page9, R.mipmap.icon_guide_page10,
    )
}
