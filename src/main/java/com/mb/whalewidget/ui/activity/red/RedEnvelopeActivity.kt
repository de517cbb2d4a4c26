/*
 * Shows a horizontally snapping list of red-envelope covers and lets a signed-in user redeem the
 * cover that settles in view, or open a purchase dialog when no redemptions are left. initView
 * asks the view model for the cover list and, when a token exists, for the member goods and the
 * exchange count. Its LiveData observers copy each result into the selectedId/selectedName, goods
 * and exchangeBean fields that the click handlers later read. The confirm button walks a chain of
 * checks: login, a selected cover, a loaded count, then either RedExchangeDialog or RedFeedDialog;
 * each exchangeResult value then opens RedSerialNumberDialog. Payment outcomes arrive both through
 * the RedFeedDialog listener and through an EventBus key, and both success paths reload the
 * exchange count.
 */
package com.mb.whalewidget.ui.activity.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.RedFeedListener as PayCallback
import app.ads.SnapPositionHelper
import app.ads.setClickListenersNoRepeat
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.adapter.red.RedVideoAdapter
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.bean.RedCoverListBean
import com.mb.whalewidget.bean.RedExchangeBean
import com.mb.whalewidget.dao.hasUserToken
import com.mb.whalewidget.databinding.ActivityRedEnvelopeBinding
import com.mb.whalewidget.databinding.DialogRedFeedBinding
import com.mb.whalewidget.databinding.DialogRedFeedRedeemBinding
import com.mb.whalewidget.databinding.DialogRedFeedRedeemSerialBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.dialog.LoginDialog
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import com.mb.whalewidget.ui.dialog.red.RedExchangeDialog
import com.mb.whalewidget.ui.dialog.red.RedFeedDialog
import com.mb.whalewidget.ui.dialog.red.RedSerialNumberDialog
import com.mb.whalewidget.vm.RedEnvelopeViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp

