/*
 * Runs a settings dialog for one stored widget. The widget record is loaded by insertId and its
 * city, weather, texts and dates are shown, with sections shown or hidden by widgetId. Every text
 * edit, date pick or city pick writes back into the same liveDay, weather and notes objects and
 * pushes them through listener.onSettingChanged. Dates are kept in firstDate, secondDate and
 * thirdDate and stored as one ";"-joined string. initViews must run initPreData before it attaches
 * the text watchers and sets tvCity from cityName. Done calls save and then block(true); back
 * calls only block(false).
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CitysBean
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.databinding.DialogSuperLargeBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.event.WhaleWeatherApiServer
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import com.xuexiang.xui.XUI
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType
import app.ads.DateUtils3
import app.ads.DensityUtil as ScreenUtils2
import app.ads.TimePickerBuilder
import app.ads.ViewUtils
import app.ads.ViewUtils2
import java.text.SimpleDateFormat
import java.util.Date

/**超大号*/
class SuperLargeSettingDialog(
    private val mContext: Context,
    private val widgetId: Int,
    private val insertId: Int,
    val listener: SettingListener,
    val block: (Boolean) -> Unit = {}
) : BaseFragmentDialog<DialogSuperLargeBinding>(
    false, false, 80,
    windowHeight = ScreenUtils2.getScreenHeight()
) {
    // The chosen city. It is set from the stored weather or a default in initPreData, replaced by
    // the city picker, and read by getWeather's success handler to build the new
    // WeatherWidgetBean.
    private var adcode: CitysBean.Adcode? = null
    // The three date slots hold "yyyy.MM.dd" text. Widget 33013 differs: firstDate is a bare "dd"
    // day and secondDate is an "HH:mm:ss" time. initPreData overwrites all three, so these initial
    // values only last until then.
    private var firstDate = "2021.01.01"
    private var secondDate = "${DateUtils3.getCurrentYear()}.02.14"
    private var thirdDate = "${DateUtils3.getCurrentYear()}.12.25"
    // Picks which picker showDatePicker opens. Only the tvDate1 click for widget 33013 sets it to
    // true, and the tvDate and tvDate2 clicks reset it.
    private var timePickerMode = false
    // Read once in initViews to fill tvCity; later changes here do not reach the view.
    private var cityName = "北京"

    // The date is stored as "yyyy.MM.dd" but shown as "yyyy年MM月dd日". Only widget 33011 uses flag
    // to pick a slot; every other widget ignores it and writes firstDate. For example, 14 Feb 2024
    // with flag 1 on 33011 gives secondDate "2024.02.14" and tvDate1 "2024年02月14日".
    private fun onDateSelected(flag: Int, date: Date, v: View) {
        // showDatePicker turned scrolling off before the picker opened; this is where it comes
        // back on.
        binding.scroll.isScrollingEnabled = true
        val sf1 = SimpleDateFormat("yyyy年MM月dd日")
        val date1 = sf1.format(date)
        when (widgetId) {
            33011 -> {
                when (flag) {
                    0 -> {
                        val sf = SimpleDateFormat("yyyy.MM.dd")
                        val date2 = sf.format(date)
                        firstDate = date2
                        binding.tvDate.text = date1
                    }

                    1 -> {
                        val sf = SimpleDateFormat("yyyy.MM.dd")
                        val date2 = sf.format(date)
                        secondDate = date2
                        binding.tvDate1.text = date1
                    }

                    else -> {
                        val sf = SimpleDateFormat("yyyy.MM.dd")
                        val date2 = sf.format(date)
                        thirdDate = date2
                        binding.tvDate2.text = date1
                    }
                }
            }

            else -> {
                // For 33013 only the day of month is kept: 5 Mar 2024 stores "05", while tvDate
                // still shows the full date.
                val sf2 = SimpleDateFormat(
                    if (widgetId == 33013)
                        "dd"
                    else "yyyy.MM.dd"
                )
                val date2 = sf2.format(date)
                firstDate = date2
                binding.tvDate.text = date1
            }
        }
        // Rebuilds liveDay from the current fields and notifies the listener, matching the etBasic
        // watcher per widget. 33013 stores "first;second", for example "05;18:00:00". 33011 stores
        // three parts, and the other widgets store the single date with etBasic as sub1. Nothing
        // happens while liveDay is null.
        when (widgetId) {
            33013 -> {
                liveDay?.let {
                    it.title = binding.etBasic.text.toString()
                    it.sub1 = binding.etBasic1.text.toString()
                    it.sub2 = ""
                    it.date = "$firstDate;$secondDate"
                    listener.onSettingChanged(weather, it, notes)
                }
            }

            33011 -> {
                liveDay?.let {
                    it.title = binding.etBasic.text.toString()
                    it.sub1 = binding.etBasic1.text.toString()
                    it.sub2 = binding.etBasic2.text.toString()
                    it.date = "$firstDate;$secondDate;$thirdDate"
                    listener.onSettingChanged(weather, it, notes)
                }
            }

            else -> {
                liveDay?.let {
                    it.sub1 = binding.etBasic.text.toString()
                    it.sub2 = ""
                    it.date = firstDate
                    listener.onSettingChanged(weather, it, notes)
                }
            }
        }
    }

    // Reached only when timePickerMode is true, which means widget 33013. The time always goes
    // into secondDate. If firstDate still holds the full "年…日" default, it is replaced by the
    // current day of month from DateUtils3 before "date;time" is stored.
    private fun onTimeSelected(date: Date, v: View) {
        binding.scroll.isScrollingEnabled = true
        val sf = SimpleDateFormat("HH:mm:ss")
        secondDate = sf.format(date)
        binding.tvDate1.text = secondDate
        liveDay?.let {
            it.title = binding.etBasic.text.toString()
            it.sub1 = binding.etBasic1.text.toString()
            it.sub2 = ""
            val date = if (firstDate.contains("日"))
                DateUtils3.getCurrentDayOfMonth().toString()
            else firstDate
            it.date = "$date;$secondDate"
            listener.onSettingChanged(weather, it, notes)
        }
    }

    // The request map carries the city's adcode, lng and lat, or zeros when no city is given.
    // Start and failure do nothing. On success the dialog's adcode field, not the parameter, is
    // wrapped with the result into a new WeatherWidgetBean. The listener is notified without
    // notes, even when adcode is null, in which case the previous weather is sent.
    fun getWeather(adcode: CitysBean.Adcode?) {
        WhaleWeatherApiServer.weather(
            adcode?.let { mapOf("adcode" to it.adcode, "lng" to it.lng, "lat" to it.lat) }
                ?: mapOf("adcode" to 0, "lng" to 0, "lat" to 0))
            .onStart {
            }.onSuccess {
                it?.data?.let { weather ->
                    weather.location
                    this.adcode?.let {
                        // Empty or null city and district become "" before the bean is built.
                        if (it.city.isNullOrEmpty()) it.city = ""
                        if (it.district.isNullOrEmpty()) it.district = ""
                        it.adcode = it.adcode
                        this.weather =
                            WeatherWidgetBean(widgetId, it, weather)
                        // Prefers district, then city, then "". This updates only the field; the
                        // picker callback sets tvCity itself.
                        cityName = if (it.district.isNullOrEmpty())
                            if (it.city.isNullOrEmpty())
                                ""
                            else it.city.orEmpty()
                        else it.district.orEmpty()
                    }
                    listener.onSettingChanged(this.weather, liveDay)
                }
            }
            .onFailure {
            }
    }

    // These three objects are what every onSettingChanged call sends. liveDay is edited in place
    // rather than replaced.
    private var weather: WeatherWidgetBean? = null
    private var liveDay: LiveDayBean? = null
    private var notes: NotesBean? = null
    // The text watchers are not attached yet, so the setText calls here fill the views without
    // writing back into liveDay or notifying the listener.
    private fun initPreData() {
        val getMyWidget = getMyWidgetById(insertId)
        XUI.initTheme(requireActivity())
//        查询回显
//        天气控件
        if (widgetId != 33009 && widgetId != 33013) {
            weather = getMyWidget?.weather ?: null
            weather?.let {
                if (it.adcode != null) {
                    adcode = it.adcode
                }
            } ?: run {
                adcode =
                    CitysBean.Adcode(
                        0, "北京",
                        "", "", 0.0,
                        0.0, "北京"
                    )
            }
            // Falls back to the default name when city is empty, otherwise prefers district. For
            // example, city "A" with an empty district gives "A".
            cityName = if (adcode?.city.isNullOrEmpty())
                "北京"
            else
                if (adcode?.district.isNullOrEmpty())
                    adcode?.city ?: "北京"
                else adcode?.district ?: "北京"
        }

//        其余控件
        liveDay = getMyWidget?.date ?: null
        // When nothing is stored, a new LiveDayBean is built from widgetId, a per-widget resource
        // string and the current texts of tvDate, etBasic and etBasic2, which still hold their
        // layout values at this point.
        if (liveDay == null) {
            liveDay =
                LiveDayBean(
                    widgetId,
                    when (widgetId) {
                        33009 -> getAppString(R.string.widget_memorial_item1).toString()
                        33013 -> getAppString(R.string.widget_memorial_item2).toString()
                        33015 -> getAppString(R.string.widget_super_33015_item2).toString()
                        else -> getAppString(R.string.widget_memorial_day).toString()
                    },
                    binding.tvDate.text.toString(),
                    binding.etBasic.text.toString(),
                    binding.etBasic2.text.toString()
                )
        }

        // Snapshot taken before etBasic is overwritten, so each widget branch below restores from
        // the stored values.
        var title = liveDay?.title
        var subTitle1 = liveDay?.sub1
        var subTitle2 = liveDay?.sub2
        // etBasic first shows sub1. The 33009 and 33015 branches below show sub1 too (their watchers
        // store it there); 33011 and 33013 overwrite it with the title, which they store.
        binding.etBasic.setText(
            if (subTitle1.isNullOrEmpty())
                getAppString(R.string.widget_memorial_item1).toString()
            else subTitle1
        )
        // When no date is stored, the default is already in "年月日" form; for 33013 this makes
        // onTimeSelected substitute the current day.
        var date = liveDay?.date ?: "2021年01月01日"
        var date2 = ""
        var date3 = ""
        // 多个日期以 ";" 拼接保存
        if (date.contains(";")) {
            // Multiple dates are positional. Three or more parts restore all three fields, and
            // two parts restore the first two. Any other value clears the first date, and for
            // 33013 the time falls back to "18:00:00".
            val split = date.split(";")
            if (split.size > 2) {
                date = split[0]
                date2 = split[1]
                date3 = split[2]
            } else if (split.size == 2) {
                date = split[0]
                date2 = split[1]
                date3 = ""
            } else {
                date = ""
                date2 = if (widgetId == 33013)
                    "18:00:00"
                else ""
                date3 = ""
            }
        } else {
            // A value without ";" stays whole as the first date. For example, "2023.05.20" gives
            // firstDate "2023.05.20" and an empty secondDate, or "18:00:00" for 33013.
            date2 = if (widgetId == 33013)
                "18:00:00"
            else ""
            date3 = ""
        }
        val convertDateFormat =
            DateUtils3.convertDateFormat(date, "yyyy.MM.dd", "yyyy年MM月dd日")
        binding.tvDate.text = convertDateFormat.toString()
        // Restoring the slots lets later watchers rebuild the stored date string instead of the
        // field defaults.
        firstDate = date
        secondDate = date2
        thirdDate = date3
        // Widgets not listed here keep the layout's default visibility and the etBasic text set
        // above.
        when (widgetId) {
            33001 -> ViewUtils.show(binding.llText)

            33003,
            33005,
            33007,
                ->
                ViewUtils.hide(binding.llText)

            33009 -> {
                ViewUtils.hide(binding.clCity)
                ViewUtils.show(binding.llText)
                binding.etBasic.setText(
                    if (subTitle1.isNullOrEmpty())
                        getAppString(R.string.widget_memorial_item1).toString()
                    else subTitle1
                )
            }

            33011 -> {
                // The note is looked up with widgetId, while the widget record above uses
                // insertId.
                notes = getNoteById(widgetId)
                ViewUtils.hide(binding.clCity)
                ViewUtils.show(binding.clNote)
                ViewUtils.show(binding.clMemorial)
                ViewUtils.show(binding.clDay)
                binding.tvDay.text = "纪念目标日"
                binding.tvDateSel.text = getAppString(R.string.note_matter).toString()
                binding.etBasic.setText(
                    if (title.isNullOrEmpty())
                        getAppString(R.string.widget_memorial_day).toString()
                    else title
                )
                binding.etBasic1.setText(
                    if (subTitle1.isNullOrEmpty())
                        getAppString(R.string.date_valentine).toString()
                    else
                        subTitle1
                )
                binding.etBasic2.setText(
                    if (subTitle2.isNullOrEmpty())
                        getAppString(R.string.date_christmas).toString()
                    else
                        subTitle2
                )

                // The second and third parts are shown converted to "年月日", like tvDate.
                binding.tvDate1.text =
                    DateUtils3.convertDateFormat(date2, "yyyy.MM.dd", "yyyy年MM月dd日").toString()
                binding.tvDate2.text =
                    DateUtils3.convertDateFormat(date3, "yyyy.MM.dd", "yyyy年MM月dd日").toString()
                // Each row edits one entry of notes.list in place, and the whole notes object is
                // re-sent on every change.
                binding.rvNotes.linear().setup {
                    addType<String> { R.layout.adapter_item_notes }
                    onBind {
                        val et =
                            findView<EditText>(R.id.ed_input)
                        (et.getTag(R.id.ed_input) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
                        et.setText(getModel<String>())
                        val watcher = object : TextWatcher {
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {

                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {

                            }

                            override fun afterTextChanged(p0: Editable?) {
                                notes?.let {
                                    // adapterPosition ties the edit to this row's list entry at
                                    // the time of the change.
                                    it.list[adapterPosition] = p0.toString()
                                    listener.onSettingChanged(weather, liveDay, notes)
                                }
                            }
                        }
                        et.addTextChangedListener(watcher)
                        et.setTag(R.id.ed_input, watcher)
                        ViewUtils.setClickListenersNoRepeat(
                            findView<ImageView>(R.id.iv_edit)
                        ) {
                            // The edit icon makes the field focusable, moves the cursor to the end
                            // and opens the keyboard.
                            et.isFocusable = true
                            et.isFocusableInTouchMode = true
                            et.requestFocus()
                            et.setSelection(et.text.length)
                            KeyboardUtils.showSoftInput(et)
                        }
                        ViewUtils.setClickListenersNoRepeat(
                            findView<ImageView>(R.id.iv_del)
                        ) {
                            notes?.let {
                                // Clearing the entry and then the field also fires the row
                                // watcher, so the listener is notified twice with "".
                                it.list[adapterPosition] = ""
                                et.setText("")
                                listener.onSettingChanged(weather, liveDay, notes)
                            }
                        }
                    }
                }.models = notes?.list

            }

            33013 -> {
                ViewUtils.hide(binding.clCity)
                ViewUtils.show(binding.llText)
                ViewUtils.show(binding.clMemorial)
                binding.etBasic.setText(
                    if (title.isNullOrEmpty())
                        getAppString(R.string.widget_memorial_item2).toString()
                    else
                        title
                )
                binding.etBasic1.setText(
                    if (subTitle1.isNullOrEmpty())
                        getAppString(R.string.widget_memorial_item4).toString()
                    else
                        subTitle1
                )
                // The time is shown as stored ("HH:mm:ss"), not converted like the other dates.
                binding.tvDay1.text = "下班时间"
                binding.tvDate1.text = date2
            }

            // 33015's edits reach liveDay through the etBasic watcher and again through save on
            // Done.
            33015 -> {
                ViewUtils.hide(binding.clCity)
                binding.etBasic.setText(
                    if (subTitle1.isNullOrEmpty())
                        getAppString(R.string.widget_super_33015_item2).toString()
                    else subTitle1
                )
            }
        }
    }

    // Scrolling is turned back on only in onDateSelected and onTimeSelected. flag reaches only the
    // date callback; the time picker always writes secondDate.
    private fun showDatePicker(flag: Int) {
        binding.scroll.isScrollingEnabled = false
        if (!timePickerMode)
            TimePickerBuilder(
                mContext
            ) { date, v -> onDateSelected(flag, date, v) }
                .setTitle("日期选择")
                .setParentView(binding.llContainer)
                .build().show()
        else
            TimePickerBuilder(
                mContext,
            ) { date, v -> onTimeSelected(date, v) }
                .setTitle("时间选择")
                .setParentView(binding.llContainer)
                .setType(TimePickerType.TIME)
                .build().show()

    }

    // Only widget 33015 is written here; the others rely on watchers and pickers having already
    // pushed their state. tvDate text such as "2024年03月05日" is stored as "2024.03.05".
    fun save() {
        if (widgetId == 33015)
            liveDay?.let {
                it.sub1 = binding.etBasic.text.toString()
                it.sub2 = ""
                it.date = DateUtils3.convertDateFormat(
                    binding.tvDate.text.toString(),
                    "yyyy年MM月dd日", "yyyy.MM.dd"
                )
                listener.onSettingChanged(weather, it, notes)
            }
    }

    override fun initViews() {
        // The window pans for the keyboard and keeps it hidden when the dialog opens.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // Runs before the watchers below are attached and before tvCity is read from cityName.
        initPreData()
        ViewUtils.setClickListenersNoRepeat(
            binding.ivBack
        ) { block.invoke(false); dismiss() }
        // save runs first, so the final 33015 state reaches the listener before block(true) and
        // dismiss.
        ViewUtils.setClickListenersNoRepeat(
            binding.tvDone
        ) { save();block.invoke(true); dismiss() }
        binding.tvCity.text = cityName
        ViewUtils.setClick(binding.clCity, 500) {
            // Shows district, then city, or "" when the city is empty. It stores the pick in
            // adcode and then loads weather for it through ViewUtils2 on the UI thread.
            CityPickerDialog {
                binding.tvCity.text = if (it.city.isNullOrEmpty())
                    ""
                else if (it.district.isNullOrEmpty())
                    it.city
                else it.district
                adcode = it
                ViewUtils2.runOnUiThread(this) {
                    getWeather(adcode)
                }
            }.apply {
                show(this@SuperLargeSettingDialog.childFragmentManager, "city")
            }
        }


        // What etBasic holds depends on the widget: the title for 33011 and 33013, sub1 for all
        // others. The date string is rebuilt to match onDateSelected.
        binding.etBasic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                liveDay?.let {
                    when (widgetId) {
                        33011 -> {
                            it.title = p0.toString()
                            it.sub1 = binding.etBasic1.text.toString()
                            it.sub2 = binding.etBasic2.text.toString()
                            it.date = "$firstDate;$secondDate;$thirdDate"
                            listener.onSettingChanged(weather, it, notes)
                        }

                        33013 -> {
                            it.title = p0.toString()
                            it.sub1 = binding.etBasic1.text.toString()
                            it.sub2 = ""
                            it.date = "$firstDate;$secondDate"
                            listener.onSettingChanged(weather, it, notes)
                        }

                        else -> {
                            it.sub1 = p0.toString()
                            it.date = firstDate
                            it.sub2 = ""
                            listener.onSettingChanged(weather, it, notes)
                        }
                    }
                }
            }
        })
        // Always writes sub1. For 33011 the date has three parts; for every other widget it has
        // two and sub2 is cleared.
        binding.etBasic1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                liveDay?.let {
                    it.sub1 = p0.toString()
                    if (widgetId == 33011) {
                        it.sub2 = binding.etBasic2.text.toString()
                        it.date = "$firstDate;$secondDate;$thirdDate"
                    } else {
                        it.sub2 = ""
                        it.date = "$firstDate;$secondDate"
                    }
                    listener.onSettingChanged(weather, it, notes)
                }
            }
        })

        // Always stores a three-part date, whatever the widget.
        binding.etBasic2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                liveDay?.let {
                    it.sub1 = binding.etBasic1.text.toString()
                    it.sub2 = p0.toString()
                    it.date = "$firstDate;$secondDate;$thirdDate"
                    listener.onSettingChanged(weather, it, notes)
                }
            }
        })
        ViewUtils.setClickListenersNoRepeat(
            binding.tvDate
        ) {
            timePickerMode = false
            showDatePicker(0)
        }
        ViewUtils.setClickListenersNoRepeat(
            binding.tvDate1
        ) {
            // Only widget 33013 turns on time mode; for the others the flag stays false from
            // earlier resets.
            if (widgetId == 33013)
                timePickerMode = true
            showDatePicker(1)
        }
        ViewUtils.setClickListenersNoRepeat(
            binding.tvDate2
        ) {
            timePickerMode = false
            showDatePicker(2)
        }
    }

}
