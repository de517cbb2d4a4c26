/*
 * Keeps home-screen widgets refreshed. Each start of the service loads every stored widget and
 * refreshes its layout at once. Widgets with a particular myWidgetId also get a countdown, and the
 * widget is refreshed again when that countdown ends. A receiver registered in onCreate runs the
 * same countdown for "UPDATE_WIDGET" broadcasts, looking up the missing fields by insertId.
 * onDestroy cancels the countdown scope and the start job, then unregisters the receiver.
 */
package com.mb.whalewidget.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import app.ads.DateUtils3
import app.ads.WidgetHelper
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getMyWidgetById
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UpdateWidgetService : Service() {

    /**
     * Holds the job launched by the most recent onStartCommand, so onDestroy can cancel it.
     */
    private var countDownJob: Job? = null
    /**
     * SupervisorJob keeps one failing countdown from cancelling the others, and onDestroy cancels
     * the whole scope.
     */
    private val countDownScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var receiver :WidgetUpdateReceiver? = null
    inner class WidgetUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            // Only this action is handled, and missing extras arrive as -1 and are passed on
            // unchanged.
            if (intent.action == "UPDATE_WIDGET") {
                val insertId = intent.getIntExtra("insertId",-1)
                val appWidgetId =intent.getIntExtra("appWidgetId",-1)
                startCountDownWithContext(context, insertId, appWidgetId)
            }
        }
    }


    /**
     * Reads the row by insertId and computes the seconds left until its end time. If at least 3
     * seconds remain, it ticks once per second and then refreshes the widget with the
     * caller-supplied ids.
     */
    fun startCountDown(
        insertId: Int,
        myWidgetId: Int,
        appWidgetId: Int,
        itemType: Int,
        layoutId: Int
    ) {
        // 1. 读取数据库
        val appWidget =
            getMyWidgetById(insertId)

        // The stored string is split on ";" and its second part is the target time, with
        // "18:00:00" used when there is no ";" or no second part. Dividing by 1000 truncates, so
        // 4500 ms gives 4. A null row or date ends the method.
        val remainingSeconds = appWidget?.date?.let { dw ->
            // 解析出结束时间
            val timeString = dw.date?.takeIf { it.contains(";") }
                ?.split(";")
                ?.getOrNull(1) ?: "18:00:00"

            // 计算剩余时间
            DateUtils3.getMillisUntilTime(timeString) / 1000
        } ?: return
        // 2. 如果剩余时间不足3秒，直接退出
        if (remainingSeconds < 3) return

        // 3. 启动协程
        countDownScope.launch {
            // 创建倒计时流，每秒发出一次剩余秒数
            val countdownFlow = flow {
                (remainingSeconds downTo 3).forEach { sec ->
                    delay(1000)
                    // Values run from remainingSeconds down to 3, so 5 yields 5, 4 and 3, and the
                    // refresh comes about remainingSeconds minus 2 seconds after launch.
                    emit(sec.toLong())
                }
            }

            // 4. 执行倒计时流，结束后刷新小组件并取消当前协程
            countdownFlow
                .flowOn(Dispatchers.IO)
                .onStart { }
                .onCompletion {
                    // onCompletion also runs when the coroutine is cancelled, as happens when
                    // countDownScope is cancelled in onDestroy, so a refresh can happen then too.
                    WidgetHelper.updateWidgetLayout(
                        this@UpdateWidgetService,
                        insertId,          // 这是数据库id
                        myWidgetId,            // 这是 id  非appwidgetid
                        appWidgetId,
                        itemType,
                        layoutId
                    )
                    // The flow has already finished at this point, so this only ends the launching
                    // coroutine.
                    this@launch.cancel()
                }
                .collect(CountDownCollector)

        }


    }

    /**
     * Runs the same countdown, but uses the caller's Context and takes myWidgetId, itemType and
     * layoutId from the database row.
     */
    fun startCountDownWithContext(context: Context, insertId: Int, appWidgetId: Int) {
        // 1. 读取数据库
        val appWidget =
            getMyWidgetById(insertId)
        if (appWidget == null) {
            return
        }

        val remainingSeconds = appWidget?.date?.let { dw ->
            // 解析出结束时间
            val timeString = dw.date?.takeIf { it.contains(";") }
                ?.split(";")
                ?.getOrNull(1) ?: "18:00:00"

            // 计算剩余时间
            DateUtils3.getMillisUntilTime(timeString) / 1000
        } ?: return
        // 2. 如果剩余时间不足3秒，直接退出
        if (remainingSeconds < 3) return

        // 3. 启动协程
        countDownScope.launch {
            // 创建倒计时流，每秒发出一次剩余秒数
            val countdownFlow = flow {
                (remainingSeconds downTo 3).forEach { sec ->
                    delay(1000)
                    emit(sec.toLong())
                }
            }

            // 4. 执行倒计时流，结束后刷新小组件并取消当前协程
            countdownFlow
                .flowOn(Dispatchers.IO)
                .onStart { }
                .onCompletion {
                    // The row is captured when the countdown starts, so edits made during the
                    // countdown are not seen.
                    WidgetHelper.updateWidgetLayout(
                        context,
                        insertId,          // 这是数据库id
                        appWidget.id,            // 这是 id  非appwidgetid
                        appWidgetId,
                        appWidget.itemType,
                        appWidget.layoutId
                    )
                    this@launch.cancel()
                }
                .collect(FallbackCountDownCollector)

        }


    }

    companion object ServiceController {
        /**
         * One Intent, created on first start, is reused for every later start and stop.
         */
        var serviceIntent: Intent? = null

        // 启动服务
        fun startService(context: Context) {
            if (serviceIntent ==null){
                serviceIntent = Intent(context, UpdateWidgetService::class.java)
            }
            // Each call reaches onStartCommand, which repeats the full refresh pass.
            context.startService(serviceIntent) // 启动服务
        }

        // 停止服务
        fun stopService(context: Context) {
            // If startService has not run in this process, the Intent is null and nothing is
            // stopped.
            if (serviceIntent != null) {
                context.stopService(serviceIntent) // 停止服务
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // 注册广播接收器
        receiver = WidgetUpdateReceiver()
        val filter = IntentFilter().apply {
            addAction("UPDATE_WIDGET")
        }
        // The receiver stays registered only while the service is alive.
        registerReceiver(receiver, filter)

    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        countDownJob?.cancel()
        // Cancelling the scope stops all running countdowns.
        countDownScope.cancel()

        // 注销广播接收器
        receiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 每次启动服务都会重新执行一遍
        // 使用GlobalScope协程
       countDownJob =  GlobalScope.launch {
            // startCountDown only launches its countdown and returns, so the loop does not wait
            // for it.
            getAppWidgets().forEach {widget->

                if (widget.myWidgetId == 33013) {
                    startCountDown(
                        widget.insertWidgetId,
                        widget.myWidgetId,
                        widget.appWidgetId,
                        widget.itemType,
                        widget.layout
                    )
                }
                // Every widget gets an immediate refresh on the main thread, including those that
                // also start a countdown.
                withContext(Dispatchers.Main){
                    WidgetHelper.updateWidgetLayout(
                        this@UpdateWidgetService,

                        widget.insertWidgetId,
                        widget.myWidgetId,
                        widget.appWidgetId,
                        widget.itemType,
                        widget.layout
                    )
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
