/*
 * Fills the views of a day-counting widget layout from the stored record for one widget id,
 * picking which views and fallback texts to use by a numeric widget type. A branch looks up views
 * by id under the given root view, sets their text from the record's date, sub1 and sub2 fields or
 * from fixed defaults when those are null, then applies alphaTextColor to each text view it finds.
 * Day counts and the current time come from DateUtils3, templates from getAppString, images from
 * ImageLoader and colors from ViewUtils. Views missing from a layout are skipped by the safe-call
 * let, so one binder serves layouts that hold different views.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.ext.getAppString

/**
 * Holds no state of its own; each call reads the widget record again.
 */
object WidgetDateBinder {
    // A background value of "-2" keeps the current texts and only applies the text color.
    fun bindDateViews(
        context: Context,
        widgetId: Int,
        widgetType: Int,
        view: View,
        bgColor: String,
        alphaTextColor: Int
    ) {
        // An unknown id gives null here, and the binder still runs to the end using the defaults
        // below instead of returning early.
        val myWidgetById = getMyWidgetById(widgetId)
        // bean is null both when the record is missing and when it has no date entry; both cases
        // fall back alike.
        val bean: LiveDayBean? = myWidgetById?.date

        // Types not listed hit the empty else branch and leave the view untouched. The same view
        // id carries different content across types: tv_live_day shows the day count in 3004 but
        // the raw date in 3029 and 3030.
        when (widgetType) {
            // Type 3004 sets a day count, the date itself and a title, and only recolors tv_day.
            3004 -> {
                val elementTvLiveDay = view.findViewById<TextView>(R.id.tv_live_day)
                elementTvLiveDay?.let { tv ->
                    if (bgColor != "-2") {
                        // A missing date falls back to the dotted string, so a widget with no
                        // saved date still shows a count, based on that fixed fallback date.
                        tv.text = "${DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01")}"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDate = view.findViewById<TextView>(R.id.tv_live_date)
                elementTvLiveDate?.let { tv ->
                    if (bgColor != "-2") {
                        // Shows the stored date string as it is, without reformatting.
                        tv.text = bean?.date ?: "2021.01.01"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvTitle = view.findViewById<TextView>(R.id.tv_title)
                elementTvTitle?.let { tv ->
                    if (bgColor != "-2") {
                        // Only a null sub1 falls back to the widget_live_title resource; an empty
                        // sub1 gives an empty title.
                        tv.text = bean?.sub1 ?: getAppString(R.string.widget_live_title).toString()
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                // This type never sets text on tv_day; only its color changes.
                val elementTvDay = view.findViewById<TextView>(R.id.tv_day)
                elementTvDay?.let { tv ->
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            // Type 3009 sets the same four views to the same values as 3004, only in another
            // order; the order does not matter because each view is set on its own.
            3009 -> {
                val elementTvTitle = view.findViewById<TextView>(R.id.tv_title)
                elementTvTitle?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.sub1 ?: getAppString(R.string.widget_live_title).toString()
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDay = view.findViewById<TextView>(R.id.tv_live_day)
                elementTvLiveDay?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = "${DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01")}"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvDay = view.findViewById<TextView>(R.id.tv_day)
                elementTvDay?.let { tv ->
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDate = view.findViewById<TextView>(R.id.tv_live_date)
                elementTvLiveDate?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.date ?: "2021.01.01"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            // Type 3029 swaps the roles of tv_live_day and tv_live_date compared with 3004, and
            // its title falls back to widget_live_title1.
            3029 -> {
                val elementTvLiveDay = view.findViewById<TextView>(R.id.tv_live_day)
                elementTvLiveDay?.let { tv ->
                    if (bgColor != "-2") {
                        // Without a record the shown date falls back to the 年月日 form, while the
                        // count two views below falls back to the dotted form of the same day.
                        tv.text = bean?.date ?: "2021年01月01日"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDate = view.findViewById<TextView>(R.id.tv_live_date)
                elementTvLiveDate?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = "${DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01")}"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvTitle = view.findViewById<TextView>(R.id.tv_title)
                elementTvTitle?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.sub1 ?: getAppString(R.string.widget_live_title1).toString()
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            // Type 3030 puts title, date and count in tv_title, tv_live_day and tv_day, and only
            // recolors tv_time_day.
            3030 -> {
                val elementTvTitle = view.findViewById<TextView>(R.id.tv_title)
                elementTvTitle?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.sub1 ?: getAppString(R.string.widget_live_title1).toString()
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDay = view.findViewById<TextView>(R.id.tv_live_day)
                elementTvLiveDay?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.date ?: "2021年01月01日"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvDay = view.findViewById<TextView>(R.id.tv_day)
                elementTvDay?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = "${DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01")}"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                // tv_time_day is never given text by this binder, only the color.
                val elementTvTimeDay = view.findViewById<TextView>(R.id.tv_time_day)
                elementTvTimeDay?.let { tv ->
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            // Types 3031 and 3033 are bound identically: a title falling back to the
            // app_widget_name resource, a day count in tv_live_day and a recolored tv_day.
            3031, 3033 -> {
                val elementTvTitle = view.findViewById<TextView>(R.id.tv_title)
                elementTvTitle?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.sub1 ?: getAppString(R.string.app_widget_name).toString()
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDay = view.findViewById<TextView>(R.id.tv_live_day)
                elementTvLiveDay?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = "${DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01")}"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvDay = view.findViewById<TextView>(R.id.tv_day)
                elementTvDay?.let { tv ->
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            // Type 3032 matches 3031 except that the count comes from getDaysBetweenChinese, with
            // a 年月日 fallback in place of the dotted one.
            3032 -> {
                val elementTvTitle = view.findViewById<TextView>(R.id.tv_title)
                elementTvTitle?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.sub1 ?: getAppString(R.string.app_widget_name).toString()
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDay = view.findViewById<TextView>(R.id.tv_live_day)
                elementTvLiveDay?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = "${DateUtils3.getDaysBetweenChinese(bean?.date ?: "2021年01月01日")}"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvDay = view.findViewById<TextView>(R.id.tv_day)
                elementTvDay?.let { tv ->
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            3035, 3036 -> {
                // The background image is reloaded only on a full refresh; with bgColor "-2" the
                // image view keeps whatever it already shows.
                if (bgColor != "-2") {
                    val elementImgEl = view.findViewById<ImageView>(R.id.iv_main_bg)
                    elementImgEl?.let {
                        // Inside this branch widgetType is only 3035 or 3036, so the else arm
                        // selects the 3036 image.
                        val drawableRes = if (widgetType == 3035) {
                            R.mipmap.icon_widget_day_3035_bg
                        } else {
                            R.mipmap.icon_widget_day_3036_bg
                        }
                        // The image view gets no text color; only the text views below are
                        // recolored.
                        ImageLoader.load(context, drawableRes, it)
                    }
                }

                val tvGirl = view.findViewById<TextView>(R.id.tv_girl)
                tvGirl?.let { tv ->
                    if (bgColor != "-2") {
                        // Fixed fallback literals are used when the record or its sub1 and sub2
                        // fields are null.
                        tv.text = bean?.sub1 ?: "兔兔"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val tvBoy = view.findViewById<TextView>(R.id.tv_boy)
                tvBoy?.let { tv ->
                    if (bgColor != "-2") {
                        tv.text = bean?.sub2 ?: "熊熊"
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvLiveDay = view.findViewById<TextView>(R.id.tv_live_day)
                elementTvLiveDay?.let { tv ->
                    if (bgColor != "-2") {
                        // The live_day template is filled with two arguments in order, the day
                        // count as a string and the current hour and minute. The time is read at
                        // bind time, so it only changes when the widget is bound again;
                        // String.format ignores arguments beyond the template's placeholders.
                        val body = String.format(
                            getAppString(R.string.live_day).toString(),
                            DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01").toString(),
                            DateUtils3.getCurrentHourMinute()
                        )
                        tv.text = body
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            // Type 3040 fills one view from the moon_day_small template, passing the
            // moon_day_small_item0 text first and the day count second.
            3040 -> {
                val elementTvMoonFestival = view.findViewById<TextView>(R.id.tv_moon_festival)
                elementTvMoonFestival?.let { tv ->
                    if (bgColor != "-2") {
                        val str = String.format(
                            getAppString(R.string.moon_day_small).toString(),
                            getAppString(R.string.moon_day_small_item0).toString(),
                            DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01").toString()
                        )
                        tv.text = str
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            // Type 3041 splits that content into a label view and a separate count view.
            3041 -> {
                val elementTvMoonFestival = view.findViewById<TextView>(R.id.tv_moon_festival)
                elementTvMoonFestival?.let { tv ->
                    if (bgColor != "-2") {
                        // The parentheses make toString apply to whichever value wins, so a null
                        // sub1 falls back to the resource text from getAppString.
                        tv.text = (bean?.sub1 ?: getAppString(R.string.moon_day_medium_item1)).toString()
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }

                val elementTvMoonFestivalDay = view.findViewById<TextView>(R.id.tv_moon_festival_day)
                elementTvMoonFestivalDay?.let { tv ->
                    if (bgColor != "-2") {
                        // moon_day_medium_item2 receives the count alone; for example, a count of
                        // 30 fills its single placeholder with 30.
                        val str = String.format(
                            getAppString(R.string.moon_day_medium_item2).toString(),
                            DateUtils3.getDaysBetweenDot(bean?.date ?: "2021.01.01").toString()
                        )
                        tv.text = str
                    }
                    ViewUtils.setTextColor(tv, alphaTextColor)
                }
            }

            else -> {
            }
        }
    }
}
