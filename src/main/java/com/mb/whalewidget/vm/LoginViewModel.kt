/*
 * Signs the user in through one of two server login calls, saves the returned token, expiry,
 * member flag and user info through the dao setters, and reports the outcome on loginResult. Both
 * login methods follow the same steps: send the request, check the response data, store it, then
 * post true, while the e block posts false. getProductList is separate and only logs a request
 * keyed by the Android ID.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.dao.setLoginType
import com.mb.whalewidget.dao.setTokenTime
import com.mb.whalewidget.dao.setUserInfo
import com.mb.whalewidget.dao.setUserToken
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.net.WhaleApiServer
import app.ads.JsonUtils2.toJson

class LoginViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Stays unset until a login call ends; a response with an empty token or no user info posts
     * nothing, so observers see no change in that case.
     */
    private val _loginResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loginResult: LiveData<Boolean>
        get() = _loginResult


    /**
     * Null arguments are sent as the text "null", because toString on a null String? returns that
     * string; nickName = null sends "nickName" to "null".
     */
    fun loginToQQ(openId: String?, nickName: String?, avatar: String?) {
        WhaleApiServer.loginQQ(
            mapOf(
                "deviceId" to DeviceUtils.getAndroidID(), "openid" to openId.toString(), "nickName" to nickName.toString(), "figureurl" to avatar.toString()

            )
        )
            .g {}
            .i {
                it?.data?.let { it1 ->
                    if (it1.token.isNullOrEmpty().not() && it1.userInfo != null) {
                        // This path stores login type 1; getLoginWx stores 0 instead.
                        setLoginType(1)
                            setTokenTime(it1.tokenExpireTime)
                            setUserToken(it1.token)
                            setMember(it1.userInfo!!.isVip)
                            setUserInfo(toJson(it1.userInfo))
                            // Posted only after every store, so an observer reacting to true can
                            // already read the saved token and user info; LiveData requires value
                            // to be set on the main thread.
                            _loginResult.value = true
                    }

                }
            }
            .e { _loginResult.value = false }
    }


    fun getLoginWx(code: String) {
        WhaleApiServer.loginWx(mapOf("code" to code))
            .g {}
            .i {
                it?.data?.let { it1 ->
                    if (it1.token.isNullOrEmpty().not() && it1.userInfo != null) {
                            setLoginType(0)
                            setTokenTime(it1.tokenExpireTime)
                            setUserToken(it1.token)
                            setMember(it1.userInfo!!.isVip)
                            setUserInfo(toJson(it1.userInfo))
                            _loginResult.value = true
                    }

                }
            }
            .e { _loginResult.value = false }

    }

    fun getProductList() {
        WhaleApiServer.productList(mapOf("deviceId" to DeviceUtils.getAndroidID())).g {}.i {
            // The response is only logged, never stored or posted.
            LogUtils.dTag("way", "数据激活成功 ", toJson(it))
        }.e {
            LogUtils.dTag("way", "数据激活失败 ", toJson(it))
        }
    }

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {

    }
}
