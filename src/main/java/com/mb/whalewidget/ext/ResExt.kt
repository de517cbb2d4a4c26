/*
 * Reads colours, drawables and strings from the application's resources through UIKit.application,
 * which WhaleApplication.onCreate sets with UIKit.init before any screen runs. Every function
 * after the first three forwards to one of them.
 */
package com.mb.whalewidget.ext

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.obleria.baseframe.UIKit

/**
 * Unlike the two below, this throws NullPointerException instead of returning null when it runs
 * before UIKit.init.
 */
fun getAppColor(id:Int):Int= UIKit.application!!.resources!!.getColor(id,null)

fun getAppDrawable(id:Int):Drawable?= UIKit.application?.resources?.getDrawable(id,null)
fun getAppString(id:Int):String?= UIKit.application?.resources?.getString(id)

// getAppColor, getAppString and getAppDrawable under the other names the screens use.
fun getColorValue(id: Int): Int = getAppColor(id)
fun getResColor(id: Int): Int = getAppColor(id)
fun resColor(id: Int): Int = getAppColor(id)
fun resolveColor(id: Int): Int = getAppColor(id)
fun Int.colorOf(): Int = getAppColor(this)
fun Int.toArgbColor(): Int = getAppColor(this)
fun TextView.setTextColorRes(id: Int) = setTextColor(getAppColor(id))
fun getResString(id: Int): String? = getAppString(id)
fun getResText(id: Int): String? = getAppString(id)
fun getStringRes(id: Int): String? = getAppString(id)
fun getTextRes(id: Int): String? = getAppString(id)
fun resString(id: Int): String? = getAppString(id)
fun stringOf(id: Int): String? = getAppString(id)
fun getStr(id: Int): String? = getAppString(id)
fun Int.getString(): String? = getAppString(this)
fun resDrawable(id: Int): Drawable? = getAppDrawable(id)
fun getResDrawable(id: Int): Drawable? = getAppDrawable(id)
/**
 * Without this, the extension and the top-level getAppString(Int) would compile to the same static
 * JVM method and clash.
 */
@JvmName("appStringOf")
fun Int.getAppString(): String? = getAppString(this)
