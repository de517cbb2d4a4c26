package com.mb.whalewidget.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mb.whalewidget.net.TestBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Runs the program as a user would: from the launcher, through the screens each one starts. */
object StartKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** The backend stand-in, started once for the sandbox; the app's base URLs point at it. */
    fun backend() = TestBackend.server

    /** The launcher activity the manifest names, started the way the launcher starts it. */
    fun launch(): ActivityController<Activity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The screen the given one started last, started in its turn. */
    fun next(from: Activity): ActivityController<Activity> {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Lets time pass (main looper clock and real time, for the backend's answers). */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs time on until check holds (at most 10 s). */
    fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (check()) return true
            settle(100)
        }
        return check()
    }

    fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    fun clickInDialog(id: Int) {
        val view = shownDialog()?.findViewById<View>(id) ?: error("no dialog shows view $id")
        view.performClick()
        settle(300)
    }

    /** Taps the view with this tag in the dialog on top (e.g. an ad's close control). */
    fun clickTagInDialog(tag: String) {
        val view = shownDialog()?.window?.decorView?.findViewWithTag<View>(tag) ?: error("no dialog shows $tag")
        view.performClick()
        settle(300)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle(300)
    }

    /** The screen as drawn, with the dialogs over it, as a PNG under target/screens. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val decor = dialog.window!!.decorView
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            val gravity = dialog.window!!.attributes.gravity
            val x = (root.width - decor.width) / 2f
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> (root.height - decor.height).toFloat()
                Gravity.TOP -> 0f
                else -> (root.height - decor.height) / 2f
            }
            canvas.save()
            canvas.translate(x, y)
            decor.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : FragmentActivity> ActivityController<Activity>.screen() = get() as T
}
