/*
 * Shows the themes the user has viewed before, read from getHistoryThemes, as a two-column grid of
 * cards. Each card shows a cover image, a title, a VIP badge and a tag badge. Tapping a card logs
 * event "10033" with the theme heading and then opens ThemeDetailActivity for that themeId. When
 * the history is empty, an empty-state layout is shown instead, and its button posts 1 on the
 * "Page_Index" bus and closes this screen. Other code opens this screen through start.
 */
package com.mb.whalewidget.ui.activity.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeHistoryBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.dao.getHistoryThemes
import com.mb.whalewidget.databinding.ActivityRedRecordsBinding
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import app.ads.EventTracker2
import app.ads.EventBus as MessageBus
import app.ads.DensityUtil as ScreenUtils
import app.ads.hide
import app.ads.onClick
import app.ads.show

class ThemeHistoryListActivity : BaseActivity<ActivityRedRecordsBinding, BaseViewModel>() {

    /**
     * The top padding equals the status bar height, so the title bar's content sits below the
     * status bar while its background fills the area behind it.
     */
    override fun initView(binding: ActivityRedRecordsBinding, savedInstanceState: Bundle?) {
        binding.apply {
            llTitle.setBackgroundColor(getAppColor(R.color.color_FEFDF1))
            llTitle.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
            ivBack.setImageResource(R.mipmap.icon_theme_close)
            tvTitle.text = getAppString(R.string.my_theme).toString()
            tvTutorial.hide()
            ivBack.onClick { finish() }
        }
        // Two columns with a grid divider: the divider drawable is drawn between items both across
        // and down.
        binding.rv.grid(2).divider {
            setDrawable(R.drawable.divider_vertical)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<ThemeHistoryBean>(R.layout.item_theme_style)
            // Runs for each bound row, including rows whose views are being reused, so every view
            // state set here must also be reset here.
            onBind {
                val model = getModel<ThemeHistoryBean>()
                val ivCover = findView<RoundImageView>(R.id.iv_theme_style)
                LogUtils.dTag("way", "${model.topicImgUrl}")
                Glide.with(this@ThemeHistoryListActivity).load(model.topicImgUrl)
                    .placeholder(R.mipmap.icon_theme_default).into(ivCover)
                findView<TextView>(R.id.tv_theme_title).text = model.heading
                val ivVip = findView<ImageView>(R.id.iv_vip)
                // Any nonzero vipTag counts as VIP; for example, 1 or 2 both show the badge, and
                // only 0 hides it.
                if (model.vipTag != 0) {
                    ivVip.show()
                } else {
                    ivVip.hide()
                }
                val ivHot = findView<ImageView>(R.id.iv_hot)
                // The badge is made visible first because a reused view may still be hidden from
                // an earlier item; each branch below then either sets its icon or hides it again.
                ivHot.show()
                if (model.tag.isNullOrEmpty()) {
                    ivHot.hide()
                } else {
                    // Only these three exact tag strings have an icon; any other non-empty tag
                    // hides the badge.
                    when (model.tag) {
                        "热" -> {
                            ivHot.setImageResource(R.mipmap.icon_tag_hot)
                        }

                        "限免" -> {
                            ivHot.setImageResource(R.mipmap.icon_tag_xm)
                        }

                        "新" -> {
                            ivHot.setImageResource(R.mipmap.icon_tag_new)
                        }

                        else -> {
                            ivHot.hide()
                        }
                    }
                }
            }
            // The card container, cover and title all share this handler, so a tap on any of them
            // logs the event before navigating.
            onClick(R.id.cl_widget, R.id.iv_theme_style, R.id.tv_theme_title) { pos ->
                val model = getModel<ThemeHistoryBean>()
                EventTracker2.trackEventMap(
                    this@ThemeHistoryListActivity, "10033",
                    mapOf("type" to "${model.heading}")
                )
                ThemeDetailActivity.startActivity(this@ThemeHistoryListActivity, model.themeId)
            }
        }
        // Visibility is switched both ways, so exactly one of the grid and the empty layout is
        // shown.
        if (getHistoryThemes().isNotEmpty()) {
            binding.layoutEmpty.visibility = View.GONE
            binding.rv.show()
            binding.rv.models = getHistoryThemes()
        } else {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.rv.hide()
            // Lookups use safe calls, so an empty-state view that cannot be found is skipped
            // instead of crashing.
            findViewById<TextView>(R.id.tv_tip_no_found)?.let {
                it.setText("当前还未有浏览过的主题哟~")
                it.setTextColor(getAppColor(R.color.font_gray))
            }
            findViewById<ConstraintLayout>(R.id.cl_load_data)?.show()
            findViewById<TextView>(R.id.tv_go_home)?.let { tvGoHome ->
                tvGoHome.text = "快去浏览主题吧"
                tvGoHome.onClick {
                    // The value 1 is posted on the "Page_Index" channel before this screen
                    // finishes.
                    MessageBus.get("Page_Index").post(1)
                    finish()
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ThemeHistoryListActivity::class.java))
        }
    }
}