class RedEnvelopeActivity : BaseActivity<ActivityRedEnvelopeBinding, RedEnvelopeViewModel>() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, RedEnvelopeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 当前选中封面ID
     */
    private var selectedId: Int = 0

    /**
     * 当前选中封面名称
     */
    private var selectedName: String = ""

    /**
     * 会员商品信息
     */
    private var goods: MemberInfoBean.Goods? = null

    /**
     * 当前可兑换红包次数
     */
    private var exchangeBean: RedExchangeBean? = null

    override fun initImmersionBar(
        binding: ActivityRedEnvelopeBinding,
        statusBar: ImmersionBar
    ) {
        super.initImmersionBar(binding, statusBar)
        // White status bar with dark icons so the icons stay visible against the white background.
        statusBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
    }


    override fun initView(binding: ActivityRedEnvelopeBinding, savedInstanceState: Bundle?) {
        // Covers load for everyone, but goods and the exchange count are only requested with a
        // token, so for a guest both fields stay null until a login or a later tap requests them.
        viewModel?.loadRedCoverList()

        if (hasUserToken()) {
            // 拉取会员商品信息
            viewModel?.loadRedProducts()
            // 拉取用户可兑换数量
            viewModel?.loadExchangeCount()
        }

        //返回
        binding.ivBack.setClickListenersNoRepeat {
            finish()
        }

        // Signed-in users go to the records screen after tracking; guests get the login dialog
        // instead.
        binding.tvExchange.setClickListenersNoRepeat {
            if (hasUserToken()) {
                EventTracker2.trackEvent(this, "20008")
                RedRecordsActivity.startActivity(this)
            } else {
                showLoginDialog()
            }
        }

        binding.clOriginal.setClickListenersNoRepeat {
            // Index 0 marks this entry point; the confirm flow passes 1 when no exchanges are left
            // and 2 when the exchange dialog is cancelled.
            showFeedDialog(0)
        }

        // Taps within 500 ms are ignored. selectedId stays 0 until a non-empty cover list arrives
        // or a scroll settles on an item.
        binding.bdpTvConfirm.setClickListenersNoRepeat(500) {
            if (hasUserToken()) {
                if (selectedId == 0) {
                    // 尚未选中封面，重新拉取封面列表
                    viewModel?.loadRedCoverList()
                    ToastUtils.showShort("您点击太快了，请稍后再试！")
                    return@setClickListenersNoRepeat
                }
                // A null exchangeBean means the count has not arrived yet, so the tap only toasts
                // and requests it again.
                if (exchangeBean != null) {
                    val exchangeCount = exchangeBean!!.exchanges
                    // For example, exchanges = 3 opens the confirm dialog showing 3, while 0 falls
                    // through to the feed dialog with index 1.
                    if (exchangeCount > 0) {
                        // 弹出兑换确认窗口
                        val dialog: BaseFragmentDialog<DialogRedFeedRedeemBinding> =
                            RedExchangeDialog(exchangeCount, object : RedExchangeDialog.ExchangeListener {
                                override fun onConfirm(dialog: RedExchangeDialog) {
                                    // The event label joins name and id, e.g. name "A" and id 7
                                    // give "type:A-7".
                                    EventTracker2.trackEvent(this@RedEnvelopeActivity, "20002", "type:$selectedName-$selectedId")
                                    // The serial returned by this call arrives through the
                                    // exchangeResult observer below, which opens showSerialDialog.
                                    viewModel?.exchangeRedPacket(selectedId)
                                    dialog.dismiss()
                                }

                                override fun onCancel() {
                                    showFeedDialog(2)
                                }
                            })
                        dialog.show(supportFragmentManager, "redExchange")
                    } else {
                        showFeedDialog(1)
                    }
                } else {
                    ToastUtils.showShort("正在获取数据，请稍后")
                    viewModel?.loadExchangeCount()
                }
            } else {
                showLoginDialog()
            }
        }

        binding.rv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val adapter = RedVideoAdapter(this)
        binding.rv.adapter = adapter

        val snapHelper = SnapPositionHelper()
        snapHelper.mode = 1
        snapHelper.speed = 1f
        snapHelper.attachToRecyclerView(binding.rv)
        // This runs before any data is loaded, so it sets the initial highlight from the snap
        // helper's starting position.
        adapter.setSelectedPosition(snapHelper.getCurrentPosition())

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Selection changes only once scrolling stops, so mid-fling positions never
                // overwrite selectedId or selectedName.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position: Int = snapHelper.getCurrentPosition()
                    adapter.setSelectedPosition(position)
                    // Only positions below the item count are read, so a settled position beyond
                    // the current list leaves the previous selection in place.
                    if (adapter.getItemCount() > position) {
                        selectedName = adapter.getItem(position).name
                        selectedId = adapter.getItem(position).id
                    }
                }
            }
        })

        viewModel?.apply {
            coverList.observe(this@RedEnvelopeActivity) {
                // Each new list resets the selection to its first cover; an empty list keeps the
                // earlier selection, which may still be 0.
                if (it.size > 0) {
                    selectedId = it[0].id
                    selectedName = it[0].name
                }
                adapter.setData(it)
            }
            // The observers below only cache values; showFeedDialog and the confirm handler read
            // them later and refetch when they are null.
            goods.observe(this@RedEnvelopeActivity) {
                this@RedEnvelopeActivity.goods = it
            }
            exchange.observe(this@RedEnvelopeActivity) {
                this@RedEnvelopeActivity.exchangeBean = it
            }
            exchangeResult.observe(this@RedEnvelopeActivity) {
                showSerialDialog(it)
            }
        }

        /**
         * 监听支付回调结果
         */
        EventBus.getEventKey<BaseResp>("WX_PAY_CALLBACK").observe(this) {
            // ERR_OK reloads the count so the next confirm sees the purchased redemptions;
            // ERR_COMM is reported as a failure, and every other code is reported as a cancel.
            when (it.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    viewModel?.loadExchangeCount()
                    ToastUtils.showShort(getAppString(R.string.pay_success).toString())
                    EventTracker2.trackEvent(this, "20015", "type:$selectedName-$selectedId")
                }

                BaseResp.ErrCode.ERR_COMM -> {
                    ToastUtils.showShort(getAppString(R.string.pay_failed).toString())
                }

                else -> ToastUtils.showShort(
                    getAppString(R.string.pay_cancel).toString()
                )
            }
        }
    }

    private fun showFeedDialog(index: Int) {
        // Both cached values are required because RedFeedDialog receives them non-null, together
        // with the current cover name and id.
        if (exchangeBean != null && goods != null) {
            val exchangeListener: PayCallback = object : PayCallback {
                // The type argument is not used; success is handled the same way as the EventBus
                // ERR_OK branch.
                override fun onPaySuccess(type: Int) {
                    viewModel?.loadExchangeCount()
                    ToastUtils.showShort(getAppString(R.string.pay_success).toString())
                    EventTracker2.trackEvent(this@RedEnvelopeActivity, "20015", "type:$selectedName-$selectedId")
                }

                override fun onFailed() {
                    ToastUtils.showShort(getAppString(R.string.pay_failed).toString())
                }
            }
            val dialog: BaseFragmentDialog<DialogRedFeedBinding> =
                RedFeedDialog(this, index, selectedName, selectedId, goods!!, exchangeBean!!, exchangeListener)
            dialog.show(supportFragmentManager, "redFeed")
        } else if (hasUserToken()) {
            // Each missing value is requested on a tap. If both are missing, both are fetched
            // now.
            when {
                goods != null -> {
                    viewModel?.loadExchangeCount()
                }

                exchangeBean != null -> {
                    viewModel?.loadRedProducts()
                }

                else -> {
                    // 拉取用户可兑换数量
                    viewModel?.loadExchangeCount()
                    // 拉取会员商品信息
                    viewModel?.loadRedProducts()
                }
            }
            // This toast shows in every fetch branch; the user must tap again once the data has
            // arrived.
            ToastUtils.showShort("正在获取数据，请稍后")
        } else {
            showLoginDialog()
        }
    }


    private fun showLoginDialog() {
        // On success only the exchange count is reloaded, so goods may still be null until
        // showFeedDialog requests them.
        LoginDialog.getInstance(this) { success, _ ->
            if (success) {
                viewModel?.loadExchangeCount()
                ToastUtils.showShort("登录成功")
            } else {
                ToastUtils.showShort("登录失败")
            }
            // The login outcome is posted whether it succeeded or failed, for any observer of this
            // key.
            EventBus.getEventKey<Boolean>("isLoginStart").post(success)
        }.show(supportFragmentManager)
    }

    private fun showSerialDialog(serial: String) {
        EventTracker2.trackEvent(this, "20003", "type:$selectedName-$selectedId")
        // The count is reloaded right after an exchange so that exchangeBean reflects the
        // redemption that was just used.
        viewModel?.loadExchangeCount()
        val dialog: BaseFragmentDialog<DialogRedFeedRedeemSerialBinding> =
            RedSerialNumberDialog(serial, object : RedSerialNumberDialog.SerialActionListener {
                // Confirming only records an event; the serial itself is not used here.
                override fun onConfirm(serial: String) {
                    EventTracker2.trackEvent(this@RedEnvelopeActivity, "20007", "type:兑换弹窗")
                }

                // Cancelling opens the tutorial page in WebViewActivity, titled with the
                // red_tutorial_title string.
                override fun onCancel() {
                    EventTracker2.trackEvent(this@RedEnvelopeActivity, "20006")
                    WebViewActivity.startActivity(
                        this@RedEnvelopeActivity,
                        getAppString(R.string.red_tutorial_title).toString(),
                        "http://protocol.example/xzj/android/faq/redpacket.html"
                    )
                }
            })
        dialog.show(supportFragmentManager, "redSerial")
    }


}
