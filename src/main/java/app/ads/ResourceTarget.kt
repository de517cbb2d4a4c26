package app.ads

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide CustomTarget whose callbacks do nothing unless overridden, so a subclass overrides only
 * what it needs and may call super.
 */
abstract class ResourceTarget<T : Any> : CustomTarget<T>() {
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

typealias BitmapTarget<T> = ResourceTarget<T>
