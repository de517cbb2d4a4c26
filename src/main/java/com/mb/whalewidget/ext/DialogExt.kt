/*
 * Builds the app's dialogs on LDialog and sends users to the membership pay screen. Each load
 * function sets up an LDialog on the given activity's fragment manager. It fills the inflated
 * layout inside convertView and reports the user's choice through a callback lambda, usually right
 * after dismissing. Several dialogs log analytics through trackEvent or EventTracker2. The pay
 * dialog's countdown keeps its state between shows in the persisted retainCount and random-day
 * flag. The start functions open MemPayActivity either directly or, when there is no user token,
 * only after LoginDialog reports a successful login.
 */
package com.mb.whalewidget.ext

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.just.agentweb.core.AgentWeb
import com.just.agentweb.core.client.DefaultWebClient
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.bean.StylesBean
import com.mb.whalewidget.bean.UnlockGoodsBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.dao.isMember
import app.ads.EventTracker2
import com.mb.whalewidget.ui.pay.MemPayActivity
import com.mb.whalewidget.ui.dialog.LoginDialog
import com.mb.whalewidget.dao.hasUserToken
import com.mb.whalewidget.dao.isRandomDay
import com.mb.whalewidget.dao.retainCount
import com.mb.whalewidget.dao.setRandomDay
import com.mb.whalewidget.dao.setRetainShow
import com.mb.whalewidget.ui.dialog.PricacySureDialog
import kotlin.random.Random
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import app.ads.AdListener
import app.ads.AdManager2
import top.limuyang2.ldialog.base.ViewHolder
import app.ads.UserStatus
import app.ads.WebHelper
import app.ads.WidgetCatalog
import app.ads.click
import app.ads.dp
import app.ads.hide
import app.ads.isWhole
import app.ads.loadResource
import app.ads.loadUrl
import app.ads.onClick as setClick
import app.ads.show
import app.ads.trackEvent

/**
 * Shows a full-width bottom sheet, 80% of the screen high, with WidgetCatalog.appStyles in a
 * three-column grid; tapping an image passes its StylesBean to block, then closes the sheet, and
 * the default block ignores the choice.
 */
fun loadAppDialog(act: FragmentActivity, block: (StylesBean) -> Unit = {  }) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_rv)
        .setWidthScale(1f)
        .setHeightScale(0.8f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true) //设置点击外部是否可以取消
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                val rv = holder.getView<RecyclerView>(R.id.rv)

                // grid(3) installs the layout manager before divider and setup, and the models
                // assignment at the end of the chain supplies the items that onBind then renders;
                // includeVisible also draws dividers along the grid's outer edges.
                rv.grid(3).divider {
                    setDrawable(R.drawable.divider_vertical)
                    orientation = DividerOrientation.GRID
                    includeVisible = true
                }.setup {
                    addType<StylesBean>(R.layout.item_layout_imageview)
                    onBind {
                        val data = getModel<StylesBean>()
                        val ivImage = findView<ImageView>(R.id.iv_image)
                        loadResource(act, data.resId, ivImage)
                        // block runs before dismiss, so the caller receives the selection while
                        // the sheet is still attached.
                        ivImage.click {
                            block.invoke(data)
                            dialog.dismiss()
                        }
                    }
                }.models = WidgetCatalog.appStyles
            }
        }).show()
}

/**
 * 可编辑的Dialog
 */
fun loadEditText(
    act: FragmentActivity,
    text: String,
    block: (msg: String) -> Unit,
) {
    // Centered dialog at 80% width, prefilled with text; tv_complete hands the current text to
    // block, while tv_cancel closes it without calling block.
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_edit_text)
        .setWidthScale(0.8f)
        .setGravity(Gravity.CENTER)
        .setCancelableOutside(true) //设置点击外部是否可以取消
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_18)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                // msg is captured by both the TextWatcher and the complete handler, so it holds
                // the latest edit; if the user never types, the original text is returned
                // unchanged.
                var msg = text
                val edText = holder.getView<EditText>(R.id.ed_text).apply {
                    this.setText(msg)
                    // Puts the caret after the prefilled text, for example at index 5 for "hello".
                    this.setSelection(msg.length)
                }
                // The 100 ms post lets the dialog window attach before focus and the soft keyboard
                // are requested.
                edText.postDelayed({
                    edText.requestFocus()
                    KeyboardUtils.showSoftInput(edText)
                }, 100)
                edText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        msg = editable.toString()
                    }
                })

                // The dialog is dismissed first, then block receives msg as it stood at the moment
                // of the tap.
                holder.setClick(R.id.tv_complete) { v ->
                    dialog.dismiss()
                    block.invoke(msg)
                }

                holder.setClick(R.id.tv_cancel) { v ->
                    dialog.dismiss()
                }
            }
        }).show()
}

