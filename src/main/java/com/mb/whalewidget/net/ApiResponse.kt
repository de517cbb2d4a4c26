/*
 * Carries a reply's code, message and typed payload for BaseResponse, and a code of 0 counts as
 * success.
 */
package com.mb.whalewidget.net

import app.ads.BaseResponse

class ApiResponse<T> : BaseResponse<T?>() {
    private var code = 0
    private var message: String? = null
    private var data: T? = null
    override fun getCode(): Int {
        return code
    }

    /**
     * Writes the same field that getCode returns, so any nonzero value here makes isSuccess false.
     */
    fun setErrorCode(errorCode: Int) {
        code = errorCode
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setData(data: T?) {
        this.data = data
    }

    override fun getMsg(): String? {
        return message
    }

    override fun getData(): T? {
        return data
    }

    override fun isSuccess(): Boolean {
        return code == 0
    }
}
