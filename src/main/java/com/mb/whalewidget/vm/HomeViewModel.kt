/*
 * Loads home-screen data through WhaleApiServer and publishes it to LiveData for observers; tab
 * titles and banner images are fixed, and the fragment list is filled by callers. Each fetch
 * method chains blocks through g, i and e, and the LiveData writes sit in the i blocks, plus the e
 * block of getWidgets. LiveData.value may only be set on the main thread, so those blocks have to
 * run there.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads.EventBus
import app.ads.JsonUtils2
import com.blankj.utilcode.util.DeviceUtils
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.bean.RedShowBean
import com.mb.whalewidget.dao.getTokenTime
import com.mb.whalewidget.dao.getUserToken
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.dao.setUserInfo
import com.mb.whalewidget.dao.setUserToken
import com.mb.whalewidget.net.WhaleApiServer

class HomeViewModel(app: Application) : BaseViewModel(app) {
    val widgetsLiveData = MutableLiveData<List<HomeBean>>()
    val qqGroupLinkLiveData = MutableLiveData<String>()
    /**
     * Shared by homeBanner and memberEntice; the latter passes an empty second field, and
     * observers see whichever response was written last.
     */
    val redShowLiveData = MutableLiveData<RedShowBean>()

    val tabTitles = listOf<String>("热门推荐", "X面板", "动态与创意", "纪念日", "照片墙");

    val bannerImages = listOf<Int>(R.mipmap.icon_home_banner3,R.mipmap.icon_home_banner1,R.mipmap.icon_home_banner2,R.mipmap.icon_home_banner4);

    var fragments: MutableList<Fragment> = mutableListOf<Fragment>();

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {
    }

    fun getHomeTags() {
        WhaleApiServer.homeTags().g {
        }.i {

        }.e {

        }
    }

    fun getRemoteConfig() {
        WhaleApiServer.remoteConfig().g {
        }.i {
            it?.data?.let {
                for (item in it) {
                    // The loop does not break, so if several items carry this exact key, the last
                    // one's value is the one kept.
                    if (item.variableNamel == "qq_group_jump_link") {
                        qqGroupLinkLiveData.value = item.variableValue
                    }
                }
            }
        }.e {

        }
    }

    fun getWidgets() {
        WhaleApiServer.homeWidgets().g {

        }.i {
            if (it?.data != null) {
                widgetsLiveData.value = (it.data)
            } else {
                widgetsLiveData.value = (null)
            }
        }.e {
            // Null replaces any earlier list, so a failed request clears the widgets observers
            // were showing.
            widgetsLiveData.value = (null)
        }
    }

    fun homeBanner() {
        WhaleApiServer.homeBanner().i {
            it?.data?.let {
                redShowLiveData.value = RedShowBean(it.popImg, it.redPacketImg)
            }

        }.e {

        }
    }

    fun memberEntice() {
        WhaleApiServer.memberEntice().i {
            it?.data?.let {
                redShowLiveData.value = RedShowBean(it.popImg, "")
            }

        }.e {

        }
    }

    fun refreshInfo() {
        val token = getUserToken();
        // Without a stored token there is nothing to send, so the method returns before any
        // request.
        if (token.isNullOrEmpty()) {
            return
        }
        val deviceId = DeviceUtils.getAndroidID()
        val tokenExpireTime = getTokenTime()
        val params = mutableMapOf<String, Any>()
        // The !! cannot throw here, because the isNullOrEmpty check above already returned on
        // null.
        params["token"] = token!!
        params["deviceId"] = deviceId
        params["tokenExpireTime"] = tokenExpireTime
        WhaleApiServer.refreshInfo(params).g {
        }.i {
            if (it?.data != null) {
                // Both a non-empty token and resultData are required; if either is missing,
                // nothing is stored and the old token and member flag stay.
                if (!it.data!!.token.isNullOrEmpty() && it.data!!.resultData != null) {
                    setUserToken(it.data!!.token)
                    setMember(it.data!!.resultData!!.isVip)
                    val json=JsonUtils2.toJson(it.data!!.resultData)
                    setUserInfo( json)
                    // Posted only after storage is updated, so listeners that read stored user
                    // info see the new values.
                    EventBus.EventKey.with("UPDATE_VIP_INFO").post(it.data!!.resultData!!.vipExpireTime)
                }
            }

        }.e {
        }
    }
}
