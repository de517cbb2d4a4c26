/*
 * Fetches home widgets, super widgets and weather from network services into LiveData, reads
 * locally stored widgets and notes, and fills inflated widget views with text, colors, images and
 * device state. bindWidgetView is the main entry point. It runs a fixed sequence of renderers and
 * binders over one view, then applies per-id touches such as battery text and notes, and last
 * starts an optional blurred background load. Notes flow from bindWidgetView into bindNotes, which
 * reads the stored note and seeds default lines through saveDefaultNotes when none exists.
 * setMainBackground and setMainBackgroundOrDefault choose the main background image and differ
 * only in how a type-0 draft background is loaded.
 */
package com.mb.whalewidget.vm

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextClock
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.BordersBean
import com.mb.whalewidget.bean.CitysBean
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.SuperWidgetBean
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.dao.getMyWidgets
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.dao.getSunStyle
import com.mb.whalewidget.dao.saveNote
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.net.event.WhaleWeatherApiServer
import com.mb.whalewidget.vm.edit.bindQuickPanel
import com.mb.whalewidget.vm.edit.bindWidget
import com.mb.whalewidget.vm.edit.bindWidgetContent
import app.ads.BitmapTarget
import app.ads.BitmapUtils
import app.ads.CalendarWidgetBinder
import app.ads.DensityUtil
import app.ads.DateUtils3
import app.ads.DeviceInfoUtils
import app.ads.DeviceStatus
import app.ads.ImageLoader
import com.bumptech.glide.request.transition.Transition
import app.ads.ViewUtils
import app.ads.WidgetAdapter
import app.ads.WidgetCatalog
import app.ads.WidgetDateBinder
import app.ads.WidgetPhotoRenderer
import app.ads.WidgetRenderer
import app.ads.WidgetStyler
import app.ads.isNumeric

/**
 * Exposes three LiveData streams filled by the load methods. Observers of the widget and
 * super-widget streams must treat null as the single state for both a failed call and a response
 * without data. The weather stream is only ever set on success.
 */
class EditWidgetViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Written only by loadWidgets. It becomes null on a network error and also when the response
     * or its data is missing.
     */
    val widgetsLiveData = MutableLiveData<List<HomeBean>?>()
    val superWidgetsLiveData = MutableLiveData<List<SuperWidgetBean>?>()
    /**
     * loadWeather never resets this to null, so after a failed refresh it keeps the last
     * successful value.
     */
    val weatherLiveData = MutableLiveData<WeatherBean?>()

    /**
     * Left empty, so attaching an owner starts no load. Callers must invoke the load methods
     * themselves.
     */
    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {
    }

    /**
     * Builds the seed lines for a notes widget and persists them as one NotesBean with the widget
     * id, today's date from DateUtils3.getEnglishDate, 0 and the list. bindNotes calls this only
     * when no note is stored for the id and then reads the note back, so these lines are what a
     * fresh widget first shows.
     */
    fun saveDefaultNotes(widgetId: Int) {
        val list = mutableListOf<String>()
        // The line counts match the text views bindNotes fills: three for 7029 and four for the
        // other ids. Because bindNotes sends every index from 2 upward into the third title for
        // 7029, a fourth line there would overwrite the third. Ids without their own branch,
        // including 7033, get the else lines.
        when (widgetId) {
            7029 -> {
                list.add("早睡早起")
                list.add("多喝热水")
                list.add("保证开心")
            }

            7031 -> {
                list.add("早睡早起")
                list.add("多喝热水")
                list.add("保证开心")
                list.add("期待惊喜")
            }

            7032 -> {
                list.add("七点起床刷牙")
                list.add("和花栗鼠吃早餐")
                list.add("去草莓园摘草莓")
                list.add("做草莓芝士蛋糕")
            }

            else -> {
                list.add("七点起床刷牙")
                list.add("和花栗鼠吃早餐，吐司和牛奶")
                list.add("去草莓园摘草莓")
                list.add("做草莓芝士蛋糕和草莓果酱")
            }
        }
        saveNote(
            NotesBean(
                widgetId,
                DateUtils3.getEnglishDate(),
                0,
                list
            )
        )
    }

    /**
     * position is one-based into WidgetCatalog.getBorders(). For example, position 3 with itemType
     * 2 reads the medium value of element 2. Position 0 or below returns -1, and so does any
     * itemType other than 1, 2 or 3. A position past the list end throws
     * IndexOutOfBoundsException, and an element that is not a BordersBean throws
     * ClassCastException.
     */
    fun getBorderSize(position: Int, itemType: Int): Int {
        var size = -1
        if (position - 1 >= 0) {
            val bean = WidgetCatalog.getBorders()[position - 1] as BordersBean
            when (itemType) {
                1 -> {
                    size = bean.small
                }

                2 -> {
                    size = bean.medium
                }

                3 -> {
                    size = bean.large
                }
            }
        }
        return size
    }

    /**
     * Selects stored widgets for a tag and returns them in the reverse of getMyWidgets order. A
     * null result from getMyWidgets gives an empty list. Besides exact itemType matches, tag 2
     * also takes itemType 5, and tag 0 also takes -1 and -2. For example, tag 2 over items typed
     * [2, 5, 3] returns [5, 2].
     */
    fun getFilteredDataSources(tagId: Int): MutableList<DataSoureBean> {
        val list = mutableListOf<DataSoureBean>()
        list.clear()
        getMyWidgets()?.forEach {
            if (tagId == it.itemType || (tagId == 2 && it.itemType == 5) || (tagId == 0 && (it.itemType == -1 || it.itemType == -2)))
                list.add(it)
        }
        list.reverse()
        return list
    }

    /**
     * Exact itemType match only. Unlike getFilteredDataSources, tag 2 does not pick up itemType 5
     * here and tag 0 does not pick up negative types. The result is also reversed.
     */
    fun getDataSourcesByType(tagId: Int): MutableList<DataSoureBean> {
        val list = mutableListOf<DataSoureBean>()
        list.clear()
        getMyWidgets()?.forEach {
            if (tagId == it.itemType) {
                list.add(it)
            }
        }
        list.reverse()
        return list
    }

    /**
     * Publishes the super-widget list. A null response, a null data field and a network error all
     * publish null, so observers see one failure state. onStart does nothing.
     */
    fun loadSuperWidgets() {
        WhaleApiServer.getSuperWidgets()
            .onStart { }
            .onSuccess {
                if (it == null || it.data == null) {
                    superWidgetsLiveData.value = null
                } else {
                    superWidgetsLiveData.value = it.data
                }
            }
            .onError { superWidgetsLiveData.value = null }
    }

    /**
     * Requests weather by area code and coordinates. A null adcode sends 0 for all three
     * parameters instead of omitting them. onStart and onError do nothing, so a failure leaves
     * weatherLiveData unchanged.
     */
    fun loadWeather(adcode: CitysBean.Adcode?) {
        WhaleWeatherApiServer.weather(
            if (adcode != null)
                mapOf(
                    "adcode" to adcode.adcode,
                    "lng" to adcode.lng,
                    "lat" to adcode.lat,
                )
            else
                mapOf(
                    "adcode" to 0,
                    "lng" to 0,
                    "lat" to 0
                )
        )
            .onStart { }
            .onSuccess {
                // Without weather data nothing is published
                if (it == null || it.data == null) {
                } else {
                    weatherLiveData.value = it.data
                }
            }
            .onError { }
    }

    /**
     * Same publish pattern as loadSuperWidgets. A missing response, missing data or an error all
     * set widgetsLiveData to null.
     */
    fun loadWidgets() {
        WhaleApiServer.homeWidgets()
            .onStart { }
            .onSuccess {
                if (it == null || it.data == null) {
                    widgetsLiveData.value = null
                } else {
                    widgetsLiveData.value = it.data
                }
            }
            .onError { widgetsLiveData.value = null }
    }

    /**
     * Recolors the view's existing background in place: the selected state uses one color resource
     * and the unselected state uses the other. The cast fails at runtime when the background is
     * null or is not a GradientDrawable.
     */
    fun tintBackground(view: ImageView, selected: Boolean) {
        if (selected) {
            (view.background as GradientDrawable).setColor(getAppColor(R.color.color_FE9400))
        } else {
            (view.background as GradientDrawable).setColor(getAppColor(R.color.color_5EA4F5))
        }
    }

    /**
     * Routes note lines into fixed text views by widget id. 7029 uses three titles plus a date,
     * 7031 uses four titles plus a date, and 7032 and 7033 use four titles without a date. For any
     * other id nothing is bound, yet the lookup above still runs and can save default lines for
     * that id.
     */
    fun bindNotes(widgetId: Int, view: View, bean: NotesBean?, textColor: Int) {
        // With no bean passed in, the note stored for this id is bound; only when none is stored
        // are the default lines saved first and then read back by id. That way d reflects what is
        // stored. d can still be null if the lookup finds nothing, so every use below is null-safe.
        val d = bean ?: getNoteById(widgetId) ?: run {
            saveDefaultNotes(widgetId)
            getNoteById(widgetId)
        }
        if (widgetId == 7029) {
            val title1 = view.findViewById<TextView>(R.id.tv_title_1)
            val title2 = view.findViewById<TextView>(R.id.tv_title_2)
            val title3 = view.findViewById<TextView>(R.id.tv_title_3)
            val dateTextView = view.findViewById<TextView>(R.id.tv_date)
            // If the layout lacks any one of these views, the whole branch is skipped and nothing
            // is written, not even the date.
            if (ViewUtils.allNotNull(title1, title2, title3, dateTextView)) {
                // Uses the note's stored date and falls back to today's date when the note or its
                // date is null.
                dateTextView.text = d?.date ?: DateUtils3.getEnglishDate()
                // Indices 0 and 1 go to the first two titles and every later index goes to the
                // third. With four lines, the third title ends up showing the fourth line. Titles
                // with no matching line keep whatever text they already had.
                d?.list?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            title1.text = s
                        }

                        1 -> {
                            title2.text = s
                        }

                        else -> {
                            title3.text = s
                        }
                    }
                }
                // In this branch only the titles are colored, so the date view keeps its layout
                // color. In the 7031 branch the date view is colored as well.
                ViewUtils.setTextColor(title1, textColor)
                ViewUtils.setTextColor(title2, textColor)
                ViewUtils.setTextColor(title3, textColor)
            }
        } else if (widgetId == 7031) {
            val dateTextView = view.findViewById<TextView>(R.id.tv_date)
            val title1 = view.findViewById<TextView>(R.id.tv_title_1)
            val title2 = view.findViewById<TextView>(R.id.tv_title_2)
            val title3 = view.findViewById<TextView>(R.id.tv_title_3)
            val title4 = view.findViewById<TextView>(R.id.tv_title_4)
            if (ViewUtils.allNotNull(title1, title2, title3, title4, dateTextView)) {
                dateTextView.text = d?.date ?: DateUtils3.getEnglishDate()
                // Index 3 and above all land in the fourth title, so the last such line wins.
                d?.list?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            title1.text = s
                        }

                        1 -> {
                            title2.text = s
                        }

                        2 -> {
                            title3.text = s
                        }

                        else -> {
                            title4.text = s
                        }
                    }
                }
                ViewUtils.setTextColor(dateTextView, textColor)
                ViewUtils.setTextColor(title1, textColor)
                ViewUtils.setTextColor(title2, textColor)
                ViewUtils.setTextColor(title3, textColor)
                ViewUtils.setTextColor(title4, textColor)
            }
        } else if (widgetId == 7032) {
            val title1 = view.findViewById<TextView>(R.id.tv_title_1)
            val title2 = view.findViewById<TextView>(R.id.tv_title_2)
            val title3 = view.findViewById<TextView>(R.id.tv_title_3)
            val title4 = view.findViewById<TextView>(R.id.tv_title_4)
            // No date view is looked up for 7032, so the stored note date is not shown.
            if (ViewUtils.allNotNull(title1, title2, title3, title4)) {
                d?.list?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            title1.text = s
                        }

                        1 -> {
                            title2.text = s
                        }

                        2 -> {
                            title3.text = s
                        }

                        else -> {
                            title4.text = s
                        }
                    }
                }
                ViewUtils.setTextColor(title1, textColor)
                ViewUtils.setTextColor(title2, textColor)
                ViewUtils.setTextColor(title3, textColor)
                ViewUtils.setTextColor(title4, textColor)
            }
        } else if (widgetId == 7033) {
            val title1 = view.findViewById<TextView>(R.id.tv_title_1)
            val title2 = view.findViewById<TextView>(R.id.tv_title_2)
            val title3 = view.findViewById<TextView>(R.id.tv_title_3)
            val title4 = view.findViewById<TextView>(R.id.tv_title_4)
            // Identical to the 7032 branch. 7033 has no seed list of its own, so a fresh 7033 note
            // shows the else lines from saveDefaultNotes.
            if (ViewUtils.allNotNull(title1, title2, title3, title4)) {
                d?.list?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            title1.text = s
                        }

                        1 -> {
                            title2.text = s
                        }

                        2 -> {
                            title3.text = s
                        }

                        else -> {
                            title4.text = s
                        }
                    }
                }
                ViewUtils.setTextColor(title1, textColor)
                ViewUtils.setTextColor(title2, textColor)
                ViewUtils.setTextColor(title3, textColor)
                ViewUtils.setTextColor(title4, textColor)
            }
        }
    }

    /**
     * Each call attaches a new WidgetAdapter built from the id, color and index. If the view has
     * no lv_device list, the safe call skips it.
     */
    fun bindDeviceList(
        context: Context,
        widgetId: Int,
        textColor: Int,
        index: Int,
        view: View
    ) {
        view.findViewById<ListView>(R.id.lv_device)?.adapter =
            WidgetAdapter(context, widgetId, textColor, index)
        // Only ids 7029 and 7031 have their date view set here, to today's date from DateUtils3.
        if (widgetId == 7029 || widgetId == 7031) {
            view.findViewById<TextView>(R.id.tv_date)?.text = DateUtils3.getEnglishDate()
        }
    }

    /**
     * An empty bgRes selects the draft background registered for widgetId. Type 0 loads defaultBg
     * through ImageLoader.loadImageRes, except for 25021, which picks one of four sun images by
     * getSunStyle. Type 1 sets defaultBg directly. Type 2 makes the view's background color
     * transparent and leaves its image as it was. A non-empty bgRes is loaded as a resource id or
     * as a URL.
     */
    fun setMainBackground(
        context: Context,
        widgetId: Int,
        bgRes: String,
        radius: Int,
        view: View
    ) {
        if (bgRes.isEmpty()) {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                // find returns the first draft with this id. When none matches, the image view is
                // left untouched.
                val d = WidgetCatalog.getDraftBackgrounds().find { it.id == widgetId }
                if (d != null) {
                    when (d.type) {
                        0 -> {
                            if (widgetId == 25021) {
                                val sunStyle = getSunStyle()
                                // Styles 0, 1 and 2 map to the first three images, and every other
                                // value, including negative ones, maps to the fourth.
                                when (sunStyle) {
                                    0 -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style1)

                                    1 -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style2)

                                    2 -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style3)

                                    else -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style4)
                                }
                            } else {
                                ImageLoader.loadImageRes(context, d.defaultBg, this)
                            }
                        }

                        1 -> {
                            setImageResource(d.defaultBg)
                        }

                        2 -> {
                            ViewUtils.setBackgroundColorRes(this, R.color.transparent)
                        }
                    }
                }
            }
        } else {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                // A numeric string is parsed as a drawable resource id and loaded with the corner
                // radius. Any other string is treated as a URL and loaded without the radius.
                // toInt throws NumberFormatException for a number outside the Int range.
                if (bgRes.isNumeric()) {
                    ImageLoader.loadResource(context, bgRes.toInt(), radius, this)
                } else {
                    ImageLoader.loadUrl(context, bgRes, this)
                }
            }
        }
    }

    /**
     * Behaves the same as setMainBackground except in one case. For a type-0 draft of an id other
     * than 25021, it sets defaultBg synchronously with setImageResource instead of loading it
     * through ImageLoader.
     */
    fun setMainBackgroundOrDefault(
        context: Context,
        widgetId: Int,
        bgRes: String,
        radius: Int,
        view: View
    ) {
        if (bgRes.isEmpty()) {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                val d = WidgetCatalog.getDraftBackgrounds().find { it.id == widgetId }
                if (d != null) {
                    when (d.type) {
                        0 -> {
                            if (widgetId == 25021) {
                                val sunStyle = getSunStyle()
                                when (sunStyle) {
                                    0 -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style1)

                                    1 -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style2)

                                    2 -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style3)

                                    else -> setImageResource(R.mipmap.icon_widget_little_sun_bg_style4)
                                }
                            } else {
                                setImageResource(d.defaultBg)
                            }
                        }

                        1 -> {
                            setImageResource(d.defaultBg)
                        }

                        2 -> {
                            ViewUtils.setBackgroundColorRes(this, R.color.transparent)
                        }
                    }
                }
            }
        } else {
            view.findViewById<ImageView>(R.id.iv_main_bg)?.apply {
                if (bgRes.isNumeric()) {
                    ImageLoader.loadResource(context, bgRes.toInt(), radius, this)
                } else {
                    ImageLoader.loadUrl(context, bgRes, this)
                }
            }
        }
    }

    /**
     * The steps run in a fixed order and several of them write into the same view, so a later
     * binder can overwrite what an earlier one set. Reordering them changes which result is shown.
     * insertId reaches the content, photo, date and quick-panel binders but not WidgetRenderer.
     * The defaults are preLoad false, isNote false, toType 0, index 1 and tabIndex 0.
     */
    @SuppressLint("RestrictedApi")
    fun bindWidgetView(
        context: Context,
        insertId: Int,
        widgetId: Int,
        view: View,
        bgColor: String,
        textColor: Int,
        photos: List<String>? = null,
        weatherBean: WeatherBean? = null,
        preLoad: Boolean? = false,
        isNote: Boolean? = false,
        toType: Int? = 0,
        typeStyle: Int? = null,
        imgUrl: String? = null,
        quickList: List<QuickAppBean>? = null,
        index: Int? = 1,
        tabIndex: Int? = 0
    ) {
        // Any exception from any binder ends the sequence at that step and is only printed. The
        // per-id handling and the blur load after that step never run, and the caller is not told.
        try {
            // setPadding takes pixels, so this is a 2-pixel inset on every side, applied before
            // any renderer draws.
            view.findViewById<ImageView>(R.id.iv_main_bg)?.setPadding(2, 2, 2, 2)
            WidgetRenderer.renderWidget(
                context,
                widgetId,
                view,
                textColor,
                photos,
                weatherBean,
                toType,
                preLoad,
                typeStyle
            )
            bindWidgetContent(
                context,
                insertId,
                widgetId,
                view,
                textColor,
                bgColor,
                preLoad,
                isNote,
                typeStyle
            )
            WidgetPhotoRenderer.renderWidget(
                context,
                insertId,
                widgetId,
                view,
                bgColor,
                photos,
                textColor,
                toType
            )
            WidgetDateBinder.bindDateViews(context, insertId, widgetId, view, bgColor, textColor)
            CalendarWidgetBinder.styleWidget(context, widgetId, view, textColor, bgColor, preLoad)
            bindWidget(widgetId, view, bgColor, textColor, weatherBean, toType)
            WidgetStyler.updateWidgetView(widgetId, view, bgColor, textColor, weatherBean, preLoad)
            bindQuickPanel(
                context,
                insertId,
                widgetId,
                view,
                textColor,
                quickList,
                weatherBean,
                index,
                tabIndex,
                toType
            )
            // The battery level is read for every widget id, although only the 10013 branch uses
            // it.
            val battery = DeviceInfoUtils.getBatteryLevel(context)
            when (widgetId) {
                9004 -> {
                    view.findViewById<TextView>(R.id.tv_new_date)?.let {
                        ViewUtils.setTextColor(it, textColor)
                    }
                    view.findViewById<TextClock>(R.id.tv_rabbit_time)?.let {
                        ViewUtils.setTextClockColor(it, textColor)
                    }
                }

                9005 -> {
                    view.findViewById<TextClock>(R.id.tv_rabbit_time)?.let {
                        ViewUtils.setTextClockColor(it, textColor)
                    }
                }

                // A level of 87 shows as "87%" in the widget's text color, and the separate
                // battery icon is hidden.
                10013 -> {
                    view.findViewById<TextView>(R.id.tv_battery)?.let {
                        it.text = "$battery%"
                        ViewUtils.setTextColor(it, textColor)
                    }
                    view.findViewById<ImageView>(R.id.iv_phone_battery)?.let {
                        ViewUtils.hide(it)
                    }
                }

                // The stored note is read here only when isNote is true. Otherwise null is passed,
                // and bindNotes reads it, saving the default lines for this id if none is stored.
                7029, 7031, 7032, 7033 -> {
                    val bean: NotesBean?
                    if (isNote == true) {
                        bean = getNoteById(widgetId)
                    } else {
                        bean = null
                    }
                    bindNotes(widgetId, view, bean, textColor)
                }
            }
            // Glide loads the bitmap asynchronously. When it arrives, BlurTarget writes the
            // blurred result into iv_main_bg and replaces whatever image the background steps set
            // there before.
            if (!imgUrl.isNullOrEmpty()) {
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .into(BlurTarget(view))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The bean is non-null, so bindNotes performs no lookup and saves no defaults. The note's own
     * id and text color decide the layout branch and the color.
     */
    fun bindNote(context: Context, view: View, bean: NotesBean) {
        bindNotes(bean.id, view, bean, bean.textColor)
    }

    /**
     * Dispatches on bean.id. Most branches show sub1 or a string-resource fallback when sub1 is
     * null or empty, together with the day count from DateUtils3.getDaysBetweenDot(bean.date) and
     * sometimes the raw date. Branches that use ViewUtils.allNotNull bind nothing when any view is
     * missing. Branches that use safe calls set each view that is present. Ids not listed leave
     * the view unchanged.
     */
    fun bindLiveDayView(view: View, bean: LiveDayBean) {
        when (bean.id) {
            3029 -> {
                val liveDayTextView = view.findViewById<TextView>(R.id.tv_live_day)
                val liveDateTextView = view.findViewById<TextView>(R.id.tv_live_date)
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)

                if (ViewUtils.allNotNull(liveDayTextView, liveDateTextView, titleTextView)) {
                    titleTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_live_title1).toString() else bean.sub1
                    // 3029 puts the raw date in tv_live_day and the count in tv_live_date, the
                    // reverse of 3009 and 3004.
                    liveDayTextView.text = bean.date
                    liveDateTextView.text = DateUtils3.getDaysBetweenDot(bean.date).toString()
                }
            }

            3030 -> {
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)
                val liveTextView = view.findViewById<TextView>(R.id.tv_live_day)
                val dayTextView = view.findViewById<TextView>(R.id.tv_day)

                if (ViewUtils.allNotNull(liveTextView, dayTextView, titleTextView)) {
                    titleTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_live_title1).toString() else bean.sub1
                    liveTextView.text = bean.date
                    dayTextView.text = DateUtils3.getDaysBetweenDot(bean.date).toString()
                }
            }

            // 3031 and 3033 show only the count, with the app widget name as the title fallback.
            // 3032 below renders the same way.
            3031, 3033 -> {
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)
                val liveTextView = view.findViewById<TextView>(R.id.tv_live_day)

                if (ViewUtils.allNotNull(liveTextView, titleTextView)) {
                    titleTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.app_widget_name).toString() else bean.sub1
                    liveTextView.text = DateUtils3.getDaysBetweenDot(bean.date).toString()
                }
            }

            3032 -> {
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)
                val dayTextView = view.findViewById<TextView>(R.id.tv_live_day)

                if (ViewUtils.allNotNull(dayTextView, titleTextView)) {
                    titleTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.app_widget_name).toString() else bean.sub1
                    val dd = DateUtils3.getDaysBetweenDot(bean.date)
                    dayTextView.text = dd.toString()
                }
            }

            // 2045 shows the count in tv_day and the raw date in tv_time, with the memorial-day
            // string as the title fallback.
            2045 -> {
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)
                val dayTextView = view.findViewById<TextView>(R.id.tv_day)
                val timeTextView = view.findViewById<TextView>(R.id.tv_time)

                if (ViewUtils.allNotNull(titleTextView, dayTextView, timeTextView)) {
                    titleTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_memorial_day).toString() else bean.sub1
                    dayTextView.text = DateUtils3.getDaysBetweenDot(bean.date).toString()
                    timeTextView.text = bean.date
                }
            }

            3009 -> {
                val liveDayTextView = view.findViewById<TextView>(R.id.tv_live_day)
                val liveDateTextView = view.findViewById<TextView>(R.id.tv_live_date)
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)

                if (ViewUtils.allNotNull(liveDayTextView, liveDateTextView, titleTextView)) {
                    titleTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_live_title).toString() else bean.sub1
                    liveDayTextView.text = DateUtils3.getDaysBetweenDot(bean.date).toString()
                    liveDateTextView.text = bean.date
                }
            }

            3004 -> {
                val liveDayTextView = view.findViewById<TextView>(R.id.tv_live_day)
                val liveDateTextView = view.findViewById<TextView>(R.id.tv_live_date)
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)

                if (ViewUtils.allNotNull(liveDayTextView, liveDateTextView, titleTextView)) {
                    titleTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_live_title).toString() else bean.sub1
                    liveDayTextView.text = DateUtils3.getDaysBetweenDot(bean.date).toString()
                    liveDateTextView.text = bean.date
                }
            }

            10029 -> {
                view.findViewById<TextView>(R.id.tv_msg)?.let {
                    it.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.taste_x_item1).toString() else bean.sub1
                }
            }

            // sub1 and sub2 each fall back to a fixed default name. The live_day format receives
            // two arguments, the day count and then the current hour and minute, so that resource
            // needs two placeholders in this order.
            3035 -> {
                val girlTextView = view.findViewById<TextView>(R.id.tv_girl)
                val boyTextView = view.findViewById<TextView>(R.id.tv_boy)
                val liveTextView = view.findViewById<TextView>(R.id.tv_live_day)

                if (ViewUtils.allNotNull(girlTextView, boyTextView, liveTextView)) {
                    girlTextView.text =
                        if (bean.sub1.isNullOrEmpty()) "兔兔" else bean.sub1
                    boyTextView.text =
                        if (bean.sub2.isNullOrEmpty()) "熊熊" else bean.sub2
                    liveTextView.text = String.format(
                        getAppString(R.string.live_day).toString(),
                        DateUtils3.getDaysBetweenDot(bean.date).toString(),
                        DateUtils3.getCurrentHourMinute()
                    )
                }
            }

            // Same binding as 3035, with the same fallbacks and format.
            3036 -> {
                val girlTextView = view.findViewById<TextView>(R.id.tv_girl)
                val boyTextView = view.findViewById<TextView>(R.id.tv_boy)
                val liveTextView = view.findViewById<TextView>(R.id.tv_live_day)

                if (ViewUtils.allNotNull(girlTextView, boyTextView, liveTextView)) {
                    girlTextView.text =
                        if (bean.sub1.isNullOrEmpty()) "兔兔" else bean.sub1
                    boyTextView.text =
                        if (bean.sub2.isNullOrEmpty()) "熊熊" else bean.sub2
                    liveTextView.text = String.format(
                        getAppString(R.string.live_day).toString(),
                        DateUtils3.getDaysBetweenDot(bean.date).toString(),
                        DateUtils3.getCurrentHourMinute()
                    )
                }
            }

            3040 -> {
                val textView = view.findViewById<TextView>(R.id.tv_moon_festival)

                // The label, sub1 or its fallback, is the first format argument and the day count
                // is the second. The text view is set through a safe call without an allNotNull
                // check.
                textView?.text = String.format(
                    getAppString(R.string.moon_day_small).toString(),
                    (if (bean.sub1.isNullOrEmpty()) getAppString(R.string.moon_day_small_item0).toString() else bean.sub1).toString(),
                    DateUtils3.getDaysBetweenDot(bean.date).toString()
                )
            }

            3041 -> {
                val festivalTextView = view.findViewById<TextView>(R.id.tv_moon_festival)
                val tv = view.findViewById<TextView>(R.id.tv_moon_festival_day)
                if (ViewUtils.allNotNull(tv, festivalTextView)) {
                    festivalTextView.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.moon_day_medium_item1).toString() else bean.sub1
                    // The title falls back to one resource, and the count is inserted into a
                    // second format resource.
                    tv.text = String.format(
                        getAppString(R.string.moon_day_medium_item2).toString(),
                        DateUtils3.getDaysBetweenDot(bean.date).toString()
                    )
                }
            }

            // These four ids share one view and one fallback string.
            10039, 10040, 10041, 10042 -> {
                view.findViewById<TextView>(R.id.tv_msg)?.let {
                    it.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_msg_smart_style1).toString() else bean.sub1
                }
            }

            25012, 25007 -> {
                view.findViewById<TextView>(R.id.tv_name)?.let { t ->
                    t.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_250012_name).toString() else bean.sub1
                }
            }

            // Each of the three views is set independently, so a layout missing one still gets the
            // other two.
            5046 -> {
                val titleTextView = view.findViewById<TextView>(R.id.tv_title)
                titleTextView?.let {
                    it.text =
                        if (bean.sub1.isNullOrEmpty()) getAppString(R.string.widget_memorial_item5).toString() else bean.sub1
                }
                val dateTextView = view.findViewById<TextView>(R.id.tv_date)
                dateTextView?.let {
                    it.text = bean.date
                }
                val dayDateTextView = view.findViewById<TextView>(R.id.tv_memorial_day)
                dayDateTextView?.let {
                    it.text = DateUtils3.getDaysBetweenDot(bean.date).toString()
                }
            }
        }
    }

    /**
     * The state is inserted as a literal ON or OFF into the localized format, so that word itself
     * is not localized.
     */
    fun bindBluetoothText(view: TextView, context: Context) {
        view.text = String.format(
            getAppString(R.string.widget_bluet).toString(),
            if (DeviceStatus.isBluetoothOn(context)) "ON" else "OFF"
        )
    }

    /**
     * The brightness value gets a percent sign appended before formatting. For example, 60 becomes
     * "60%".
     */
    fun bindLightText(view: TextView) {
        view.text = String.format(
            getAppString(R.string.widget_light).toString(),
            "${DeviceStatus.getBrightness()}%"
        )
    }

    /**
     * Whatever DeviceInfoUtils.getTotalMemory returns is passed unchanged as the single format
     * argument.
     */
    fun bindCapacityText(view: TextView, context: Context) {
        view.text = String.format(
            getAppString(R.string.widget_10004_capacity).toString(),
            DeviceInfoUtils.getTotalMemory(context)
        )
    }

    /**
     * Same ON and OFF pattern as bindBluetoothText, driven by DeviceStatus.isHoneycombOn.
     */
    fun bindHoneycombText(view: TextView) {
        view.text = String.format(
            getAppString(R.string.widget_honeycomb).toString(),
            if (DeviceStatus.isHoneycombOn()) "ON" else "OFF"
        )
    }

    /**
     * Same ON and OFF pattern, driven by DeviceStatus.isWifiOn. Unlike the Bluetooth check, it
     * takes no context.
     */
    fun bindWifiText(view: TextView) {
        view.text = String.format(
            getAppString(R.string.widget_wifi).toString(),
            if (DeviceStatus.isWifiOn()) "ON" else "OFF"
        )
    }

    /**
     * Glide target used by bindWidgetView for imgUrl. It holds the whole widget view and looks up
     * iv_main_bg only when the bitmap is ready, so a layout without that view simply ignores the
     * result.
     */
    class BlurTarget(val view: View) : BitmapTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // The blur radius comes from DensityUtil.dp(15f). The returned bitmap, not the loaded
            // resource, is what gets shown.
            val bitmap = BitmapUtils.blurBitmap(resource, DensityUtil.dp(15f))
            view.findViewById<ImageView?>(R.id.iv_main_bg)?.setImageBitmap(bitmap)
        }

        /**
         * Nothing is reset when Glide clears the request, so the image view keeps the last blurred
         * bitmap it was given.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