fun loadPrivacyDialog(
    act: FragmentActivity,
    block: (Boolean) -> Unit = {  },
) {
    // Full-screen with a transparent background and cancelable neither by back nor by outside
    // touch, so only the confirm path or the follow-up dialog closes it; both paths report true to
    // block.
    LDialog.init(act.supportFragmentManager).setLayoutRes(R.layout.dialog_privacy).setWidthScale(1f).setHeightScale(1f).setGravity(Gravity.BOTTOM).setCancelableAll(false).setCancelableOutside(false).setBackgroundDrawableRes(R.color.transparent).setViewHandlerListener(object : ViewHandlerListener() {
        override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
            val frameLayout = holder.getView<FrameLayout>(R.id.frameLayout)

            holder.getView<TextView>(R.id.bdp_tv_cancel).apply {
                // Assigning flags outright leaves underline as the only paint flag on this text.
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
            }

            holder.setClick(R.id.bdp_tv_confirm) {
                dialog.dismiss()
                block(true)
            }

            holder.setClick(R.id.bdp_tv_cancel) {
                // Cancel opens a second confirmation dialog, and only when its callback runs is
                // this dialog dismissed, still reporting true.
                PricacySureDialog(act) {
                    LogUtils.iTag("way","--> bdp_tv_cancel")
                    dialog.dismiss()
                    block(true)
                }.show()
            }

            // AgentWeb appends its WebView to frameLayout (index -1) with MATCH_PARENT on both
            // axes, refuses to open other apps from links and intercepts URLs with unknown
            // schemes.
            val mAgentWeb = AgentWeb.with(act)
                .setAgentWebParent(
                    frameLayout as ViewGroup,
                    -1,
                    FrameLayout.LayoutParams(-1, -1)
                )
                .useDefaultIndicator(-1, 3)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("http://privacy.example/android/home.html")
            WebHelper.initSettings()
            // Turns off the over-scroll effect on the underlying WebView.
            mAgentWeb.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }).show()
}

fun loadNewMemberPayDialog(act: FragmentActivity, goods: MemberInfoBean.Goods?,typeParam:String, block: (Boolean) -> Unit) {
    // With null goods the function returns without showing anything or calling block.
    val data = goods?: return
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_new_mem_pay)
        .setWidthScale(1f)
        .setGravity(Gravity.CENTER)
        .setCancelableOutside(false) //设置点击外部是否可以取消
        .setBackgroundDrawableRes(R.color.transparent)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                // Source carries typeParam; Statics labels the user as new when
                // UserStatus.launchCount() is 0 and as returning otherwise.
                trackEvent(act, "600010",hashMapOf("Source" to "$typeParam","Statics" to if(UserStatus.launchCount() == 0) "新用户" else "老用户"))

                val tvRemain = holder.getView<TextView>(R.id.tv_remain)
                val tvPrice = holder.getView<TextView>(R.id.tv_price)
                val tvDiscount = holder.getView<TextView>(R.id.tv_deduction)

                // The number shown in tv_remain is stored in retainCount. If nothing is stored or
                // isRandomDay() is false, a fresh value from 199..498 is drawn (the upper bound is
                // exclusive) and setRandomDay() records it. Otherwise each show subtracts 5..15,
                // and any result below 16 becomes 19. Example: stored 30, drawn 12 gives 18; next
                // draw 5 gives 13, shown as 19, and from 19 it stays 19.
                var retainNum = retainCount
                if(retainNum <= 0 || !isRandomDay()){
                    retainNum = Random.nextInt(199, 499)
                    retainCount = retainNum
                    tvRemain.text = "${retainNum}!"
                    setRandomDay()
                }else {
                    val num = retainNum - Random.nextInt(5, 16)
                    retainNum = if(num < 16) 19 else num
                    retainCount = retainNum
                    tvRemain.text = "${retainNum}!"
                }
                // Whole prices drop the decimal part: 9.0 shows as 9, while 9.9 stays 9.9.
                val firstNum: Any = if(data.firstPrice.isWhole()) data.firstPrice.toInt() else data.firstPrice
                // mem_item14 is used as a format pattern whose one string argument is the price
                // text.
                val discountStr: String = getAppString(R.string.mem_item14).toString().format("$firstNum")
                tvDiscount.text = discountStr
                tvPrice.text = "$firstNum"

                // Outside touches do not close this dialog, so this button is its usual exit: it
                // logs the choice, calls setRetainShow(), reports true and then dismisses.
                holder.setClick(R.id.tv_complete) {
                    trackEvent(act, "600011",hashMapOf("Source" to typeParam,"type" to "开心收下","Statics" to if(UserStatus.launchCount() == 0) "新用户" else "老用户"))
                    setRetainShow()
                    block.invoke(true)
                    dialog.dismiss()
                }
            }
        }).show()
}

