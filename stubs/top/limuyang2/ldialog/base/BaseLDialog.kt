// Stand-in for LDialog's BaseLDialog (top.limuyang2.ldialog.base): a DialogFragment configured through a builder.
package top.limuyang2.ldialog.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [layoutRes] in a window sized as fractions of the screen (0 keeps the layout's own size),
 * placed by [gravity], over [backgroundRes]; the listener then fills the views.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseLDialog<T : BaseLDialog<T>> : DialogFragment() {

    internal var manager: FragmentManager? = null

    @LayoutRes
    private var layoutRes = 0
    private var widthScale = 0f
    private var heightScale = 0f
    private var gravity = Gravity.CENTER
    private var cancelableOutside = true
    @DrawableRes
    private var backgroundRes = 0
    private var viewHandlerListener: ViewHandlerListener? = null

    fun setLayoutRes(@LayoutRes layoutRes: Int): T = apply { this.layoutRes = layoutRes } as T

    fun setWidthScale(scale: Float): T = apply { widthScale = scale } as T

    fun setHeightScale(scale: Float): T = apply { heightScale = scale } as T

    fun setGravity(gravity: Int): T = apply { this.gravity = gravity } as T

    /** Whether a tap outside the window closes it. */
    fun setCancelableOutside(cancelable: Boolean): T = apply { cancelableOutside = cancelable } as T

    /** Whether the back key (and, when false, a tap outside) closes it. */
    fun setCancelableAll(cancelable: Boolean): T = apply { isCancelable = cancelable } as T

    fun setBackgroundDrawableRes(@DrawableRes resId: Int): T = apply { backgroundRes = resId } as T

    fun setViewHandlerListener(listener: ViewHandlerListener): T = apply { viewHandlerListener = listener } as T

    fun show(): T {
        show(manager ?: throw IllegalStateException("No FragmentManager: create the dialog with init"), javaClass.simpleName)
        return this as T
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHandlerListener?.convertView(ViewHolder(view), this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(cancelableOutside && isCancelable)
        val window = dialog.window ?: return
        if (backgroundRes != 0) window.setBackgroundDrawableResource(backgroundRes)
        else window.setBackgroundDrawable(ColorDrawable(0))
        val metrics = resources.displayMetrics
        val params = window.attributes
        params.width = if (widthScale > 0) (metrics.widthPixels * widthScale).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
        params.height = if (heightScale > 0) (metrics.heightPixels * heightScale).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = gravity
        window.attributes = params
    }
}
