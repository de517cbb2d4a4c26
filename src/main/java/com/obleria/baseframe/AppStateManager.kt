/*
 * Keeps one shared foreground flag, created lazily and synchronized on first access to instance.
 */
package com.obleria.baseframe

import app.ads.StateLiveData
import kotlin.LazyThreadSafetyMode

/**
 * @desc app前后台状态管理
 */
class AppStateManager {
   val foregroundState = StateLiveData<Boolean>()

   companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppStateManager()
        }
    }
}
