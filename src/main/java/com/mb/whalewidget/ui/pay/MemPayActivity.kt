/*
 * Shows the membership purchase screen: it reads a source type and jump id from the launching
 * intent, reports them to analytics, loads the package list from a cache or through
 * MemPayViewModel, and lets the user pick a package and a payment channel before an order is
 * created. The current choice lives in a few shared fields (price, goodsUuid, aliContinuePay,
 * payType). Package taps, the coupon path and the retain dialog all overwrite these fields, and
 * startPayment passes them to createPayOrder. Two flags drive the rest: paymentPending decides
 * what refreshPayButton shows, and retainPending decides whether back opens RetainDialog. WeChat
 * results arrive on the EventBus channel "WX_PAY_CALLBACK" and update both flags, and initView
 * must run first because it builds the adapters the later methods use.
 */
package com.mb.whalewidget.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.adapter.WebBannerAdapter
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.dao.getCountDown
import com.mb.whalewidget.dao.getProductInfo
import com.mb.whalewidget.dao.hasUserToken
import com.mb.whalewidget.dao.isCouponSwitchOn
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.isMemLoad
import com.mb.whalewidget.dao.isRetainShow
import com.mb.whalewidget.dao.setCountDown
import com.mb.whalewidget.dao.setMemLoad
import com.mb.whalewidget.databinding.ActivityNewMemPayBinding
import com.mb.whalewidget.databinding.DialogMemPayBinding
import com.mb.whalewidget.ext.countDown
import com.mb.whalewidget.ext.formatSeconds
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.intent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.mb.whalewidget.ext.loadNewMemberPayDialog
import com.mb.whalewidget.ui.activity.MainActivity
import com.mb.whalewidget.ui.activity.base.BaseNotActivity
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.dialog.LoginDialog
import com.mb.whalewidget.ui.dialog.RetainDialog
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import com.mb.whalewidget.vm.MemPayViewModel
import app.ads.CountDownScope
import app.ads.DateUtils3
import app.ads.DensityUtil
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.GoodsAdapter
import app.ads.MemDescAdapter
import app.ads.MemberUtils
import app.ads.ScopeFactory
import app.ads.DensityUtil as ScreenUtils
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ViewUtils
import app.ads.isWhole

/**
 * 开通会员页面
 */
@SuppressLint("SetTextI18n")
class MemPayActivity : BaseNotActivity<ActivityNewMemPayBinding, MemPayViewModel>() {


    //type=0  默认 Jump_id 位置来源
    //type=1  桌面小组件 Jump_id = widgetId
    //type=2  主题 Jump_id = themeId
    //type=3  冷启动 Jump_id 位置 来源

    private val type by intent<Any>(TYPE_KEY)
    /**
     * Read as Any, and what it means depends on type: a widget id, a theme id, or a free-text
     * source label. The code below only ever uses its toString form.
     */
    val jumpId by intent<Any>(JUMP_ID_KEY)

    /**
     * Both launchers set Jump_id, but only the three-argument one sets Type. A screen started
     * through the two-argument form has no type, so every when(type) below falls to its else
     * branch.
     */
    companion object launcher {

        const val TYPE_KEY = "Type"
        const val JUMP_ID_KEY = "Jump_id"

        // The string goes into the Jump_id extra, not Type, so it becomes the source label itself.
        fun startActivity(context: Context, type: String) {
            context.startActivity(Intent(context, MemPayActivity::class.java).apply {
                putExtra(JUMP_ID_KEY, type)
            })
        }

        // i is stored as Type (0 to 3 per the comments above) and _id as Jump_id.
        fun startActivity(context: Context, i: Int, _id: String) {
            context.startActivity(Intent(context, MemPayActivity::class.java).apply {
                putExtra(TYPE_KEY, i)
                putExtra(JUMP_ID_KEY, _id)
            })
        }
    }


