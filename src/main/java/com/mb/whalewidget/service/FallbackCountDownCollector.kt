package com.mb.whalewidget.service

import kotlinx.coroutines.flow.FlowCollector

/**
 * 带 Context 的倒计时使用的数据收集器
 */
object FallbackCountDownCollector : FlowCollector<Long> {

    // 倒计时的每个值都不做处理
    override suspend fun emit(value: Long) {
    }
}
