/*
 * Shows a single image full screen and closes when the image is tapped. Callers use startActivity,
 * which puts the URL into the intent extras under PRE_URL_KEY. onCreate reads it back through
 * getPreUrl and loads it with Glide, showing a placeholder until the image arrives.
 */
package com.mb.whalewidget.ui.activity.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import app.ads.onClick
import kotlin.LazyThreadSafetyMode

class ThemeImagePreActivity : AppCompatActivity() {

    /**
     * The URL is read from the intent on first use and then cached. A missing extra, or one that
     * is not a String, becomes an empty string.
     */
    private val urlLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(PRE_URL_KEY) as? String ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preimage)
        // The `!!` throws if the layout has no view with this id.
        val ivPre = findViewById<ImageView>(R.id.iv_preIcon)!!
        Glide.with(this).load(getPreUrl()).placeholder(R.mipmap.icon_theme_default).into(ivPre)
        ivPre.onClick { finish() }
    }

    fun getPreUrl() = urlLazy.value

    companion object {

        const val PRE_URL_KEY = "PreUrl"

        /**
         * The key used here must match the one urlLazy reads back.
         */
        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, ThemeImagePreActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString(PRE_URL_KEY, url)
                })
            })
        }
    }
}
