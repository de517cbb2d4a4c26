/*
 * Shows a full-screen city picker that loads the city list from the weather API and lists it, with
 * a grid of preset hot cities as a header row above it. Typing in the search box filters the
 * loaded cities live. Tapping a hot city fills the box and also runs a regex search over the same
 * list. Tapping a city row passes its Adcode to block and closes the dialog. The cities list, the
 * adapter's models and the header row are shared by the text watcher, the search method and the
 * network callback.
 */
package com.mb.whalewidget.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.*
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CitysBean
import com.mb.whalewidget.databinding.CpDialogCityPickerBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.ApiResponse
import com.mb.whalewidget.net.event.WhaleWeatherApiServer
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import app.ads.hide
import app.ads.setClickNoRepeat
import app.ads.show
import app.ads.startMarquee
import java.util.regex.Pattern

/**
 * 城市选择对话框
 * 包含热门城市显示和搜索功能
 */
class CityPickerDialog(
    var block: ((CitysBean.Adcode) -> Unit) = {},
) : BaseFragmentDialog<CpDialogCityPickerBinding>() {

    /**
     * 热门城市列表
     */
    private val hotCities = listOf("北京市", "上海市", "深圳市", "成都市", "重庆市", "武汉市", "大理", "杭州市", "郑州市")

    /**
     * 城市列表
     */
    private val cities = mutableListOf<CitysBean.Adcode>()

    // 搜索无结果时已重试的次数
    private var retryCount = 0

    /**
     * 关闭时处理键盘
     */
    override fun dismiss() {
        // The keyboard is hidden before super.dismiss(), while the binding still refers to the
        // attached search box.
        KeyboardUtils.hideSoftInput(binding.cpSearchView.cpSearchBox)
        super.dismiss()
    }

    override fun initViews() {
        // The fetch fills cities only when it succeeds, so any filtering or searching before that
        // works on an empty list.
        loadCityInfo()
        
        // 设置标题
        binding.includeTitle.apply {
            ivBack.setClickNoRepeat {
                dismiss()
            }
            tvTitle.text = getAppString(R.string.weather_city_area).toString()
            tvTitle.startMarquee()
        }

        // 取消按钮
        binding.cpSearchView.cpCancel.setClickNoRepeat {
            // 取消搜索，关闭对话框
            dismiss()
        }

        // 搜索框
        binding.cpSearchView.cpSearchBox.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                
                // Every edit re-filters the whole cities list. A blank keyword keeps every entry;
                // otherwise an entry stays only if its formatted_address contains the keyword,
                // ignoring case.
                override fun afterTextChanged(s: Editable?) {
                    val keyword = s.toString()
                    val filteredCities = cities.filter {
                        (keyword.isBlank() || it !is CitysBean.Adcode ||
                                it.formatted_address.orEmpty().contains(keyword, true) ||
                                it.formatted_address.orEmpty().contains(keyword, true))
                    }
                    binding.cpCityRv.models = filteredCities
                    binding.cpSearchView.cpClearAll.show()
                    if (filteredCities.isNotEmpty()) {
                        // The hot-city header is added only once, in initViews, so after the first
                        // non-empty filter result it is gone for the rest of the dialog's life.
                        binding.cpCityRv.bindingAdapter.clearHeader(true)
                        binding.cpEmptyView.cpEmptyView.show()
                    } else {
                        binding.cpEmptyView.cpEmptyView.hide()
                    }
                    // Jumps back to the top so the first match of the new list is visible.
                    binding.cpCityRv.scrollToPosition(0)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            }
        )

        // 设置适配器
        binding.cpCityRv.linear()
            .setup {
                // 添加热点城市布局
                addType<String>(R.layout.adapter_item_hot_layout)
                
                // 添加城市列表布局
                addType<CitysBean.Adcode>(R.layout.adapter_item_citys)
                
                onBind {
                    // addType registers each model class under its layout id, so itemViewType is
                    // that layout id: String models get the hot layout and Adcode models get the
                    // city row.
                    when (itemViewType) {
                        // 城市列表item布局处理
                        R.layout.adapter_item_citys -> {
                            val cityData = getModel<CitysBean.Adcode>()
                            val district = cityData.district
                            val city = cityData.city
                            // The label drops empty parts and a city that repeats the province.
                            // For example, province P with city P and district D gives "P - D",
                            // while P, C and D give "P - C - D".
                            val cityText = if (district.isNullOrEmpty()) {
                                if (cityData.province == cityData.city || city.isNullOrEmpty()) {
                                    cityData.province
                                } else {
                                    "${cityData.province} - ${cityData.city}"
                                }
                            } else {
                                if (city.isNullOrEmpty()) {
                                    "${cityData.province} - ${district}"
                                } else if (cityData.province == cityData.city) {
                                    "${cityData.city} - ${district}"
                                } else {
                                    "${cityData.province} - ${cityData.city} - ${district}"
                                }
                            }
                            val textView = findView<TextView>(R.id.tv_city)
                            textView.text = cityText
                            // 点击事件监听
                            textView.setClickNoRepeat {
                                // The caller's callback gets the selected Adcode before the dialog
                                // is closed.
                                block(cityData)
                                dismiss()
                            }
                        }
                        // 推荐城市item布局处理
                        R.layout.adapter_item_hot_layout -> {
                            // This branch binds the header row, which is the empty string added at
                            // index 0 after setup. Its inner three-column grid is set up again
                            // each time the row is bound.
                            val rv = findView<RecyclerView>(R.id.cp_hot_list)
                            rv.grid(3).divider {
                                setDrawable(R.drawable.divider_vertical)
                                orientation = DividerOrientation.GRID
                                includeVisible = true
                            }.setup {
                                // 创建 grid 布局适配器
                                addType<String>(R.layout.adapter_grid_item_layout)

                                onBind {
                                    // 绑定 grid 布局数据
                                    val textView = findView<TextView>(R.id.cp_gird_item_name)
                                    textView.text = getModel<String>()
                                    textView.setClickNoRepeat {
                                        // setText fires the text watcher, which filters the list
                                        // first. searchCities then runs a second pass over the
                                        // same list.
                                        binding.cpSearchView.cpSearchBox.setText(getModel<String>())
                                        searchCities(getModel())
                                    }
                                }
                            }.models = hotCities
                        }
                    }
                }
            }

        // 插入一个空字符串条目，用于显示热门城市布局
        binding.cpCityRv.bindingAdapter.addHeader("", 0, true)

        // Tapping the empty-view overlay repeats the search with the text currently in the box.
        binding.cpEmptyView.cpOverlay.setClickNoRepeat {
            searchCities(binding.cpSearchView.cpSearchBox.text.toString())
        }
    }

    private fun loadCityInfo() {
        WhaleWeatherApiServer.citys()
            .onStart { }
            .onSuccess { checkResult: ApiResponse<CitysBean>? ->
                val data = checkResult?.data
                if (data != null) {
                    // The loaded cities are appended to the list without clearing it first.
                    cities.addAll(data.adcode)
                } else {
                    // A response without data is handled like an error.
                    binding.cpEmptyView.cpEmptyView.hide()
                }
            }
            .onError {
                // A failed request hides the empty view, the same as a response without data.
                binding.cpEmptyView.cpEmptyView.hide()
            }
    }

    private fun searchCities(text: String?) {
        // The counter limits the retry loop below. With no matches the method runs with the
        // counter at 1, 2 and 3, then stops at 3 < 3 and resets it to 0.
        retryCount++
        val searchResults = arrayListOf<CitysBean.Adcode>()
        if (!text.isNullOrEmpty()) {
            try {
                // Pattern.quote makes the text match literally, so characters such as "." or "("
                // in the keyword are not treated as regex syntax.
                val regex = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)
                cities.forEach { city ->
                    if (!city.formatted_address.isNullOrEmpty() && regex.matcher(city.formatted_address).find()) {
                        searchResults.add(city)
                    }
                }
                // The header is removed whether or not this pass finds any matches.
                binding.cpCityRv.bindingAdapter.clearHeader(true)
                if (searchResults.size > 0) {
                    retryCount = 0
                    // Found results replace the adapter's models, and the counter is reset for the
                    // next search.
                    binding.cpCityRv.bindingAdapter.models = searchResults
                    binding.cpEmptyView.cpEmptyView.show()
                } else {
                    if (retryCount < 3) {
                        searchCities(text)
                    } else {
                        retryCount = 0
                        binding.cpEmptyView.cpEmptyView.hide()
                    }
                }
            } catch (e: Exception) {
                // Any exception during matching or binding resets the counter and hides the empty
                // view, so the next search starts counting from zero.
                retryCount = 0
                binding.cpEmptyView.cpEmptyView.hide()
            }
        }
    }
}