fun loadRetentionDialog(
    act: FragmentActivity,
    block: (Boolean) -> Unit = {},
) {
    // Centered at 80% width; tv_complete reports true and tv_cancel reports false, each after
    // dismissing.
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_diy_reten)
        .setWidthScale(0.8f)
        .setGravity(Gravity.CENTER)
        .setCancelableOutside(false) //设置点击外部是否可以取消
        .setBackgroundDrawableRes(R.mipmap.icon_diy_dialog_bg)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                holder.setClick(R.id.tv_complete) { v ->
                    dialog.dismiss()
                    block.invoke(true)
                }
                holder.setClick(R.id.tv_cancel) { v ->
                    dialog.dismiss()
                    block.invoke(false)
                }
            }
        }).show()
}

fun loadRewardDialog(act: FragmentActivity, bean: UnlockGoodsBean?, block: (Boolean) -> Unit) {
    // Returns without showing when bean is null, when tryIncrementCount() returns false or when
    // the user is a member; tryIncrementCount() runs before the membership check, so members reach
    // it too.
    val data = bean?: return
    if(!tryIncrementCount()){
        return
    }

    if(isMember()){
        return
    }

    // launchWhenResumed holds back the fragment transaction until the activity is at least
    // resumed.
    act.lifecycleScope?.launchWhenResumed {
        LDialog.init(act.supportFragmentManager)
            .setLayoutRes(R.layout.dialog_reward_layout)
            .setWidthScale(0.9f)
            .setHeightScale(if(data.type == 2) 0.53f else 0.5f)
            .setGravity(Gravity.CENTER)
            .setCancelableOutside(false) //设置点击外部是否可以取消
            .setBackgroundDrawableRes(R.color.transparent)
            .setViewHandlerListener(object : ViewHandlerListener() {
                @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    // block(true) fires as the view is built, meaning when the dialog appears, not
                    // when a button is pressed.
                    block.invoke(true)
                    trackEvent(act, "600032")

                    val riv = holder.getView<RoundImageView>(R.id.riv_photo)
                    val tvTitle = holder.getView<TextView>(R.id.tv_title)
                    val ivVip = holder.getView<ImageView>(R.id.iv_vip)
                    val tvSub = holder.getView<TextView>(R.id.tv_subtitle)
                    val tvComplete = holder.getView<TextView>(R.id.tv_complete)
                    val tvCancel = holder.getView<TextView>(R.id.tv_cancel)
                    // loadType 0 is the receive offer and 1 is the VIP state with the close
                    // option; tv_cancel flips between them and btn_vip_complete acts on the
                    // current value.
                    var loadType = 0

                    if(data.type == 1) {
                        // For type 1 the preview width follows the matching catalog item's
                        // itemType, which defaults to 1 when no id matches: types 2 and 3 get
                        // 230dp and any other 125dp. Every other reward type gets a fixed 105×160
                        // dp frame.
                        var itemType = WidgetCatalog.dataSources.firstOrNull { it.id == data.relationId }?.itemType ?: 1
                        riv.layoutParams.width = when(itemType){
                            2,3 -> dp(230f)
                            else -> dp(125f)
                        }
                    }else {
                        val layoutParams = riv.layoutParams
                        layoutParams.width = dp(105f)
                        layoutParams.height = dp(160f)
                    }

                    loadUrl(act, data.previewUrl, riv)
                    tvCancel.apply {
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        // Antialiasing is switched on again because the flag assignment above
                        // cleared it.
                        paint.isAntiAlias = true
                    }

                    // In state 0 with a type 1 reward, the ad path runs and the dialog closes only
                    // when relationId matches a catalog item; otherwise nothing happens. In state
                    // 1 a close event is logged and the dialog dismisses.
                    holder.setClick(R.id.btn_vip_complete) { v ->
                        if(loadType == 0){
                            if(data.type == 1) {
                                val item = WidgetCatalog.dataSources.firstOrNull { it.id == data.relationId }
                                item?.also {
                                    showAd(act)
                                    dialog.dismiss()
                                }
                            }
                        }else {
                            trackEvent(act, "600033", hashMapOf("type" to "关闭"))
                            dialog.dismiss()
                        }
                    }
                    holder.setClick(R.id.tv_cancel) { v ->
                        if(loadType == 0){
                            // Switches to the VIP state, showing ivVip and swapping all four
                            // texts; the else branch restores the state 0 texts and hides ivVip.
                            loadType = 1
                            ivVip.show()
                            tvTitle.text =
                                getAppString(R.string.dialog_reward_title_item2)
                            tvSub.text =
                                getAppString(R.string.dialog_reward_sub_item2)
                            tvComplete.text =
                                getAppString(R.string.dialog_close_sub)
                            tvCancel.text =
                                getAppString(R.string.dialog_sub)
                        }else{
                            loadType = 0
                            ivVip.hide()
                            tvTitle.text =
                                getAppString(R.string.dialog_reward_title_item1)
                            tvSub.text =
                                getAppString(R.string.dialog_reward_sub_item1)
                            tvComplete.text =
                                getAppString(R.string.dialog_receive)
                            tvCancel.text =
                                getAppString(R.string.dialog_close)
                        }
                    }
                }
            }).show()
    }
}

