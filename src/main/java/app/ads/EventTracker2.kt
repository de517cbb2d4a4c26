/*
 * Sends named events to EventTracker with the event name as a numeric string and the current time.
 * It attaches either no attributes, a copy of a given map, or one attribute built from a text
 * parameter. The text path picks the attribute key from markers in the parameter, appends the
 * member state, and keeps only the part after the first colon as the value. The remaining
 * functions and the EventTracker2 object forward to these two under other names.
 */
package app.ads

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.dao.isMember
import com.umeng.analytics.MobclickAgent

fun trackEvent(context: Context, name: String, param: String? = null) {
  LogUtils.dTag("Event", " name = $name param = $param")
  if (param.isNullOrEmpty()) {
    MobclickAgent.onEvent(context, name, param)
    // name.toInt() throws NumberFormatException for a non-numeric name, in this path and in every
    // other one below.
    EventTracker.trackEvent(context, name.toInt(), System.currentTimeMillis(), null)
    return
  }

  // A parameter containing Widget_id, Theme_id or Wallpaper_id gets the matching Chinese key,
  // checked in that order. One containing type keeps "type", and any other uses the whole
  // parameter as its own key.
  var key = "type"
  if (param!!.contains("Widget_id")) {
    key = "组件_id"
  } else if (param.contains("Theme_id")) {
    key = "主题_id"
  } else if (param.contains("Wallpaper_id")) {
    key = "壁纸_id"
  } else if (!param.contains("type")) {
    key = param
  }
  var isMember = ""
  // Member state is appended only when the parameter doesn't already mention 会员; for example,
  // "type:vip" for a non-member becomes "type:vip-非会员".
  if (!param.contains("会员")) {
    isMember = if (isMember()) "会员" else "非会员"
  }
  var params: String = param
  if (isMember.isNotEmpty()) {
    params += "-$isMember"
  }

  // Only parts[1] is kept, so "type:vip-非会员" yields {type=vip-非会员} and text after a second colon
  // is dropped. Without a colon the whole string is the value.
  val parts = params.split(":")
  val hashMap =
    if (parts.size > 1) {
      hashMapOf(key to parts[1])
    } else {
      hashMapOf(key to params)
    }

  EventTracker.trackEvent(context, name.toInt(), System.currentTimeMillis(), hashMap)
}


fun trackEventMap(context: Context, name: String, map: Map<String, String>? = null) {
  LogUtils.dTag("Event", " name = $name param = $map")
  // Null and empty maps both send no attributes.
  if (map.isNullOrEmpty()) {
    EventTracker.trackEvent(context, name.toInt(), System.currentTimeMillis(), null)
    return
  }

  // HashMap(map) hands EventTracker a copy, so later changes to the caller's map don't reach it.
  EventTracker.trackEvent(
    context, name.toInt(), System.currentTimeMillis(), HashMap(map)
  )
}

// Other forms of the two calls above that the screens use.
fun trackEvent(context: Context, name: String, map: Map<String, String>) = trackEventMap(context, name, map)

@JvmName("trackEventFrom")
fun Context.trackEvent(name: String, param: String? = null) = trackEvent(this, name, param)

@JvmName("trackEventMapFrom")
fun Context.trackEventMap(name: String, map: Map<String, String>? = null) = trackEventMap(this, name, map)

fun trackEventWithLabel(context: Context, name: String, label: String? = null) = trackEvent(context, name, label)

fun reportEvent(context: Context, name: String, param: String? = null) = trackEvent(context, name, param)

/** The calls above for callers that write EventTracker2.member(...) (or a holder imported under another name). */
object EventTracker2 {
  @JvmStatic fun trackEvent(context: Context, name: String, param: String? = null) = app.ads.trackEvent(context, name, param)
  @JvmStatic fun trackEventMap(context: Context, name: String, map: Map<String, String>? = null) =
    app.ads.trackEventMap(context, name, map)
  @JvmStatic fun trackEventDefault(context: Context, name: String) = app.ads.trackEvent(context, name)
  @JvmStatic fun logEvent(context: Context, name: String) = app.ads.trackEvent(context, name)
  @JvmStatic fun onEvent(context: Context, name: String, param: String? = null) = app.ads.trackEvent(context, name, param)
  @JvmStatic fun saveLog(context: Context, name: String, param: String? = null) = app.ads.trackEvent(context, name, param)
  @JvmStatic fun track(context: Context, name: String, map: Map<String, String>? = null) = app.ads.trackEventMap(context, name, map)
  @JvmStatic fun event(context: Context, name: String, map: Map<String, String>? = null) = app.ads.trackEventMap(context, name, map)
}
