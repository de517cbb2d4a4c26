package com.mb.whalewidget.utils.lifecycle

import android.app.Activity
import java.util.Stack
import kotlin.reflect.KClass

/**
 * Activity堆栈管，管理activity
 */
object ActivityStack {
    /**
     * The top is the last element pushed.
     */
    @get:JvmName("stack")
    private val activityStack by lazy { Stack<Activity>() }

    fun getActivityStack() = activityStack

    /**
     * 将Activity压入栈中
     */
    fun pushActivity(activity: Activity) {
        getActivityStack().add(activity)
    }

    /**
     * 移除指定Activity
     *
     * @param activity 移除的Activity
     */
    fun removeActivity(activity: Activity) {
        if (getActivityStack().isNotEmpty()) {
            // The activity must already be in the stack, since first throws when nothing matches.
            getActivityStack().first { it == activity }.apply { getActivityStack().remove(this) }
        }
    }

    /**
     * 获取栈顶Activity（压入栈的最后一个）
     */
    fun getTopActivity() = if (getActivityStack().isNotEmpty()) getActivityStack().lastElement() else null

    /**
     * 结束所有Activity
     */
    fun finishAllActivities() {
        getActivityStack().forEach {
            it.finish()
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(clazz: Class<*>) {
        // Only the oldest instance whose exact class equals clazz is finished, so subclasses never
        // match, and nothing happens if none is present.
        getActivityStack().firstOrNull { it::class.java == clazz }?.apply {
            this.finish()
        }
    }

    /**
     * 结束栈顶Activity
     */
    fun finishTopActivity() {
        getTopActivity()?.apply {
            this.finish()
        }
    }

    /**
     * 堆栈中是否有对应的activity 实例
     */
    fun <T : Activity> hasActivity(clazz: KClass<T>) = getActivityStack().firstOrNull { it::class == clazz } != null
}
