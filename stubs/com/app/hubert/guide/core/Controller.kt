// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): shows a guide's pages over the activity.
package com.app.hubert.guide.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.hubert.guide.listener.OnPageChangedListener
import com.app.hubert.guide.model.GuidePage

/**
 * A guide under [label] shows once per install (counted in the "NewbieGuide" preferences) unless
 * [alwaysShow]; each page covers the activity's content until the next page or [remove].
 */
class Controller(
    private val activity: Activity,
    private val label: String,
    private val alwaysShow: Boolean,
    private val pages: List<GuidePage>,
    private val onPageChanged: OnPageChangedListener? = null
) {
    private var layout: GuideLayout? = null
    private var current = -1

    fun show() {
        if (pages.isEmpty()) return
        val prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
        val shown = prefs.getInt(label, 0)
        if (!alwaysShow && shown > 0) return
        prefs.edit().putInt(label, shown + 1).apply()
        showPage(0)
    }

    fun showPage(position: Int) {
        if (position !in pages.indices) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        remove()
        current = position
        val page = pages[position]
        val guide = GuideLayout(activity, page)
        if (page.layout != 0) LayoutInflater.from(activity).inflate(page.layout, guide, true)
        guide.setOnClickListener {
            if (page.cancelableEverywhere) {
                if (current < pages.size - 1) showPage(current + 1) else remove()
            }
        }
        // The page is filled before it goes on screen, so [remove] there has no page to take off.
        page.inflatedListener?.onLayoutInflated(guide, this)
        content.addView(guide, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout = guide
        onPageChanged?.onPageChanged(position)
    }

    /** Takes the guide off the screen. */
    fun remove() {
        layout?.let { (it.parent as? ViewGroup)?.removeView(it) }
        layout = null
    }

    /** Paints the page's background everywhere but over its highlighted views. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout(context: Context, private val page: GuidePage) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = page.background }

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            val origin = IntArray(2).also { getLocationInWindow(it) }
            val at = IntArray(2)
            page.highLights.forEach {
                it.getLocationInWindow(at)
                val left = (at[0] - origin[0]).toFloat()
                val top = (at[1] - origin[1]).toFloat()
                path.addRect(RectF(left, top, left + it.width, top + it.height), Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
        }
    }
}
