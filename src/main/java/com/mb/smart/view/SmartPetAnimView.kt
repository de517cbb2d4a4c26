/*
 * An image view that, on startAnimation, runs a FrameAnimator over catOrangeLeftFrames and at the
 * same time slides itself right through translationX. stopAnimation ends both. In onDraw it also
 * paints a bitmap decoded once in init over the image view's own content.
 */
package com.mb.smart.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ads.DensityUtils
import app.ads.FrameAnimator2 as FrameAnimator
import com.mb.smart.R
import com.mb.smart.ext.catOrangeLeftFrames

class SmartPetAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs,defStyleAttr) {
    private val frameAnimator = FrameAnimator(
        this,
        catOrangeLeftFrames,
        180,
        true
    )
    private var bitmap: Bitmap?
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0

    private var translateAnimator: ObjectAnimator? = null

    /**
     * Listener whose methods do nothing; startAnimation sets a new instance on each call.
     */
    class AnimCallbackAdapter: FrameAnimator.FrameListener {
        override fun onFrameChanged(frameIndex: Int) {

        }
        override fun onAnimationStart() {

        }

        override fun onAnimationEnd() {
        }
        override fun onAnimationRepeat() {

        }
    }
    init {
        bitmap=BitmapFactory.decodeResource(context.resources, R.mipmap.cat_left_0_1)
        frameWidth= DensityUtils.dpToPx(40f)
        frameHeight = DensityUtils.dpToPx(40f)
        // Moves the whole view 160 px to the right over 3900 ms; translationX is in pixels, not
        // dp.
        translateAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f, 160f).apply {
            duration = 4200-300
        }

    }

    fun startAnimation() {

        frameAnimator.setListener(AnimCallbackAdapter())
        frameAnimator.start()
        translateAnimator?.start();
    }

    fun stopAnimation() {
        frameAnimator.stop()
        translateAnimator?.cancel();
    }


    /**
     * Draws the decoded bitmap at its own pixel size at the top-left corner, on top of whatever
     * the image view drew.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // translateAnimator already moves the view through translationX, so the bitmap is
        // drawn at the view's own origin.
        canvas?.drawBitmap(bitmap!!, 0f, 0f, null)

    }

}