    override fun initView(b: ActivityNewMemPayBinding, bundle: Bundle?) {

        // Built once here and reused by the coupon dialog, the retain dialog, exit tracking and
        // order tracking. For example, type=1 with jumpId "42" gives "Widget_id:42".
        sourceTag = when (type) {
            1 -> {
                "Widget_id:$jumpId"
            }

            2 -> {
                "Theme_id:$jumpId"
            }

            3 -> {
                "type:启动页"
            }

            else -> {
                jumpId.toString()
            }
        }

        //统计
        EventTracker2.trackEventMap(
            this,
            "300100",
            hashMapOf(
                when (type) {
                    // For event 300100 only the map key depends on type, and the value is always
                    // jumpId. In the else case the key and value are therefore the same string.
                    1 -> {
                        "Widget_id"
                    }

                    2 -> {
                        "Theme_id"
                    }

                    3 -> {
                        "type"
                    }

                    else -> {
                        jumpId.toString()
                    }
                } to jumpId.toString()
            )
        )

        // Event 600008 records a source label like sourceTag, but with a bare label for type 3. It
        // also records whether a user token exists.
        EventTracker2.trackEventMap(
            this, "600008", hashMapOf(
                "Source" to when (type) {
                    1 -> {
                        "Widget_id:$jumpId"
                    }

                    2 -> {
                        "Theme_id:$jumpId"
                    }

                    3 -> {
                        "启动页"
                    }

                    else -> {
                        jumpId.toString()
                    }
                },
                "Regist" to if (hasUserToken()) "已登录" else "未登录"
            )
        )


        // Only a type 3 launch sends event 300101.
        if (type == 3) {
            EventTracker2.trackEventDefault(this, "300101")
        }

        // A cached product info skips the network fetch. refreshInfo runs either way, so
        // membership state is reloaded on every open.
        val bean = getProductInfo()

        viewModel?.refreshInfo()

        // With no cached bean the list is fetched here, and initGoodsList below waits for
        // viewModel.memberInfo instead of filling the list at once.
        if (bean == null) {
            viewModel?.getProductList(this)
        }
        // Top padding adds the status bar height to 10dp, so the back button sits below the status
        // bar.
        b.ivBack.setPadding(
            DensityUtil.dp2px(15f), ScreenUtils.getStatusBarHeight() +
                    DensityUtil.dp2px(10f), DensityUtil.dp2px(15f), DensityUtil.dp2px(15f)
        )
        ViewUtils.singleClick(b.ivBack) {
            onBackPressed()
        }

        // Taps within 1500 ms of the last one are ignored. The current button text is saved first
        // so that refreshPayButton can restore it while an order is pending.
        ViewUtils.throttleClick(b.tvPayment, 1500) {
            defaultPayText = b.tvPayment.text.toString()


            startPayment()
        }


        // The animation container takes two thirds of the screen height; for example, 2400 px
        // gives 1600 px.
        b.flLav.layoutParams.height = ScreenUtils2.screenHeight() * 2 / 3


        // Images and JSON for the Lottie animation come from the appMemberH asset folder, and
        // playback starts at once.
        ViewUtils.loadLottie(
            b.lav,
            "appMemberH/images/",
            "appMemberH/data.json",
            -1
        ) { }.playAnimation()


        // Starts the discount countdown shown in clDowntime. Its deadline is kept between visits;
        // see startCountDown.
        startCountDown()

        // bean may be null here, in which case initGoodsList fills the list once the view model
        // delivers data.
        initGoodsList(bean)
        setPrivacyText()


        //监听微信支付结果回调
        EventBus.with<BaseResp>("WX_PAY_CALLBACK").observe(this) {
            // Follows the WeChat SDK BaseResp codes: 0 is success and -1 is a general error. Every
            // other code, such as -2 for a user cancel, falls into the last branch.
            if (it.errCode == 0) {
                //支付成功

                paymentPending = false
                // Clearing both flags stops back from showing the retain dialog. refreshPayButton
                // then switches the button to its disabled permanent-member state.
                retainPending = false
                ToastUtils.showShort(getAppString(R.string.pay_success).toString())
                viewModel?.refreshInfo()

                // Success event 10025 reports sku and money from the fields last written by a
                // package tap, the coupon path or the retain dialog.
                EventTracker2.trackEventMap(
                    this,
                    "10025",
                    hashMapOf(
                        "source" to when (type) {
                            1 -> {
                                "Widget_id:$jumpId"//widgetID
                            }

                            2 -> {
                                "Theme_id:$jumpId"//主题
                            }

                            3 -> {
                                "启动页"
                            }

                            else -> {
                                jumpId.toString()
                            }
                        },
                        "sku" to goodsUuid,
                        "money" to price.toString(),
                        "type" to "微信"
                    )
                )
                refreshPayButton()
            } else if (it.errCode == -1) {//支付失败

                // Failure and cancel both send event 10026, without the sku.
                EventTracker2.trackEventMap(
                    this,
                    "10026",
                    hashMapOf(
                        "source" to when (type) {
                            1 -> {
                                "Widget_id:$jumpId"//widgetID
                            }

                            2 -> {
                                "Theme_id:$jumpId"//主题
                            }

                            3 -> {
                                "启动页"
                            }

                            else -> {
                                jumpId.toString()
                            }
                        },
                        "money" to price.toString(),
                        "type" to "微信"
                    )
                )

                // Setting retainPending makes the next back press open RetainDialog.
                // paymentPending is not touched here, so the button shows whatever state
                // startPayment or the order callback left.
                retainPending = true
                refreshPayButton()
                ToastUtils.showShort(getAppString(R.string.pay_failed).toString())
            } else {

                //取消支付

                EventTracker2.trackEventMap(
                    this,
                    "10026",
                    hashMapOf(
                        "source" to when (type) {
                            1 -> {
                                "Widget_id:$jumpId"//widgetID
                            }

                            2 -> {
                                "Theme_id:$jumpId"//主题
                            }

                            3 -> {
                                "启动页"
                            }

                            else -> {
                                jumpId.toString()
                            }
                        },
                        "money" to price.toString(),
                        "type" to "微信"
                    )
                )

                // Same handling as a failure, with a cancel toast instead.
                retainPending = true
                refreshPayButton()
                ToastUtils.showShort(getAppString(R.string.pay_cancel).toString())
            }

        }

        // Six banner images. Their order is the position index that selectBanner and the
        // type-based preselection below rely on.
        val title =
            listOf(
                R.mipmap.icon_mem_banner3,
                R.mipmap.icon_mem_banner2,
                R.mipmap.icon_mem_banner1,
                R.mipmap.icon_mem_banner4,
                R.mipmap.icon_mem_banner5,
                R.mipmap.icon_mem_banner6,
            )
        descAdapter = MemDescAdapter(this)
        bannerAdapter = WebBannerAdapter(this, title)
        b.banner.setAdapter(bannerAdapter)
        // Tapping a banner page selects the matching benefit tab and background.
        bannerAdapter?.setListener(object : WebBannerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {

                selectBanner(position)
            }
        })

