/*
 * Shows a tutorial prompt that cannot be dismissed by back press or outside touch. Confirm opens
 * the FAQ page in WebViewActivity and closes the dialog, while cancel only closes it. The arrow
 * image toggles a local checked flag, mirrors it into the view's selected state and saves it
 * through setNext.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ads.ViewUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setNext
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.more.WebViewActivity

class TutorialDialog(private val context: Context) : AppCompatDialog(context, R.style.dialog) {
    /**
     * Starts false for every new dialog and is never loaded from storage, so the first tap always
     * saves true.
     */
    private var checked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tutorial)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.bdp_tv_cancel)?.let {
            ViewUtils.setClickListenerNoRepeat(it) { dismiss() }
        }
        findViewById<TextView>(R.id.bdp_tv_confirm)?.let {
            ViewUtils.setClickListenerNoRepeat(it) {
                WebViewActivity.startActivity(
                    context, " " + getAppString(R.string.more_tag_item_8),
                    "http://protocol.example/android/faq/index.html"
                )
                dismiss()
            }
        }

        findViewById<ImageView>(R.id.iv_next)?.let {
            // Uses a 100 ms throttle rather than the no-repeat listener, so quick repeated taps
            // can still toggle the flag back and forth.
            ViewUtils.setClickListenerThrottled(it, 100L) {
                checked = !checked
                it.isSelected = checked
                setNext(it.isSelected)
            }
        }

    }
}
