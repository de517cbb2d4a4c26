/*
 * Moves the view back and forth across a set width with a CountDownTimer and switches between two
 * frame animations by direction. startWalk and startStepTimer each run a timer that adds or
 * subtracts a fixed step from walkProgress on each tick. They pass that value to updateWalkFrame,
 * which offsets the view and picks the animator. At the end of a pass the direction flag flips and
 * a new timer starts, so the loop runs until stopTimer cancels it. The animators exist only after
 * setWalkPetAnimArray.
 */
package com.mb.smart.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import app.ads.FrameAnimator2 as FrameAnimator
import app.ads.ViewUtils
import java.util.concurrent.TimeUnit

class SmartPetWalkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    var catAnimator: FrameAnimator?=null
    var eyesAnimator: FrameAnimator?=null

    //cat走路
    private var catPosition = IntArray(2)//小猫当前位置
    private var cloudPositions = IntArray(2)
    private var walkBranchPosition = IntArray(2)//树枝位置

    /**
     * Cancels and drops the running timer; each starter calls this first so only one timer drives
     * walkProgress.
     */
    fun stopTimer(){
        walkTimer?.cancel()
        walkTimer = null
    }
    var walkTimer : CountDownTimer ?=null
    /**
     * Pauses, then releases both animators; the fields keep their references afterwards.
     */
    fun stopAnimations() {
        pauseAnimations()

        catAnimator?.release()
        eyesAnimator?.release()
    }
    /**
     * The step comes from integer division: width 1000, totalTime 5000 and stepTime 200 give 25
     * ticks of 40 each; a totalTime below stepTime divides by zero.
     */
    fun startStepTimer(width: Int, totalTime: Long, stepTime: Long) {
        Log.e("way", "width = $width")

        // 使用 CountDownTimer 来控制走路动作
        val stepDistance = width / (totalTime / stepTime)
        stopTimer()
        walkTimer = object : CountDownTimer(totalTime, stepTime) {

            override fun onTick(millisUntilFinished: Long) {
                // While movingRight is true progress shrinks, and goBack is always its inverse.
                if (movingRight) {
                    walkProgress -= stepDistance
                } else {
                    walkProgress += stepDistance
                }

                val goBack = !movingRight

                // 更新小猫的位置和动画
                updateWalkFrame(goBack=goBack, xOffset = walkProgress)
            }

            // Flips direction and calls itself with the same arguments, so passes repeat until
            // stopTimer; unlike startWalk, walkProgress is never clamped here.
            override fun onFinish() {
                movingRight = !movingRight
                Log.e("way","onFinish ${movingRight}")
                // 重新开始定时器
                startStepTimer(width, totalTime, stepTime)
            }
        }.start()
    }

    fun pauseAnimations() {

        stopCatAnimation()

        catAnimator?.pause()
        eyesAnimator?.pause()
    }

    private var movingRight = false  // 标志方向
    private var walkProgress = 1f  // 当前进度
    private var walkWidth = 0 // 走路的关键参数，二维坐标系的长度
    private var walkTotalMillis = 5000L
    private var walkIntervalMillis= 200L // 间隔时间，默认200ms

    fun setWalkWidth(width: Int) {
        walkWidth = width
    }

    fun setWalkTotalMis(totalMis: Long) {
        walkTotalMillis = totalMis
    }

    fun setWalkInterval(interval: Long) {
        walkIntervalMillis = interval
    }

    /**
     * setWalkWidth must have been given a non-zero width first, or this throws
     * IllegalAccessException.
     */
    fun startWalk(){
        if(walkWidth==0){
            throw IllegalAccessException("walkWidth cannot be 0")
        }
        stopTimer()
        // The Long quotient is truncated before toFloat: width 310, 5000 ms and 200 ms give 310 /
        // 25 = 12 px per tick, not 12.4.
        val speed = (walkWidth / (walkTotalMillis / walkIntervalMillis)).toFloat()
        walkTimer = object : CountDownTimer(walkTotalMillis, walkIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                if (movingRight) {
                    walkProgress -= speed
                } else {
                    walkProgress += speed
                }

                // 如果 x 坐标超出范围，停止动画并重新启动定时器
                if (walkProgress < 0 || walkProgress > walkWidth) {
                    // 在离开父控件边缘之前停，避免越界
                    if (walkProgress < 0) walkProgress = 0f
                    else if (walkProgress > walkWidth) walkProgress = walkWidth.toFloat()

                    // After clamping to the edge, this timer is replaced by a fresh one, and only
                    // then is the flag flipped; the new timer reads movingRight on every tick, so
                    // its first tick already goes the other way. No frame is drawn for this tick.
                    stopTimer() // 停止当前定时器
                    startWalk() // 重新启动定时器
                    movingRight = !movingRight
                } else {
                    // 更新猫的帧
                    updateWalkFrame(goBack = !movingRight, xOffset = walkProgress)
                }
            }

            // Reached when a full pass ends without touching an edge; it flips direction and
            // restarts.
            override fun onFinish() {
               movingRight = !movingRight
               startWalk()
            }
        }
        walkTimer?.start()
    }

    /**
     * Inside [0, walkWidth] it offsets the view and runs one animator, catAnimator when goBack and
     * eyesAnimator otherwise; outside that range both stop.
     */
    fun updateWalkFrame(goBack: Boolean, xOffset: Float) {
        if(xOffset >= 0 && xOffset <=walkWidth){
            ViewUtils.offsetX(this,xOffset)
            if (goBack){
                catAnimator?.start()
                eyesAnimator?.cancel()
            }else{
                eyesAnimator?.start()
                catAnimator?.cancel()
            }
        }else{
            catAnimator?.stop()
            eyesAnimator?.stop()
        }
    }

    /**
     * 设置宠物走路和眼睛的帧动画资源数组
     */
    fun setWalkPetAnimArray(animArray:IntArray,animEyesArray:IntArray){
        // Both animators step every 130 ms, and a second call replaces them.
        catAnimator = FrameAnimator.with(this).frames(animArray).interval(130, TimeUnit.MILLISECONDS)
        eyesAnimator = FrameAnimator.with(this).frames(animEyesArray).interval(130, TimeUnit.MILLISECONDS)
    }
    fun stopCatAnimation(){
        catAnimator?.stop()
    }

}
