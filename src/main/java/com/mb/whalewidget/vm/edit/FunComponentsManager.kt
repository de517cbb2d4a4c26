/*
 * Binds per-style content and tap behaviour onto an already inflated widget layout, with the
 * branch chosen by the numeric widget id passed to bindWidgetContent. Each branch looks up its
 * views by id and skips any view it does not find. It applies the given text colour and attaches
 * click handlers. A handler either draws a random entry through randomizeTexts, randomizeImage or
 * TextPhrases, or steps through an icon list from WidgetCatalog. Counters and indexes are locals
 * captured by those handlers, so they persist between taps on one bound view but start again at
 * zero each time the view is bound. The preLoad, isNote and typeStyle flags switch the same id
 * between an interactive setup and a static one.
 */
package com.mb.whalewidget.vm.edit

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.flowerStyle
import com.mb.whalewidget.dao.getLiveDayById
import com.mb.whalewidget.dao.sunStyle
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.edit.setMainBackground
import kotlin.random.Random
import app.ads.DateUtils3
import app.ads.TextPhrases
import app.ads.ViewUtils
import app.ads.WidgetCatalog

// 处理特定小部件组件的专用管理器

private fun randomizeTexts(which: Int, tvTime: TextView, tvPlace: TextView, tvWhat: TextView) {
    // 检查所有字段，如果是默认文字，则初始化一次
    if (tvTime.text == getAppString(R.string.taste_love_item2).toString()) tvTime.text = TextPhrases.timePhrases()[Random.nextInt(TextPhrases.timePhrases().size)]
    // All three placeholder checks run before the reroll, so one tap also fills any other field
    // that still shows the taste_love_item2 text. For example, tapping the time field while the
    // place field still shows the placeholder gives both a new place and a new time.
    if (tvPlace.text == getAppString(R.string.taste_love_item2).toString()) tvPlace.text = TextPhrases.placePhrases()[Random.nextInt(TextPhrases.placePhrases().size)]
    if (tvWhat.text == getAppString(R.string.taste_love_item2).toString()) tvWhat.text = TextPhrases.whatPhrases()[Random.nextInt(TextPhrases.whatPhrases().size)]

    // 点击哪个就刷新哪个部分 (1:time, 2:place, 3:what)
    when (which) {
        // A which of 1 maps to time and 2 to place. Any other value, including the 3 passed for
        // the what field, falls to else. Each phrase list must be non-empty, or Random.nextInt
        // throws IllegalArgumentException.
        1 -> { tvTime.text = TextPhrases.timePhrases()[Random.nextInt(TextPhrases.timePhrases().size)] }
        2 -> { tvPlace.text = TextPhrases.placePhrases()[Random.nextInt(TextPhrases.placePhrases().size)] }
        else -> { tvWhat.text = TextPhrases.whatPhrases()[Random.nextInt(TextPhrases.whatPhrases().size)] }
    }
}

/**
 * Swaps in a uniformly random entry from feel25011Icons, the list used by both the 25011 and 25012
 * branches, so the current icon can be drawn again.
 */
private fun randomizeImage(imageView: ImageView) {
    imageView.setImageResource(WidgetCatalog.feel25011Icons[Random.nextInt(WidgetCatalog.feel25011Icons.size)])
}

/**
 * 为特定小部件样式配置组件内容
 * @param context 上下文
 * @param widgetId 小部件ID
 * @param view 提供内容的布局视图
 * @param textColor 用于文字等配件的颜色
 */