fun showAd(activity: FragmentActivity) {
    // Delegates to loadAd.
    loadAd(activity)
}

fun loadAd(activity: FragmentActivity) {
    // Of the listener callbacks, only failure does anything visible, a short toast; load, show and
    // close are ignored here.
    AdManager2.load(activity, false, object : AdListener{
        override fun onAdLoaded() {
        }

        override fun onAdClosed(success: Boolean) {
        }

        override fun onAdShown() {
        }

        override fun onAdFailed() {
            ToastUtils.showShort("广告填充失败，请稍后再试！")
        }
    })
}

// Moved from CommonExtKt.kt, which the widgets need before the pay and login screens compile.
fun startPayOrLogin(
    context: FragmentActivity,
    type: Int,
    widgetId: String,
    params:String
) {
    // With a stored user token the pay screen opens at once. Otherwise LoginDialog is shown, and
    // the pay screen opens only if login succeeds and the user is not already a member. Both paths
    // log the same event with params as its source.
    if (hasUserToken()) {

        EventTracker2.trackEventMap(context, "10023",mapOf(Pair("source",params)))
        MemPayActivity.launcher.startActivity(
            context,
            type,
            widgetId
        )
    } else {
        LoginDialog.getInstance(context) { isSuccess, _ ->
            if (isSuccess && !isMember()) {
                EventTracker2.trackEventMap(context, "10023",mapOf(Pair("source",params)))
                MemPayActivity.launcher.startActivity(
                    context,
                    type,
                    widgetId
                )
            }
        }.show(context.supportFragmentManager)
    }


}

fun startMemPayActivity(
    context: FragmentActivity,
    source:String,
    sourceFrom: Int
) {
    // Logs source, then opens the pay screen; the launcher takes the Int first, so sourceFrom
    // precedes source in the call.
    EventTracker2.trackEventMap(context, "10023",mapOf(Pair("source",source)))
    MemPayActivity.launcher.startActivity(
        context,
        sourceFrom,
        source
    )
}

fun startMemPayActivityByType(
    context: FragmentActivity,
    type: String
) {
    // Same event as above with type as source, using the launcher overload that takes only a
    // string.
    EventTracker2.trackEventMap(context, "10023",mapOf(Pair("source",type)))
    MemPayActivity.launcher.startActivity(
        context,
        type
    )
}
