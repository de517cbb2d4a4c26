/*
 * Drives sign-in through WeChat or QQ, gated by an agreement checkbox held in the agreed flag.
 * Both login buttons record loginType and then call loginWithWechat or loginWithQq. While agreed
 * is false, those methods open an agreement dialog instead, and the dialog's confirm button flips
 * the flag and replays the method chosen by loginType. A WeChat value posted on the
 * WX_ENTRY_CALLBACK bus channel, or the QQ details from the login callback, go to the view model,
 * whose loginResult drives onLoginResult to open MemPayActivity or show a failure toast.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.obleria.baseframe.base.BaseActivity
import com.mb.qqhelper.login.bean.QQLoginInfo
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.ActivityLoginBinding
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.pay.MemPayActivity
import com.mb.whalewidget.vm.LoginViewModel

import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

import top.limuyang2.ldialog.base.ViewHolder
import app.ads.EventBus
import app.ads.QQLoginCallback
import app.ads.QQLoginManager as QQLoginHelper
import app.ads.WxApiHolder
import app.ads.clickWithTrigger
import app.ads.onClick
import app.ads.trackEvent
import app.ads.trackEventMap
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    /**
     * Launches the screen with a plain intent and no extras.
     */
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Whether the agreement box is ticked; both login paths check it before doing any work, and
     * taps on the image and the label toggle it.
     */
    private var agreed = false
    /**
     * Remembered so the agreement dialog can resume the same login the user first tapped.
     */
    private var loginType = 0//0微信，1qq
    override fun initView(binding: ActivityLoginBinding, savedInstanceState: Bundle?) {
        trackEventMap("600003", mapOf("Source" to "引导页"))
        val spannableForegroundColor = binding.tvAgree
        this.setupAgreementText(spannableForegroundColor)

        // Skipping opens the membership page with the same arguments as a successful login, then
        // closes this screen so back does not return here.
        clickWithTrigger(binding.tvSkip) {
            this.trackEvent("600004")
            MemPayActivity.startActivity(this, 4, "引导页")
            finish()
        }
        //同意

        clickWithTrigger(binding.ivAgree) {
            agreed = !agreed
            it.isSelected = agreed

            this.trackEvent("600006")
        }
        clickWithTrigger(binding.tvAgree) {
            agreed = !agreed
            binding.ivAgree.isSelected = agreed
            this.trackEvent("600006")

        }
        //微信登录
        clickWithTrigger(binding.llLoginWx, 500) {
            trackEventMap("600005", mapOf("type" to "微信"))
            loginType = 0
            loginWithWechat()
        }
        //qq
        clickWithTrigger(binding.llLoginQq, 500) {
            trackEventMap("600005", mapOf("type" to "QQ"))
            loginType = 1
            loginWithQq()
        }

        //微信回调
        EventBus.get<String>("WX_ENTRY_CALLBACK").observe(this) {
            viewModel?.getLoginWx(it)
        }

        // Both login paths end here; the view model posts a Boolean that onLoginResult turns into
        // navigation or a toast.
        viewModel?.loginResult?.observe(this) { result ->
            this.onLoginResult(result)
        }
    }
    /**
     * Builds the agreement line and makes the two document names in it tappable, each opening
     * WebViewActivity with the name as its title.
     */
    fun setupAgreementText(textView: TextView) {
        val privacyItem3 = getString(R.string.dialog_privacy_item3)
        val privacyItem1 = getString(R.string.dialog_privacy_item1)
        val rawText =
            getString(R.string.string_login_protocol_msg1) + "$privacyItem1${getString(R.string.string_login_protocol_msg2)}${privacyItem3}"

        // Paired by index with linkUrls, so links[0] opens the first address and links[1] the
        // second; reordering one array without the other swaps the pages.
        val links = arrayOf(privacyItem3, privacyItem1)
        val linkUrls = arrayOf(
            "http://legal.example/android/privacy-policy.html",
            "http://legal.example/android/user-agreement.html"
        )

        val spannable = android.text.SpannableStringBuilder.valueOf(rawText)

        links.forEachIndexed { index, link ->
            val start = rawText.indexOf(link)
            val end = start + link.length

            val clickableSpan = object : android.text.style.ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Drops the default link underline and recolours the link text.
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#5C6DFF") // 设置文字颜色为蓝色
                }

                override fun onClick(widget: android.view.View) {
                    val url = linkUrls[index]
                    WebViewActivity.startActivity(this@LoginActivity, link, url)

                }
            }

            spannable.setSpan(
                clickableSpan, start, end, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        // LinkMovementMethod is what lets taps reach the ClickableSpan; without it the spans draw
        // but do not respond.
        textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }


    /**
     * Same linking as setupAgreementText but with a different leading sentence, and used for the
     * dialog's subtitle.
     */
    private fun setupPrivacyText(textView: TextView) {
        val privacyItem3 = getString(R.string.dialog_privacy_item3)
        val privacyItem1 = getString(R.string.dialog_privacy_item1)
        val rawText =
            getString(R.string.dialog_privacy_item7) + "$privacyItem1${getString(R.string.string_login_protocol_msg2)}${privacyItem3}"

        val links = arrayOf(privacyItem3, privacyItem1)
        val linkUrls = arrayOf(
            "http://legal.example/android/privacy-policy.html",
            "http://legal.example/android/user-agreement.html"
        )

        val spannable = android.text.SpannableStringBuilder.valueOf(rawText)

        links.forEachIndexed { index, link ->
            val start = rawText.indexOf(link)
            val end = start + link.length

            val clickableSpan = object : android.text.style.ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#5C6DFF") // 设置文字颜色为蓝色
                }

                override fun onClick(widget: android.view.View) {
                    val url = linkUrls[index]
                    WebViewActivity.startActivity(this@LoginActivity, link, url)

                }
            }

            spannable.setSpan(
                clickableSpan, start, end, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    /**
     * Modal agreement prompt shown when a login is attempted before agreeing; touches outside the
     * dialog do not close it.
     */
    fun showAgreeDialog() {
        LDialog.init(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_agree_layout)
            .setWidthScale(0.8f)
            .setGravity(Gravity.CENTER)
            .setCancelableOutside(false)
            .setHeightScale(0.35f)
            .setBackgroundDrawableRes(R.mipmap.icon_smart_permission_bg1)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val subTitle = holder.getView<TextView>(R.id.tv_subtitle)
                    setupPrivacyText(subTitle)
                    val cancel = holder.getView<TextView>(R.id.tv_cancel)
                    cancel.paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    cancel.paint.setAntiAlias(true)

                    // Confirming toggles the flag, syncs the checkbox image and retries the login
                    // recorded in loginType before closing the dialog.
                    holder.onClick(R.id.tv_complete) {
                        agreed = !agreed
                        binding.ivAgree.isSelected = agreed
                        if (loginType == 0) {
                            loginWithWechat()
                        } else {
                            loginWithQq()
                        }

                        trackEvent("600007", "type:弹窗同意")

                        dialog.dismiss()


                    }
                    // Cancelling only logs the event and closes the dialog; the flag and checkbox
                    // are left as they were.
                    holder.onClick(R.id.tv_cancel) {
                        trackEvent("600007", "type:弹窗取消")

                        dialog.dismiss()
                    }
                }
            })
            .show()

    }

    /**
     * Falls back to the agreement dialog until agreed is set, then starts the QQ login flow
     * through QQLoginHelper.
     */
    private fun loginWithQq() {
        if (!agreed) {
            showAgreeDialog()
            return
        }
        QQLoginHelper.getInstance().login(this, object : QQLoginCallback {
            override fun onLoginSuccess(loginInfo: QQLoginInfo?) {
                // Only openid, nickname and figureurl_qq are passed to the view model; null info
                // shows a retry toast instead.
                if (loginInfo != null) {
                    viewModel?.loginToQQ(
                        loginInfo.openid,
                        loginInfo.nickname,
                        loginInfo.figureurl_qq
                    )
                } else {
                    ToastUtils.showShort("获取登录信息失败，请重新登录！")
                }
            }

            override fun onLoginStart() {
                ToastUtils.showShort("未安装QQ应用")

            }

            override fun onLoginError(errCode: Int?, errMsg: String?, errDetail: String?) {
                ToastUtils.showShort("QQ登录异常")
            }

            override fun onLoginCancel() {


            }

            override fun onLoginComplete() {
                ToastUtils.showShort("取消登录")


            }

            override fun onLogout() {
                ToastUtils.showShort("QQ登录失败")

            }

            override fun onStatusChanged(status: Int) {
                ToastUtils.showShort("QQ登录失败")

            }

        });
    }

    /**
     * Needs agreement and an installed WeChat; otherwise shows the dialog or a toast and sends
     * nothing.
     */
    private fun loginWithWechat() {
        if (!agreed) {
            showAgreeDialog()
            return
        }
        if (!WxApiHolder.isWxAppInstalled()) {
            ToastUtils.showShort(R.string.toast_no_wechat);
            return
        }
        // No result is read here; login continues only when a value is posted on the
        // WX_ENTRY_CALLBACK channel observed in initView, and nothing is sent if api() returns
        // null.
        WxApiHolder.api()?.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })


    }

    /**
     * Empty body without calling super, so the back key does not close this screen.
     */
    override fun onBackPressed() {


    }

    /**
     * 处理登录结果
     */
    fun onLoginResult(result: Boolean) {
        // On success the user goes straight to the membership page, and this screen is finished so
        // it leaves the back stack.
        if (result) {
            ToastUtils.showShort("登录成功")
            MemPayActivity.startActivity(this, 4, "引导页")
            finish()
        } else {
            ToastUtils.showShort("登录失败")

        }
    }
}
