package z2

import app.ads.AdCallbacks

/** The listeners of the z2 ad facade. */
interface AdCallback {
    /** A reward video's events: [AdCallbacks.AdListener], whose load failure this one calls onLoadFailed. */
    interface RewardListener : AdCallbacks.AdListener {
        fun onLoadFailed(code: Int, message: String)

        override fun onFail(code: Int, message: String) = onLoadFailed(code, message)
    }
}
