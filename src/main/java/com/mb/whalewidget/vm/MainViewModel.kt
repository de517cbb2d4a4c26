/*
 * Loads two server configs for the main screen: getAdCommon decides the audit flag saved by
 * setAuditVersion, and getUnlockGoods publishes the goods list on unlockGoodsLiveData, making at
 * most three requests. navItemIds keeps the five navigation ids in a fixed order.
 */
package com.mb.whalewidget.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.UnlockGoodsBean
import com.mb.whalewidget.dao.setAuditVersion
import com.mb.whalewidget.net.WhaleApiServer
import app.ads.ChannelUtils
import app.ads.DeviceInfoUtils
import app.ads.JsonUtils2 as StrUtils

class MainViewModel(app: Application) : BaseViewModel(app) {
    val navItemIds: List<Int> = listOf(R.id.nav_home, R.id.nav_theme, R.id.nav_wallpaper, R.id.nav_me, R.id.nav_more)
    val unlockGoodsLiveData: MutableLiveData<List<UnlockGoodsBean>?> = MutableLiveData()
    val textLiveData: MutableLiveData<String> = MutableLiveData()
    private var unlockAttempts: Int = 0
    fun getAdCommon(context: Context) {
        WhaleApiServer.adConfig().g {}.i {
            it?.data?.let {
                var mutableMapOf = StrUtils.parseMap(it)
                val channelName = ChannelUtils.getChannelName(context)
                val versionName = DeviceInfoUtils.getVersionName(context)
                // check_info is read as a map keyed by version name whose value is searched for
                // the channel name; with {"1.2.0":"chA,chB"}, version 1.2.0 and channel chA, the
                // flag becomes true.
                var checkInfo = StrUtils.parseMap(mutableMapOf?.get("check_info").toString())
                if (checkInfo != null) {
                    // A missing version key gives the text "null" here, and contains is a
                    // substring test, so channel "ch" also matches "chA".
                    var listData: String = checkInfo?.get(versionName).toString()
                    listData?.let {
                        if (it.contains(channelName)) {
                            setAuditVersion(true)
                        } else {
                            setAuditVersion(false)
                        }
                    }
                } else {
                    setAuditVersion(false)
                }


            }

        }.e {


        }

    }

    fun getUnlockGoods() {
        // Never reset, so it counts every call over the ViewModel's life: first failure at count 1
        // retries, count 2 retries, count 3 stops, and later failures do not retry.
        unlockAttempts++
        WhaleApiServer.unlockGoods().g {}.i {
            if (it != null && it.data != null) {
                it?.data?.let { it1 ->
                    unlockGoodsLiveData.value = it1
                }
            } else {
                // A response without data posts null, so observers must accept a null list.
                unlockGoodsLiveData.value = null

            }

        }.e {
            //增加重试机制
            if (unlockAttempts < 3) {
                getUnlockGoods()

            }


        }
    }

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {
    }
}