fun bindWidgetContent(context: Context, insertId: Int, widgetId: Int, view: View, textColor: Int, bgColor: String, preLoad: Boolean? = false, isNote: Boolean? = false, typeStyle: Int? = 0) {

    // An id without a branch falls to the empty else and leaves the view as inflated.
    when (widgetId) {
        25006 -> {
            val period = DateUtils3.getPeriodOfDayShort()
            val imgFlowerShell: ImageView? = view.findViewById(R.id.img_flower_shell)
            imgFlowerShell?.let {
                // A period of 0 picks the morning image and 1 the noon image; any other value
                // gives the night image.
                it.setImageResource(when (period) {
                    0 -> R.mipmap.icon_widget_25006_morning
                    1 -> R.mipmap.icon_widget_25006_noon
                    else -> R.mipmap.icon_widget_25006_night
                })
                // The tap handler is attached only when preLoad is exactly false, so both true and
                // null leave the time-of-day image static.
                if (preLoad == false) {
                    ViewUtils.setClickListenerNoRepeat(it, 100L) {
                        imgFlowerShell.setImageResource(WidgetCatalog.icons25006[Random.nextInt(WidgetCatalog.icons25006.size)])
                    }
                }
            }
        }

        25007 -> {
            val tvName: TextView? = view.findViewById(R.id.tv_name)
            tvName?.let {
                // The stored sub1 for this id is shown when present. If there is no record, or
                // sub1 is null, the default name string is used instead.
                var entName = getLiveDayById(widgetId)?.sub1 ?: getAppString(R.string.taste_love_item1).toString()
                it.text = entName
                ViewUtils.setTextColor(it, textColor)
            }

            val tvTime: TextView? = view.findViewById(R.id.tv_time)
            val tvPlace: TextView? = view.findViewById(R.id.tv_place)
            val tvWhat: TextView? = view.findViewById(R.id.tv_what)

            // Handlers and colours are set only when all three fields exist, because each handler
            // passes all three to randomizeTexts.
            if (tvTime != null && tvPlace != null && tvWhat != null) {
                ViewUtils.setClickListenerNoRepeat(tvTime) { randomizeTexts(1, tvTime, tvPlace, tvWhat) }
                ViewUtils.setClickListenerNoRepeat(tvPlace) { randomizeTexts(2, tvTime, tvPlace, tvWhat) }
                ViewUtils.setClickListenerNoRepeat(tvWhat) { randomizeTexts(3, tvTime, tvPlace, tvWhat) }

                ViewUtils.setTextColor(tvTime,textColor)
                ViewUtils.setTextColor(tvPlace,textColor)
                ViewUtils.setTextColor(tvWhat,textColor)
            }
        }

        25011 -> {
            val tcClock: TextClock? = view.findViewById(R.id.tc_clock)
            // Only the clock colour is set here; the clock's own text is left to the TextClock.
            tcClock?.let { ViewUtils.setClockTextColor(it,textColor) }

            val imgFeelIcon: ImageView? = view.findViewById(R.id.iv_feel_1)
            imgFeelIcon?.let { ViewUtils.setClickListenerNoRepeat(it) { randomizeImage(imgFeelIcon) } }
        }

        25012 -> {
            val tvName: TextView? = view.findViewById(R.id.tv_name)
            tvName?.let {
                // Same name lookup as 25007, with the widget_250012_name string as the fallback.
                var entName = getLiveDayById(widgetId)?.sub1 ?: getAppString(R.string.widget_250012_name).toString()
                it.text = entName
                ViewUtils.setTextColor(it, textColor)
            }
            // Each of the five icons gets its own handler, so a tap rerolls only the icon that was
            // tapped.
            val imgFeelIcon_1: ImageView? = view.findViewById(R.id.iv_feel_1)
            imgFeelIcon_1?.let { ViewUtils.setClickListenerNoRepeat(it) { randomizeImage(imgFeelIcon_1) } }
            val imgFeelIcon_2: ImageView? = view.findViewById(R.id.iv_feel_2)
            imgFeelIcon_2?.let { ViewUtils.setClickListenerNoRepeat(it) { randomizeImage(imgFeelIcon_2) } }
            val imgFeelIcon_3: ImageView? = view.findViewById(R.id.iv_feel_3)
            imgFeelIcon_3?.let { ViewUtils.setClickListenerNoRepeat(it) { randomizeImage(imgFeelIcon_3) } }
            val imgFeelIcon_4: ImageView? = view.findViewById(R.id.iv_feel_4)
            imgFeelIcon_4?.let { ViewUtils.setClickListenerNoRepeat(it) { randomizeImage(imgFeelIcon_4) } }
            val imgFeelIcon_5: ImageView? = view.findViewById(R.id.iv_feel_5)
            imgFeelIcon_5?.let { ViewUtils.setClickListenerNoRepeat(it) { randomizeImage(imgFeelIcon_5) } }
        }

        25014 -> {
            val imgFlowerShell: ImageView? = view.findViewById(R.id.img_flower_shell)
            // The handler captures index, wraps it back to 0 once it reaches the list size, and
            // reads it before incrementing. With three icons, taps show entries 0, 1, 2, 0, so the
            // first tap shows entry 0.
            var index = 0
            imgFlowerShell?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                if (index >= WidgetCatalog.icons25014.size ){
                    index = 0
                }
                imgFlowerShell.setImageResource(WidgetCatalog.icons25014[index])
                index ++
            } }
        }

        25015 -> {
            val imgFlowerShell: ImageView? = view.findViewById(R.id.img_flower_shell)
            // Same read-then-advance cycle as 25014, over icons25015.
            var index = 0
            imgFlowerShell?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                if (index >= WidgetCatalog.icons25015.size ){
                    index = 0
                }
                imgFlowerShell.setImageResource(WidgetCatalog.icons25015[index])
                index ++
            } }
        }

        25016 -> {
            val imgFlowerShell: ImageView? = view.findViewById(R.id.img_flower_shell)
            // Same read-then-advance cycle as 25014, over icons25016.
            var index = 0
            imgFlowerShell?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                if (index >= WidgetCatalog.icons25016.size ){
                    index = 0
                }
                imgFlowerShell.setImageResource(WidgetCatalog.icons25016[index])
                index ++
            } }
        }

        25017 -> {
            val imgFlowerShell: ImageView? = view.findViewById(R.id.img_flower_shell)
            // Same read-then-advance cycle as 25014, over icons25017.
            var index = 0
            imgFlowerShell?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                if (index >= WidgetCatalog.icons25017.size ){
                    index = 0
                }
                imgFlowerShell.setImageResource(WidgetCatalog.icons25017[index])
                index ++
            } }
        }

        25021 -> {
            // isNote values of false and null both take this interactive branch; only true takes
            // the static note branch.
            if (isNote != true) {
                val imgFlowerSun: ImageView? = view.findViewById(R.id.img_flower_sun)
                var index = 0
                imgFlowerSun?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                    // Three fixed images cycle: close, lv1, lv2. The view is set to the close
                    // image right after the handler is attached, so the first tap shows close
                    // again before the cycle advances.
                    if (index >= 3 ){
                        index = 0
                    }

                    when (index) {
                        0 -> imgFlowerSun.setImageResource(R.mipmap.icon_widget_little_sun_close_style1)
                        1 -> imgFlowerSun.setImageResource(R.mipmap.icon_widget_little_sun_lv1_style1)
                        else -> imgFlowerSun.setImageResource(R.mipmap.icon_widget_little_sun_lv2_style1)
                    }
                    index ++
                } }
                imgFlowerSun?.setImageResource(R.mipmap.icon_widget_little_sun_close_style1)
            }else{
                // In note mode no handler is set. sunStyle() values 0 to 2 pick close styles 1 to
                // 3, and any other value picks style 4.
                var styleNum = sunStyle()
                var imgFlowerSun: ImageView? = view.findViewById(R.id.img_flower_sun)
                when (styleNum) {
                    0 -> imgFlowerSun?.setImageResource(R.mipmap.icon_widget_little_sun_close_style1)
                    1 -> imgFlowerSun?.setImageResource(R.mipmap.icon_widget_little_sun_close_style2)
                    2 -> imgFlowerSun?.setImageResource(R.mipmap.icon_widget_little_sun_close_style3)
                    else -> imgFlowerSun?.setImageResource(R.mipmap.icon_widget_little_sun_close_style4)
                }
            }
        }

        25031 -> {
            if (isNote != true){
                val ivFlowerReplace: ImageView? = view.findViewById(R.id.iv_flower_replace)
                var index = 0
                ivFlowerReplace?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                    // Unlike 25014, index advances before the lookup, so the first tap shows entry
                    // 1. With three icons, taps show entries 1, 2, 0, 1.
                    index ++
                    if (index >= WidgetCatalog.type1Icons.size ){
                        index = 0
                    }
                    ivFlowerReplace.setImageResource(WidgetCatalog.type1Icons[index])
                } }
            }else{
                // Note mode sets the background from flowerStyle() and bgColor, then shows the
                // fixed image for that style. flowerStyle() values above 3 fall to the type 5
                // image.
                setMainBackground(context, flowerStyle(),bgColor,view)

                val itemView: ImageView? = view.findViewById(R.id.iv_flower_replace)
                itemView?.let {
                    val layoutRes = when (flowerStyle()) {
                        0 -> R.mipmap.icon_widget_25031_type1_11
                        1 -> R.mipmap.icon_widget_25031_type2_11
                        2 -> R.mipmap.icon_widget_25031_type3_13
                        3 -> R.mipmap.icon_widget_25031_type4_12
                        else -> R.mipmap.icon_widget_25031_type5_9
                    }
                    it.setImageResource(layoutRes)
                }
            }


        }

        25032, 25033 -> {
            val ivLoveMsg: TextView? = view.findViewById(R.id.tv_love_msg)
            ivLoveMsg?.let {
                // The size override applies only when preLoad is exactly false: 25032 gets 10sp
                // and 25033 gets 14sp. Otherwise the layout's own size stays.
                if (preLoad == false){
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (widgetId == 25032) 10f else 14f)
                }
                // A textColor of 0 keeps the colour set in the layout.
                if (textColor!=0){
                    ViewUtils.setTextColor(it,textColor)
                }
                // Each tap replaces the message with a random entry from loveMessages, so the same
                // message can come up twice in a row.
                ViewUtils.setClickListenerNoRepeat(it, 0L){
                    ivLoveMsg.text = TextPhrases.loveMessages()[Random.nextInt(TextPhrases.loveMessages().size)]
                }
            }
        }

        25035 -> {
            // Outside note mode, taps advance first and then wrap, as in 25031. In note mode this
            // id binds nothing.
            if (isNote != true){
                val imgFlowerSun: ImageView? = view.findViewById(R.id.iv_cover)
                var index = 0

                imgFlowerSun?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                    index++
                    if (index >= WidgetCatalog.icons25035Styles.size ){
                        index = 0
                    }
                    imgFlowerSun.setImageResource(WidgetCatalog.icons25035Styles[index])
                } }
            }
        }

        25037 -> {
            // Same advance-then-wrap cycle as 25035, over icons25037Styles on the iv_cover view.
            if (isNote != true){
                val imgLittleProgress6: ImageView? = view.findViewById(R.id.iv_cover)
                var index = 0

                imgLittleProgress6?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                    index++
                    if (index >= WidgetCatalog.icons25037Styles.size ){
                        index = 0
                    }
                    imgLittleProgress6.setImageResource(WidgetCatalog.icons25037Styles[index])
                } }
            }
        }

        25039 -> {
            // count lives only in this binding. The first tap writes 1 to tv_total, the second 2,
            // and so on; rebinding starts again at 0.
            var count = 0
            var tv1: TextView? = view.findViewById(R.id.tv1)
            tv1?.let { ViewUtils.setTextColor(it,textColor) }
            var tv2: TextView? = view.findViewById(R.id.tv2)
            tv2?.let { ViewUtils.setTextColor(it,textColor) }
            var tv3: TextView? = view.findViewById(R.id.tv3)
            tv3?.let { ViewUtils.setTextColor(it,textColor) }
            var tvTotal: TextView? = view.findViewById(R.id.tv_total)
            tvTotal?.let { ViewUtils.setTextColor(it,textColor) }
            var tvSubCount: TextView? = view.findViewById(R.id.tv_subCount)

            var ivWoodnfish: ImageView? = view.findViewById(R.id.iv_woodnfish)
            ivWoodnfish?.let { ViewUtils.setClickListenerNoRepeat(it, 0L) {
                count ++
                var text: TextView? = view.findViewById(R.id.tv_total)
                text?.text = "${count}"
            } }
        }

        25040 -> {
            val flStyle1 = view.findViewById<FrameLayout>(R.id.fl_fen_style_1)
            val flStyle2 = view.findViewById<FrameLayout>(R.id.fl_fen_style_2)
            val flStyle3 = view.findViewById<FrameLayout>(R.id.fl_fen_style_3)
            // The visibility switch runs only when ViewUtils.isAllNotNull accepts all three
            // frames; otherwise the frames keep their current visibility.
            if (ViewUtils.isAllNotNull(flStyle1,flStyle2,flStyle3)){
                // typeStyle 1 shows only the second frame and 2 only the third. 0, null or any
                // other value shows only the first.
                when (typeStyle){
                    1 -> {
                        ViewUtils.setGone(flStyle1)
                        ViewUtils.setVisible(flStyle2)
                        ViewUtils.setGone(flStyle3)
                    }
                    2 -> {
                        ViewUtils.setGone(flStyle1)
                        ViewUtils.setGone(flStyle2)
                        ViewUtils.setVisible(flStyle3)
                    }
                    else -> {
                        ViewUtils.setVisible(flStyle1)
                        ViewUtils.setGone(flStyle2)
                        ViewUtils.setGone(flStyle3)
                    }
                }
            }
        }

        else -> {}
    }

}
