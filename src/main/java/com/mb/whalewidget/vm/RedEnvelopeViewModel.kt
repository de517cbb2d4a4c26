/*
 * Holds the red-envelope data for observers in five LiveData fields, each filled by one
 * WhaleApiServer request. Every request except the cover list first reads the stored user token;
 * when it is null or empty, a login toast is shown and nothing is sent. The token goes into each
 * request's map, and the product and exchange requests also add the Android ID under "deviceId". A
 * response whose data is null leaves its field unchanged. The methods are independent and can be
 * called in any order.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.bean.RedCoverListBean
import com.mb.whalewidget.bean.RedExchangeBean
import com.mb.whalewidget.bean.RedRecordBean
import com.mb.whalewidget.dao.getUserToken
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.WhaleApiServer

class RedEnvelopeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * setValue is used for every field, and LiveData allows that only on the main thread, so the
     * callbacks that write these fields must run there.
     */
    val coverList = MutableLiveData<RedCoverListBean>()
    val goods = MutableLiveData<MemberInfoBean.Goods>()
    val exchange = MutableLiveData<RedExchangeBean>()
    val exchangeResult = MutableLiveData<String>()
    val records = MutableLiveData<List<RedRecordBean>>()

    override fun onOwnerCreate(owner: LifecycleOwner) {}

    fun loadRedCoverList() {
        WhaleApiServer.redCoverList()
            .i {
                if (it?.data != null) coverList.setValue(it.data)
            }
            .e { }
    }

    /**
     * Only a non-null data string reaches exchangeResult. A null-data response and the block
     * passed to e both show the same white-background toast, so observers get no value when the
     * exchange does not go through.
     */
    fun exchangeRedPacket(redPactageId: Int) {
        val token = getUserToken()
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.more_tag_open_login.getAppString().toString())
            return
        }
        // The Android ID is what goes out as deviceId, whatever the local name suggests.
        val imei = DeviceUtils.getAndroidID()
        val params = hashMapOf<String, Any>("token" to token, "redPacketId" to redPactageId,"deviceId" to imei)
        WhaleApiServer.redExChange(params)
            .i { if (it?.data != null) {
                exchangeResult.setValue(it.data)
            } else{
                ToastUtils.make().setBgColor(getAppColor(R.color.white))
                    .show("当前红包不能兑换，小鲸鱼紧急处理中")
            }}
            .e {
                ToastUtils.make().setBgColor(getAppColor(R.color.white))
                    .show("当前红包不能兑换，小鲸鱼紧急处理中")
            }
    }

    /**
     * Unlike the product and exchange requests, this one sends only the token, with no device ID.
     */
    fun loadExchangeCount() {
        val token = getUserToken()
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.more_tag_open_login.getAppString().toString())
            return
        }
        WhaleApiServer.redExchangeCount(hashMapOf<String, String>("token" to token))
            .i { if (it?.data != null) exchange.setValue(it.data) }
            .e { }
    }

    fun loadRedProducts() {
        val token = getUserToken()
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.more_tag_open_login.getAppString().toString())
            return
        }
        val imei = DeviceUtils.getAndroidID()
        val params = hashMapOf<String, Any>("token" to token, "deviceId" to imei)
        WhaleApiServer.redProducts(params)
            .i { if (it?.data != null) goods.setValue(it.data) }
            .e { }
    }

    /**
     * On success, records is replaced with the whole list from the server rather than merged with
     * earlier values.
     */
    fun loadRedRecords() {
        val token = getUserToken()
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.more_tag_open_login.getAppString().toString())
            return
        }
        WhaleApiServer.redRecords(hashMapOf<String, String>("token" to token))
            .i { if (it?.data != null) records.setValue(it.data) }
            .e { }
    }
}
