package com.mb.whalewidget.service

import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时数据收集器
 */
object CountDownCollector : FlowCollector<Long> {

    // 倒计时的每个值都不做处理
    override suspend fun emit(value: Long) {
    }
}
