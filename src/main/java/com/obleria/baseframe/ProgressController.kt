/*
 * Shows one non-dimming spinner dialog over an activity while show() requests are outstanding,
 * counting them so nested show/hide pairs share one dialog. Calls from other threads are posted to
 * the main looper, so the count and dialog are changed only there. As a lifecycle observer it
 * drops the dialog on ON_STOP and rebuilds it on ON_START if the count is still positive.
 */
package com.obleria.baseframe

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class ProgressController(owner: AppCompatActivity) : LifecycleObserver {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds show() calls minus hide() calls and is never left below 0. For example, show, show,
     * hide leaves 1, and the dialog stays up.
     */
    private var showCount = 0
    private var dialog: AppCompatDialog? = null
    private var activity: AppCompatActivity = owner
    private var lifecycle: Lifecycle = owner.lifecycle

    fun hide() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post {
                decrementCount()
            }
        } else {
            decrementCount()
        }
    }

    /**
     * Dismisses only when the count reaches 0 or less, then clamps it to 0. This way an extra
     * hide() cannot make a later show() need two hides.
     */
    private fun decrementCount() {
        showCount -= 1
        if (showCount <= 0) {
            doDismiss()
            if (showCount < 0) {
                Log.e("ProgressController", "showProgress-hideProgress not match")
            }
            showCount = 0
        }
    }

    /**
     * On ON_STOP this runs with showCount unchanged, so doShow can rebuild the dialog on the next
     * ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun doDismiss() {
        dialog?.let { progress ->
            val imageView = progress.delegate.findViewById<ImageView>(R.id.image_progress)
            imageView!!.clearAnimation()
            progress.dismiss()

            // Cleared so that showDialog builds a fresh dialog next time.
            dialog = null
        }
    }

    /**
     * Always passes cancelable = true, because the flag given to show() is not stored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun doShow() {
        showDialog(true)
    }

    private fun showDialog(cancelable: Boolean) {
        // There is nothing to show with no outstanding request, for example on ON_START with a
        // count of 0.
        if (showCount <= 0) {
            return
        }

        // Only the first request builds a dialog. Later ones just raise the count, and their
        // cancelable flag is ignored.
        if (this.dialog == null) {
            val context = activity
            val dialog = AppCompatDialog(context)
            this.dialog = dialog
            dialog.setCanceledOnTouchOutside(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val root = LayoutInflater.from(context).inflate(R.layout.frame_dialog_progress, null)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setContentView(root)
            // Removing the dim and using a transparent window leaves only the spinner layout
            // visible.
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(cancelable)
            dialog.show()

            val imageView = root.findViewById<ImageView>(R.id.image_progress)
            val rotate = AnimationUtils.loadAnimation(context, R.anim.frame_rotate_infinite)
            imageView!!.startAnimation(rotate)
        }
    }

    fun show(cancelable: Boolean = true) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post {
                incrementAndShow(cancelable)
            }
        } else {
            incrementAndShow(cancelable)
        }
    }

    private fun incrementAndShow(cancelable: Boolean) {
        showCount += 1
        // Before STARTED the count is still raised, and doShow builds the dialog on ON_START.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showDialog(cancelable)
        }
    }
}
