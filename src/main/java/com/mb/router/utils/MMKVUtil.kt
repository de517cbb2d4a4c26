package com.mb.router.utils

import com.tencent.mmkv.MMKV

/**
 * The app's one key-value store: MMKV's default instance. MMKV.initialize must have run first.
 */
object MMKVUtil {
    @JvmStatic
    fun getMmkv(): MMKV = MMKV.defaultMMKV()
}
