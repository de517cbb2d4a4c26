/*
 * Gates displays with persisted day and count flags, formats seconds, runs a countdown and turns
 * clock readings into angles. tryIncrementCount and updateCountState re-stamp their day flag and
 * reset their counter or start flag when the day check fails. countDown drives a one-second flow
 * in the activity's lifecycleScope.
 */
package com.mb.whalewidget.ext

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.DateUtils3
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.dao.getRetainShowCount
import com.mb.whalewidget.dao.isDialogDay
import com.mb.whalewidget.dao.setRetainShowCount
import com.mb.whalewidget.dao.setDialogDay
import com.mb.whalewidget.dao.isLetterStart
import com.mb.whalewidget.dao.isLetterDayDue
import com.mb.whalewidget.dao.setLetterStart
import com.mb.whalewidget.dao.setLetterDay
import com.mb.whalewidget.dao.isDelayShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 限制1次/每日
 */
fun tryIncrementCount(): Boolean {
    val count = getRetainShowCount()
    val next = count + 1
    return if (isDialogDay()){
        // Only a stored count of 0 passes: count 0 gives next 1 and true, while count 1 gives next
        // 2 and false.
        if (next in 1..1){
            setRetainShowCount(next)
            true
        }else{
            false
        }
    }else{
        // A failed day check re-stamps the day and counts this call as the first.
        setDialogDay()
        setRetainShowCount(1)
        true
    }
}

/**
 * 记录次数
 * 同步状态是否已开始
 */
fun updateCountState(count: Int): Boolean {
    val started =  isLetterStart()
    val the1Day = isLetterDayDue()
    if (the1Day){
        // Returns true only when count is exactly 5 and the start flag is still unset, then sets
        // the flag.
        if (count == 5 && !started){
            setLetterStart(true)
            return true
        }
    }else{
        setLetterDay()
        setLetterStart(false)
    }
    return false
}

/**
 * 传入秒 格式化为 时分秒
 */
fun formatSeconds(second: Int): Array<String?> {
    val ss = arrayOf<String?>("00", "00", "00")
    var hh: Int
    var mm: Int
    var ss2: Int
    // Negative input gives all "00". For 3725, hours 1 gives "01", remainder 125 gives minutes
    // "02", and seconds give "05".
    if (second < 0) return ss
    hh = second / 3600
    ss[0] = when {
        hh <= 0 -> "00"
        hh < 10 -> "0$hh"
        else -> hh.toString()
    }
    hh = second % 3600
    mm = hh / 60
    ss[1] = when {
        mm < 10 -> "0$mm"
        else -> mm.toString()
    }
    ss2 = second % 60
    ss[2] = when {
        ss2 < 10 -> "0$ss2"
        else -> ss2.toString()
    }
    return ss
}

/**
 * 倒计时
 */
fun countDown(
    activity: FragmentActivity,
    time: Int = 5,
    start: CoroutineScope.() -> Unit,
    end: () -> Unit,
    next: (Int) -> Unit,
){
    activity.lifecycleScope.launch {
        flow<Int> {
            // Emits time+1 values a second apart, so time 5 sends 5 down to 0 over six seconds.
            for (index in time downTo 0) {
                delay(1000L)
                emit(index)
            }
        }.onStart {
            start.invoke(this@launch)
        }.onCompletion {
            end.invoke()
        }.catch {
            LogUtils.dTag("Time", it.message ?: "Unkown Error")
        }.collect(next)
    }
}

/**
 * 时针角度（360度计算）
 */
fun getHourAngle(): Float {
    // 30 degrees per hour value, so 3 gives 90.
    return DateUtils3.getHourGmt8() * 30f
}

/**
 * 分针角度（360度计算）
 */
fun getMinuteAngle(): Float {
    // 6 degrees per minute, so 15 gives 90.
    return DateUtils3.getMinuteGmt8() * 6f
}

fun resetTimer(act: FragmentActivity) {
    if (isDelayShow()) {
        return
    }
}