        // Scrolling the banner syncs the tab and background in the same way as a tap.
        b.banner.setOnScrollListener { index ->
            selectBanner(index)
        }
        // The benefit grid uses six spans per row.
        val gridLayoutManager2 = GridLayoutManager(this, 6).apply {
            orientation = RecyclerView.VERTICAL
        }
        b.rvMemDesc.layoutManager = gridLayoutManager2
        // Everything in this block needs the view model. If it is null, the benefit grid and the
        // theme and widget rows stay empty.
        viewModel?.let { vm ->
            descAdapter?.setData(vm.memberTabs)
            b.rvMemDesc.adapter = descAdapter
            // Selects index 0 first so that the tab and background agree before any type-based
            // jump below.
            selectBanner(0)

            descAdapter?.setOnItemClickListener(object : MemDescAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {

                    selectBanner(position)
                    // A tab tap also moves the banner. The banner listeners above keep the sync
                    // going in the other direction.
                    b.banner.setCurrentIndex(position)
                }
            })
            //主题
            b.rvTheme.linear(RecyclerView.HORIZONTAL).divider(MemPayDivider2).setup(MemPayColorsSetup3).models = vm.themes
            //主题包
            b.rvThemeWidget.linear(RecyclerView.HORIZONTAL).divider(MemPayDivider4).setup(MemPayColorsSetup5).models = vm.themeWidgets
            //小组件
            b.rvWidgets.linear(RecyclerView.HORIZONTAL).divider(MemPayDivider6).setup(MemPayColorsSetup7).models = vm.smallWidgets
            //小组件2
            b.rvWidgetm.linear(RecyclerView.HORIZONTAL).divider(MemPayDivider8).setup(MemPayActivityOnInit8Setup).models = vm.mediumWidgets
        }

        // Preselects a banner by source: a widget launch goes to 3 and a theme launch to 1.
        // Otherwise a label containing "壁纸" goes to 2 and one containing "灵动" goes to 4, and
        // anything else stays at 0.
        when (type) {
            1 -> {
                b.banner.setCurrentIndex(3)
                selectBanner(3)
            }

            2 -> {
                b.banner.setCurrentIndex(1)
                selectBanner(1)
            }

            else -> {
                if (jumpId.toString().contains("壁纸")) {
                    b.banner.setCurrentIndex(2)
                    selectBanner(2)
                } else if (jumpId.toString().contains("灵动")) {
                    b.banner.setCurrentIndex(4)
                    selectBanner(4)
                }
            }
        }

        // bindClicks applies updatePayOptions right away, so a permanent member sees the disabled
        // button once setup ends.
        bindClicks()

    }


    /**
     * Highlights the tab and loads the matching background. The size check skips the background
     * when position is past the list, and isDestroyed keeps Glide from starting a load for a
     * destroyed activity.
     */
    private fun selectBanner(position: Int) {
        descAdapter?.select(position)
        // 背景切换
        viewModel?.let { vm ->
            if (position < vm.lavenderBackgrounds.size && !isDestroyed) {
                Glide.with(this)
                    .load(vm.lavenderBackgrounds[position])
                    .into(binding.ivBg)
            }
        }

    }

    /** 刷新支付按钮时：true = 显示价格，false = 显示已是永久会员 */
    private var paymentPending = false

    /** true = 支付按钮显示优惠套餐价格 */
    private var useGoodsPrice = false

    /** true = 返回时展示挽留弹窗 */
    private var retainPending = false

    /** 从哪里进入购买 */
    private var sourceTag: String = ""
    /**
     * Fallback text for the pay button, replaced by the button's current text on each pay tap.
     */
    private var defaultPayText: String =
        getAppString(R.string.mem_item5).toString()

    /**
     * Price of the package that will be paid, taken from the same source as goodsUuid.
     */
    private var price = 0f
    /**
     * Copied from the chosen goods' aliContinuePayGoods. When it is 1, a package tap forces Alipay
     * and the WeChat option refuses prices below 5.
     */
    private var aliContinuePay: Int = 0


    private var goodsAdapter: GoodsAdapter? = null // 套餐列表适配器
    private var bannerAdapter: WebBannerAdapter? = null
    private var descAdapter: MemDescAdapter? = null


    /**
     * Taken from the goods with couponTag 1 in fillGoods. When the coupon switch is off, it is
     * replaced by the last package longer than 366 days.
     */
    var couponGoods: MemberInfoBean.Goods? = null // goodsList 中 couponTag==1 的套餐
    private var payType = 0// 支付类型（0=微信 1=支付宝）
    private var wechatChecked = true // true=微信选中，false=支付宝选中
    private var goodsUuid = ""      // 当前选中套餐的 ID


    /**
     * 支付方式切换
     */
    private fun bindClicks() {
        updatePayOptions()
        //微信支付选择
        binding.clPaymentWechat.setOnClickListener {
            // For example, aliContinuePay=1 and price=3.0 show a toast and leave payType
            // unchanged.
            if (aliContinuePay == 1 && price < 5f) {
                ToastUtils.showShort("不支持该支付方式")
                return@setOnClickListener
            }

            payType = 0
            wechatChecked = true
            updatePayOptions()
        }

        //支付宝支付选择
        binding.clPaymentAli.setOnClickListener {

            // Alipay has no price or flag check.
            payType = 1
            wechatChecked = false
            updatePayOptions()
        }
    }

    /**
     * 展示优惠套餐：isRetainShow 为 false 时先弹出优惠弹窗，否则直接切换到优惠价格。
     */
    private fun loadCouponGoods() {
        // When the retain dialog has not been shown, the coupon is offered through a dialog first.
        // Otherwise the coupon price is applied directly.
        if (!isRetainShow()) {
            // The lambda runs once the dialog confirms. It selects the first package and sets
            // useGoodsPrice so that refreshPayButton later shows the coupon price. It then copies
            // the coupon goods into the payment fields.
            loadNewMemberPayDialog(this, couponGoods, this.sourceTag) {
                val couponPrice = couponGoods?.firstPrice ?: 0f
                goodsAdapter?.select(0)
                goodsAdapter?.setCouponPrice(couponPrice)
                useGoodsPrice = true
                ViewUtils.show(binding.clCoupon)
                val payPrice = couponGoods?.price ?: 0f
                binding.tvCouponPrice.text =
                    "¥${if (couponPrice.isWhole()) couponPrice.toInt() else couponPrice}"
                binding.tvPayment.text =
                    "¥${if (payPrice.isWhole()) payPrice.toInt() else payPrice} ${getAppString(R.string.pay_item3)}"
                price = couponGoods!!.price
                goodsUuid = couponGoods!!.goodsUuid
                aliContinuePay = couponGoods!!.aliContinuePayGoods
            }
        } else {
            val goods = couponGoods
            if (goods != null) {
                val couponPrice = goods.firstPrice

                ViewUtils.show(binding.clCoupon)
                binding.tvCouponPrice.text =
                    "¥${if (couponPrice.isWhole()) couponPrice.toInt() else couponPrice}"
                goodsAdapter?.setCouponPrice(couponPrice)
                // This branch formats goods.price without the isWhole check, so 68.0 shows as
                // "¥68.0".
                binding.tvPayment.text = "¥${goods.price} ${getAppString(R.string.pay_item3)}"
                price = goods.price
                goodsUuid = goods.goodsUuid
                aliContinuePay = goods.aliContinuePayGoods
            }
        }
        // Runs straight away in both branches, even before the dialog in the first branch is
        // confirmed.
        paymentPending = false
    }

    /**
     * 根据支付状态刷新支付按钮。
     */
    private fun refreshPayButton() {
        // A pending order restores the price text: the coupon price if the coupon was accepted,
        // otherwise the saved text. When nothing is pending, the button becomes a disabled
        // permanent-member badge, as happens after a successful payment.
        if (paymentPending) {
            if (useGoodsPrice) {
                binding.tvPayment.text = "¥${couponGoods?.price} ${getAppString(R.string.pay_item3)}"
            } else {
                binding.tvPayment.text = defaultPayText

            }
        } else {

            binding.tvPayment.layoutParams.height = DensityUtil.dp2px(58f)
            binding.tvPayment.text = "您已是永久会员"
            binding.tvPayment.isEnabled = false
            binding.tvPayment.setBackgroundResource(R.mipmap.icon_more_mem_pay_forever_bg)

        }
    }


    /**
     * listData is shared by reference with GoodsAdapter, so fillGoods clearing and refilling it
     * changes what the adapter shows. GridSpanSizeLookup receives the list size as it is at this
     * point.
     */
    private fun initGoodsList(memberInfoBean: MemberInfoBean?) {
        val listData: MutableList<MemberInfoBean.Goods> = mutableListOf()
        this.goodsAdapter = GoodsAdapter(this, listData)
        if (memberInfoBean == null) {
            // Every non-null emission refills the list, so a later refreshInfo result redoes the
            // default selection and coupon logic.
            viewModel?.memberInfo?.observe(this) {
                if (it != null) {
                    fillGoods(listData, it, goodsAdapter)
                }
            }
        } else {
            fillGoods(listData, memberInfoBean, goodsAdapter)
        }

        val gridLayoutManager = GridLayoutManager(this, 6)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(listData.size)
        binding.rvMem.layoutManager = gridLayoutManager
        binding.rvMem.adapter = goodsAdapter

        goodsAdapter?.setOnItemClickListener(object : GoodsAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                position: Int,
                p: Float,
                uuid: String,
                continuePay: Int,
                day: Int,
            ) {
                EventTracker2.trackEvent(
                    this@MemPayActivity,
                    "600012",
                    "type:$p"
                )
                goodsAdapter?.select(position)
                // When the retain dialog and coupon switch are both on, a package longer than 366
                // days is paid with the coupon goods if they exist. For example, tapping a
                // 9999-day package at 128 with coupon goods at 68 sets price to 68.
                if (day > 366 && isRetainShow() && isCouponSwitchOn()) {
                    val goods = couponGoods
                    if (goods != null) {
                        this@MemPayActivity.price = goods.price
                        goodsUuid = goods.goodsUuid
                        aliContinuePay = goods.aliContinuePayGoods
                    } else {
                        this@MemPayActivity.price = p
                        goodsUuid = uuid
                        aliContinuePay = continuePay
                    }
                    ViewUtils.show(binding.clCoupon)
                    binding.tvPayment.layoutParams.height = DensityUtil.dp2px(52f)
                } else {
                    this@MemPayActivity.price = p
                    goodsUuid = uuid
                    aliContinuePay = continuePay
                    ViewUtils.hide(binding.clCoupon)
                    binding.tvPayment.layoutParams.height = DensityUtil.dp2px(54f)
                }

                // Long packages show the coupon price once the retain dialog has been shown, and
                // mem_item5_1 otherwise. Shorter packages show mem_item5.
                binding.tvPayment.text = if (day > 366) {
                    if (isRetainShow()) {
                        "¥${couponGoods?.price} ${getAppString(R.string.pay_item3)}"
                    } else {
                        "${getAppString(R.string.mem_item5_1)}"
                    }
                } else {
                    "${getAppString(R.string.mem_item5)}"
                }
                // A package flagged 1 forces Alipay and any other forces WeChat, overriding the
                // user's earlier choice.
                if (aliContinuePay == 1) {
                    payType = 1
                    wechatChecked = false
                } else {
                    payType = 0
                    wechatChecked = true
                }
                updatePayOptions()
            }
        })
    }

    private fun fillGoods(
        listData: MutableList<MemberInfoBean.Goods>,
        memberInfoBean: MemberInfoBean,
        goodsAdapter: GoodsAdapter?,
    ) {
        listData.clear()
        memberInfoBean.goodsList.forEach {
            // Coupon-tagged goods are kept out of the visible list. If several carry the tag, the
            // last one becomes couponGoods.
            if (it.couponTag == 1) {
                couponGoods = it
            } else {
                listData.add(it)
            }

        }
        goodsAdapter?.notifyDataSetChanged()
        // Each package longer than 366 days is selected in turn, so the last such package ends up
        // chosen. Each one also sends event 600012.
        listData.forEachIndexed { i, it ->
            if (it.day > 366) {
                price = it.price
                goodsUuid = it.goodsUuid
                aliContinuePay = it.aliContinuePayGoods
                goodsAdapter?.select(i)
                binding.tvPayment.text = "${getAppString(R.string.mem_item5_1)}"

                // With the coupon switch off, that long package doubles as couponGoods for the
                // retain dialog and the coupon paths.
                if (!isCouponSwitchOn()) {
                    couponGoods = it
                }

                EventTracker2.trackEventMap(
                    this,
                    "600012",
                    hashMapOf("type" to price.toString())
                )

            }
        }

        // The coupon is shown only to a logged-in non-member, with the switch on and coupon goods
        // present. Otherwise the coupon strip is hidden.
        if (hasUserToken() && isCouponSwitchOn() && !isMember() && couponGoods != null) {
            loadCouponGoods()
        } else {
            ViewUtils.hide(binding.clCoupon)
            binding.tvPayment.layoutParams.height = DensityUtil.dp2px(58f)
        }

        // Once the retain dialog has been shown, the coupon goods override the long-package
        // selection above. They set the price, the uuid and both price labels.
        if (isRetainShow() && isCouponSwitchOn()) {
            paymentPending = false
            val couponPrice = couponGoods
            couponPrice?.let {

                ViewUtils.show(binding.clCoupon)
                binding.tvCouponPrice.text =
                    "¥${if (couponPrice.firstPrice.isWhole()) couponPrice.firstPrice.toInt() else couponPrice.firstPrice}"
                goodsAdapter?.setCouponPrice(couponPrice.firstPrice)
                binding.tvPayment.text = "¥${if (couponPrice.price.isWhole()) couponPrice.price.toInt() else couponPrice.price} ${getAppString(R.string.pay_item3)}"
                price = couponPrice.price
                goodsUuid = couponPrice.goodsUuid
                aliContinuePay = couponPrice.aliContinuePayGoods

            }

        }
    }

    /**
     * Keeps exactly one payment checkbox selected according to wechatChecked. A permanent member
     * always gets the disabled button and a hidden coupon strip.
     */
    private fun updatePayOptions() {
        if (wechatChecked) {
            binding.ivCbWechat.isSelected = true
            binding.ivCbAlipay.isSelected = false
        } else {
            binding.ivCbWechat.isSelected = false
            binding.ivCbAlipay.isSelected = true
        }

        if (MemberUtils.isPermanentMember()) {
            binding.tvPayment.layoutParams.height = DensityUtil.dp2px(56f)
            binding.tvPayment.text = "您已是永久会员"
            binding.tvPayment.isEnabled = false
            binding.tvPayment.setBackgroundResource(R.mipmap.icon_more_mem_pay_forever_bg)
            ViewUtils.hide(binding.clCoupon)
        }


    }


    /**
     * 底部协议文字，协议名称可点击打开对应网页。
     */
    private fun setPrivacyText() {
        // Both values are display names that appear inside contentStr, not addresses.
        val privacyUrl = getString(R.string.dialog_privacy_item3)
        val urlStrPrivacy = getString(R.string.dialog_privacy_item1)

        val contentStr =
            getString(R.string.mem_item6) + urlStrPrivacy + getString(R.string.string_login_protocol_msg2) + privacyUrl


        // strArr[i] pairs with urlArr[i], so the first name opens the first address and the second
        // name the second.
        val strArr = arrayOf(privacyUrl, urlStrPrivacy)
        val urlArr: Array<String> = arrayOf(
            "http://protocol.company.example/xzj/android/privacy-policy.html",//隐私
            "http://protocol.company.example/xzj/android/user-agreement.html"//协议
        )
        val ssb: SpannableStringBuilder =
            SpannableStringBuilder.valueOf(contentStr)
        for (i in strArr.indices) {
            val name = strArr[i]
            // indexOf finds the first occurrence, so only that occurrence of each name becomes
            // clickable.
            val startIndexClickActivity =
                contentStr.indexOf(name)
            val endIndexClickActivity = startIndexClickActivity + name.length
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    // Links are drawn in a fixed blue without underline.
                    ds.color = Color.parseColor("#32C5FF")
                }

                override fun onClick(view: View) {
                    WebViewActivity.startActivity(this@MemPayActivity, name, urlArr[i])
                }
            }
            ssb.setSpan(
                clickableSpan,
                startIndexClickActivity,
                endIndexClickActivity,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvSubDesc.text = ssb
        // ClickableSpan only receives taps when LinkMovementMethod is set.
        binding.tvSubDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 优惠倒计时，结束时间只在首次进入时记录。
     */
    private fun startCountDown() {
        // The deadline is stored only on the first visit. Later visits count down to the same
        // stored time, which may already have passed.
        if (!isMemLoad()) {
            setCountDown(DateUtils3.getTomorrowDateTime())
        }
        setMemLoad(true)

        // Milliseconds are converted to whole seconds; for example, 5,400,000 ms gives 5400 s.
        val remainSeconds = DateUtils3.getMillisUntilDateTime(getCountDown()).toInt() / 1000
        var countDownScope: CountDownScope? = null

        // The first lambda captures the scope so the finish lambda can cancel it and hide the
        // countdown. The last lambda updates the digits each tick.
        countDown(
            this,
            remainSeconds,
            { countDownScope = this },
            {
                ViewUtils.hide(binding.clDowntime)
                countDownScope?.run {
                    ScopeFactory.cancel(this)
                }
            }, {
                val split = formatSeconds(it)
                // Uses the hour, minute and second parts when formatSeconds splits the value, and
                // shows zeros otherwise.
                if (split.size > 1) {
                    binding.tvHour.text = split[0]
                    binding.tvMin.text = split[1]
                    binding.tvSeconds.text = split[2]
                } else {
                    binding.tvHour.text = "00"
                    binding.tvMin.text = "00"
                    binding.tvSeconds.text = "00"
                }
            })
    }

    private fun exitPage() {
        // For types 3 and 4, two exit events are sent and MainActivity is started before the
        // default back handling finishes this screen.
        if (type == 3 || type == 4) {


            EventTracker2.trackEventDefault(
                this,
                "300102"
            )

            EventTracker2.trackEventMap(
                this,
                "600009",
                hashMapOf(
                    "type" to sourceTag
                )
            )
            MainActivity.startActivity(this)
        }
        super.onBackPressed()

    }

    /**
     * 需要挽留时先弹出挽留弹窗，否则直接退出。
     */
    override fun onBackPressed() {
        // retainPending is set by every payment attempt, a failure or a cancel. Once set, back
        // shows RetainDialog instead of leaving.
        if (retainPending) {
            val retainDialog: BaseFragmentDialog<DialogMemPayBinding> =
                RetainDialog(this, couponGoods, sourceTag) {

                    // Accepting switches the payment fields to couponGoods and starts payment.
                    // Declining leaves through exitPage.
                    if (it) {
                        couponGoods?.let {
                            goodsUuid = it.goodsUuid
                            price = it.price
                            aliContinuePay = it.aliContinuePayGoods
                        }
                        startPayment("挽留弹窗")
                    } else {
                        exitPage()
                    }

                }
            retainDialog.show(supportFragmentManager, "retain")
        } else {
            exitPage()
        }
    }

    /**
     * 已登录则发起支付，未登录先弹出登录框。
     */
    private fun startPayment(source: String? = null) {

        if (hasUserToken()) {
            // Both flags are raised before the order is created, so a back press during payment
            // opens the retain dialog.
            paymentPending = true
            retainPending = true
            binding.tvPayment.text = getAppString(R.string.pay_item5)

            EventTracker2.trackEventMap(
                this,
                "10024",
                hashMapOf(
                    "type" to price.toString()
                )
            )

            EventTracker2.trackEventMap(
                this,
                "600013",
                hashMapOf(
                    "source" to sourceTag,
                    "money" to price.toString(),
                    "type" to when (payType) {
                        0 -> "微信"
                        else -> "支付宝"
                    }
                )
            )

            LogUtils.dTag("way", "isContinue = " + aliContinuePay)
            // The callback's Boolean sets both flags. false leads refreshPayButton to the
            // permanent-member state, and true restores the price text.
            viewModel?.createPayOrder(
                this,
                payType,
                goodsUuid,
                aliContinuePay,
                type,
                price,
                jumpId
            ) {
                paymentPending = it
                retainPending = it
                refreshPayButton()
            }

        } else {

            // Without a token, a login dialog is shown and payment does not start. On success the
            // info is refreshed and the coupon may be offered, and the login result is posted on
            // "isLoginStart" either way.
            LoginDialog.getInstance(this) { isSuccess, _ ->
                if (isSuccess) {
                    //刷新
                    viewModel?.refreshInfo()

                    ToastUtils.showShort("登录成功")
                    if (isCouponSwitchOn() && !isMember() && couponGoods != null) {
                        loadCouponGoods()
                    }
                } else {
                    ToastUtils.showShort("登录失败")
                }
                EventBus.with("isLoginStart").post(isSuccess)
            }.show(supportFragmentManager)


        }
    }

}
