/*
 * Shows a bottom sheet where the user accepts the terms and then signs in with WeChat or QQ,
 * trading the third-party result for a server token. Both paths share the agreed flag, which gates
 * each login button, and the block callback, which reports success with the user type or failure
 * with -1. WeChat is two-step: loginByWechat only sends the authorization request, and the code
 * comes back later through the WX_ENTRY_CALLBACK event observed in onViewCreated. Without
 * getInstance, mContext stays null, so the agreement text is never set and the QQ button returns
 * at once.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.mb.qqhelper.login.bean.QQLoginInfo
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setLoginType
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.dao.setTokenTime
import com.mb.whalewidget.dao.setUserInfo
import com.mb.whalewidget.dao.setUserToken
import com.mb.whalewidget.databinding.DialogLoginBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.dialog.base.BaseBottomDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.ads.EventBus
import app.ads.JsonUtils2
import app.ads.QQLoginCallback
import app.ads.QQLoginManager
import app.ads.WaveSpan
import app.ads.WxApiHolder
import app.ads.viewClickEvent

class LoginDialog : BaseBottomDialog<DialogLoginBinding>() {

    /**
     * Result callback set by getInstance: (true, userType) after a stored login, (false, -1) on a
     * request error; the default ignores both.
     */
    private var block: (Boolean, Int) -> Unit = { _, _ -> }
    /**
     * Starts false for each new dialog instance; each login button checks it first.
     */
    private var agreed = false
    /**
     * Context handed in by getInstance; used for the QQ login call and the agreement links.
     */
    private var mContext: Context? = null

    override fun inflateBinding(inflater: LayoutInflater): DialogLoginBinding {
        return DialogLoginBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.viewClickEvent {
            dismiss()
        }

        binding.tvAgree.setupAgreementText()

        // The checkbox icon and the agreement text both flip the same flag, and isSelected mirrors
        // it so the icon shows the current state.
        binding.ivAgree.viewClickEvent {
            agreed = !agreed
            binding.ivAgree.isSelected = agreed
        }
        binding.tvAgree.viewClickEvent {
            agreed = !agreed
            binding.ivAgree.isSelected = agreed
        }

        // The large login button and the WeChat row start the same WeChat flow.
        binding.llLogin.viewClickEvent(interval = 500) {
            loginByWechat()
        }

        binding.clWechat.viewClickEvent(interval = 500) {
            loginByWechat()
        }

        binding.clQq.viewClickEvent(interval = 500) {
            if (mContext == null) return@viewClickEvent
            if (!agreed) {
                ToastUtils.showShort(R.string.toast_agree_protocol)
                return@viewClickEvent
            }
            // mContext was checked above, so the non-null assertion holds at this point.
            QQLoginManager.getInstance().login(mContext!!, object : QQLoginCallback {
                override fun onLoginStart() {
                    ToastUtils.showShort("未安装QQ应用")
                }

                override fun onLoginSuccess(info: QQLoginInfo?) {
                    if (info != null) loginToQQ(info.openid, info.nickname, info.figureurl_qq)
                    else ToastUtils.showShort("获取登录信息失败，请重新登录！")
                    // Closes the dialog whether or not info was present; the server outcome of
                    // loginToQQ arrives later through block.
                    dismiss()
                }

                override fun onLoginCancel() {
                }

                override fun onLoginError(errorCode: Int?, errorMessage: String?, errorDetail: String?) {
                    ToastUtils.showShort("QQ登录异常")
                }

                override fun onLoginComplete() {
                    ToastUtils.showShort("取消登录")
                }

                override fun onLogout() {
                    ToastUtils.showShort("QQ登录失败")

                }

                override fun onStatusChanged(newStatus: Int) {
                    ToastUtils.showShort("QQ登录失败")

                }
            })
        }

        binding.clMobi.viewClickEvent(interval = 500) {
            if (!agreed) {
                ToastUtils.showShort(R.string.toast_agree_protocol)
                return@viewClickEvent
            }
        }
        // WeChat authorization code delivered after the WeChat entry callback
        EventBus.with<String>("WX_ENTRY_CALLBACK").observe(this) {
            dismiss()
            // Sends the authorization code from the event together with the device's Android ID to
            // get a token.
            WhaleApiServer.loginWx(HashMap<String, String>().apply {
                put("deviceId", DeviceUtils.getAndroidID())
                put("code", it)
            }).onStart {
            }.onSuccess { response ->
                response?.data?.let { it ->
                    if (it.token?.isEmpty() == false && it.userInfo != null) {
                        // Login type 0 marks WeChat; loginToQQ stores 1 for QQ.
                        setLoginType(0)
                        setTokenTime(it.tokenExpireTime)
                        setUserToken(it.token)
                        setMember(it.userInfo.isVip)
                        setUserInfo(JsonUtils2.toJson(it.userInfo))
                        // Reached only when the token is non-empty and userInfo exists; otherwise
                        // a successful response calls block not at all.
                        block(true, it.userInfo.userType)
                    }
                }
            }.onError {
                // A failed request reports false with -1 in place of a user type.
                block(false, -1)
            }
        }
    }

    private fun loginByWechat() {
        if (!agreed) {
            ToastUtils.showShort(R.string.toast_agree_protocol)
            return
        }
        // Stops before building the request when WeChat is missing, after showing a long toast.
        if (!WxApiHolder.isWXAppInstalled()) {
            ToastUtils.showLong(getAppString(R.string.toast_no_wechat))
            return
        }
        // Only sends the request; the resulting code is delivered through the WX_ENTRY_CALLBACK
        // event handled in onViewCreated.
        WxApiHolder.api()?.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    private fun loginToQQ(openid: String?, nickName: String?, figureUrl: String?) {
        WhaleApiServer.loginQQ(HashMap<String, String>().apply {
            put("deviceId", DeviceUtils.getAndroidID())
            // String templates turn a null argument into the text "null", so every key is always
            // present in the map.
            put("openid", "$openid")
            put("nickName", "$nickName")
            put("figureurl", "$figureUrl")
        }).onStart {
        }.onSuccess { response ->
            response?.data?.let { it ->
                if (it.token?.isEmpty() == false && it.userInfo != null) {
                    setLoginType(1)
                    setTokenTime(it.tokenExpireTime)
                    setUserToken(it.token)
                    setMember(it.userInfo.isVip)
                    setUserInfo(JsonUtils2.toJson(it.userInfo))
                    block(true, it.userInfo.userType)
                }
            }
        }.onError {
            block(false, -1)
        }
    }

    private fun TextView.setupAgreementText() {
        // Leaves the TextView untouched when no context was given.
        mContext ?: return
        val privacyPolicy = getString(R.string.dialog_privacy_item3)
        val userAgreement = getString(R.string.dialog_privacy_item1)
        val str = getString(R.string.string_login_protocol_msg1) + userAgreement + getString(R.string.string_login_protocol_msg2) + privacyPolicy
        val spannableStr: SpannableStringBuilder = SpannableStringBuilder.valueOf(str)
        // Each term is paired by index with urlList: index 0 is the privacy policy, index 1 the
        // user agreement.
        val textList = arrayOf(privacyPolicy, userAgreement)
        val urlList = arrayOf(
            "http://protocol.example/xzj/android/privacy-policy.html",  // 隐私政策
            "http://protocol.example/xzj/android/user-agreement.html" // 用户协议
        )
        for (i in urlList.indices) {
            val text = textList[i]
            // indexOf gives the first occurrence; since str is built from both terms, each one is
            // found.
            val index: Int = str.indexOf(text)
            val span: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Falls back to the application context if mContext has become null.
                    WebViewActivity.startActivity(
                        mContext ?: Utils.getApp(), text, urlList[i]
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#FD808D")
                }
            }
            // The end is exclusive, so a four-character term at index 10 covers positions 10 to
            // 13.
            spannableStr.setSpan(span, index, index + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        this.text = spannableStr
        // LinkMovementMethod is needed for the ClickableSpan objects to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun applyWaveSpan(
        text: CharSequence,
        start: Int,
        end: Int,
        waveSize: Float = 21f
    ): SpannableString {
        val tz = if (text is SpannableString) text else SpannableString(text)
        tz.setSpan(WaveSpan(waveSize), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return tz
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the callback and context directly on the new instance before it is shown.
         */
        fun getInstance(context: Context, block: (Boolean, Int) -> Unit = { _, _ -> }): LoginDialog {
            val dialog = LoginDialog()
            dialog.block = block
            dialog.mContext = context
            return dialog
        }
    }
}
