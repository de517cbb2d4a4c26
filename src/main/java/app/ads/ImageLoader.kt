package app.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.widget.ImageView
import android.widget.RemoteViews
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mb.whalewidget.R

/** Image loading into views through Glide, under the names the screens use. */
object ImageLoader {
    /** Loads a url, file path, Uri or resource id. */
    @JvmStatic
    fun load(context: Context, source: Any?, view: ImageView) {
        Glide.with(context).load(source).into(view)
    }

    @JvmStatic fun loadImage(context: Context, source: Any?, view: ImageView) = load(context, source, view)

    @JvmStatic fun loadUrl(context: Context, url: String?, view: ImageView) = load(context, url, view)

    @JvmStatic fun loadImageRes(context: Context, resId: Int, view: ImageView) = load(context, resId, view)

    /** Loads a resource with its corners rounded by radius px; a radius of 0 or less keeps them square. */
    @JvmStatic
    fun loadResource(context: Context, resId: Int, radius: Int, view: ImageView) {
        val request = Glide.with(context).load(resId)
        if (radius > 0) request.transform(RoundedCorners(radius)).into(view) else request.into(view)
    }

    /**
     * Decodes the image at scale times the view's laid-out size, so that a zoomable view keeps it
     * sharp up to that zoom. Before layout the view's own size is used.
     */
    @JvmStatic
    fun loadWithScale(context: Context, source: Any?, view: ImageView, scale: Float) {
        val request = Glide.with(context).load(source)
        if (view.width > 0 && view.height > 0) {
            request.override((view.width * scale).toInt(), (view.height * scale).toInt()).into(view)
        } else {
            request.into(view)
        }
    }

    @JvmStatic
    fun loadImage(context: Context, source: Any?, view: ImageView, scale: Float) = loadWithScale(context, source, view, scale)

    /** Loads a border image over the preview, its corners rounded by radiusDp. */
    @JvmStatic
    fun loadBorder(context: Context, borderRes: Int, view: ImageView, radiusDp: Float) {
        Glide.with(context).load(borderRes).transform(RoundedCorners(DensityUtil.dp(radiusDp))).into(view)
    }

    /** A placed widget's border image (iv_bg_border). */
    @JvmStatic
    fun loadBorder(context: Context, borderRes: Int, views: RemoteViews) =
        views.setImageViewResource(R.id.iv_bg_border, borderRes)

    @JvmStatic fun applyBorder(context: Context, borderRes: Int, views: RemoteViews) = loadBorder(context, borderRes, views)

    /** Shows a resource in one image view of a widget. */
    @JvmStatic
    fun loadResourceInto(context: Context, resId: Int, views: RemoteViews, viewId: Int) =
        views.setImageViewResource(viewId, resId)
}

fun loadResource(context: Context, resId: Int, view: ImageView) = ImageLoader.loadImageRes(context, resId, view)

fun loadUrl(context: Context, url: String?, view: ImageView) = ImageLoader.loadUrl(context, url, view)

fun loadBorder(context: Context, borderRes: Int, view: ImageView, radiusDp: Float) =
    ImageLoader.loadBorder(context, borderRes, view, radiusDp)

/** A numeric source is a resource id kept as text; anything else is a url or path. */
fun Context.imageLoaderOf(source: String, view: ImageView) =
    ImageLoader.load(this, if (IdGenerator.isNumeric(source)) source.toInt() else source, view)

/**
 * Sets up a Lottie animation from assets (images folder and json path) with repeatCount repeats
 * (-1 repeats forever); onEnd runs each time it ends. Returns the view, for the caller to play.
 */
fun loadLottie(
    view: LottieAnimationView,
    imagesFolder: String,
    animationPath: String,
    repeatCount: Int,
    onEnd: () -> Unit,
): LottieAnimationView {
    view.imageAssetsFolder = imagesFolder
    view.setAnimation(animationPath)
    view.repeatCount = repeatCount
    view.addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = onEnd()
    })
    return view
}
