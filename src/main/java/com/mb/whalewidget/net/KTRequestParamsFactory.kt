/*
 * Turns a plaintext JSON request body into a signed and encrypted envelope, and fills request
 * headers from the shared header provider. buildBody hands the text to signBody. signBody adds the
 * timestamp as rts, signs it with the app key and encrypts the result with a key that
 * getProtocolKey builds from the stored APP_ID and APP_KEY. The timestamp given to buildBody
 * becomes the body's rts field.
 */
package com.mb.whalewidget.net

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.ads.AppInitFacade
import app.ads.Crypto
import app.ads.EmptyBody
import app.ads.SignUtil
import com.google.gson.Gson
import okhttp3.Request
import java.util.HashMap

class KTRequestParamsFactory {
    /**
     * An empty body gives the JSON of EmptyBody instead of an envelope. Any other body gives a
     * one-key object like {"data":"<ciphertext>"}.
     */
    fun buildBody(context: Context, bodyData: String, currentTimeMillis: Long): String? {
        if (TextUtils.isEmpty(bodyData)) {
            return buildVoidBody()
        }
        val map = HashMap<String, String>()
        map["data"] = signBody(context, bodyData, currentTimeMillis)
        Log.i("RequestParamsFactory", "data = " + map["data"])
        return Gson().toJson(map)
    }

    fun buildHeader(
        context: Context?,
        newRequestBuilder: Request.Builder,
        millis: Long
    ): Request.Builder? {
        val result = AppInitFacade.getInstance().headerInfo.buildHeader(context, millis)
        if (!result.isEmpty()) {
            for ((key, value) in result) {
                newRequestBuilder.header(key!!, value!!)
            }
        }
        // This runs after the loop, so Accept-Encoding is dropped even if the provider set it.
        // Without that header, OkHttp requests gzip itself and decompresses the reply
        // transparently.
        return newRequestBuilder.removeHeader("Accept-Encoding")
    }

    fun getHeader(ctx: Context?, timestamp: Long): Map<String?, String?>? {
        return AppInitFacade.getInstance().headerInfo.buildHeader(ctx, timestamp)
    }

    private fun signBody(context: Context, bodyData: String, currentTimeMillis: Long): String {
        val appKey = AppInitFacade.getInstance().headerInfo.appKey
        val map: MutableMap<String, String> = HashMap()
        map["rts"] = currentTimeMillis.toString()
        map["data"] = bodyData
        // The signature covers only rts and data, because sign is put into the map after it is
        // computed.
        val sign: String = SignUtil.sign(map, appKey)
        map["sign"] = sign
        val key = getProtocolKey(context)
        val json = Gson().toJson(map)
        Log.i("RequestParamsFactory", "bodyJson = $json")
        return Crypto.encrypt(key, json)
    }

    /**
     * 根据存储的 APP_ID 与 APP_KEY 生成协议密钥
     */
    fun getProtocolKey(context: Context?): String {
        val app = AppInitFacade.getInstance().storage
        val appId = app.getLong("APP_ID")
        val appKey = app.getString("APP_KEY")
        return Crypto.buildProtocolKey(appId.toInt(), appKey)
    }

    private fun buildVoidBody(): String? {
        return Gson().toJson(EmptyBody())
    }
}
