package app.ads

import android.content.Context
import com.blankj.utilcode.util.f
import com.mb.whalewidget.dao.isMember
import com.umeng.analytics.MobclickAgent

fun trackEvent(context: Context, name: String, param: String? = null) {
  f.o("Event", " name = $name param = $param")
  // Only the no-parameter path also reports to MobclickAgent. name must be a decimal integer
  // string, or toInt() throws NumberFormatException.
  if (param.isNullOrEmpty()) {
    MobclickAgent.onEvent(context, name, param)
    App.trackEvent(context, name.toInt(), System.currentTimeMillis(), null)
    return
  }

  // Key defaults to "type"; a param with no id marker and no "type" becomes its own key.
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
  // Adds a membership suffix unless param already carries one, e.g. "Widget_id:12" becomes
  // "Widget_id:12-会员".
  if (!param.contains("会员")) {
    isMember = if (isMember()) "会员" else "非会员"
  }
  var params: String = param
  if (isMember.isNotEmpty()) {
    params += "-$isMember"
  }

  // Value is the text after the first colon, e.g. "12-会员"; anything past a second colon is
  // dropped.
  val parts = params.split(":")
  val hashMap =
    if (parts.size > 1) {
      hashMapOf(key to parts[1])
    } else {
      hashMapOf(key to params)
    }

  App.trackEvent(context, name.toInt(), System.currentTimeMillis(), hashMap)
}


fun trackEventMap(context: Context, name: String, map: HashMap<String, String>? = null) {
  f.o("Event", " name = $name param = $map")
  if (map.isNullOrEmpty()) {
    App.trackEvent(context, name.toInt(), System.currentTimeMillis(), null)
    return
  }

  App.trackEvent(
    context, name.toInt(), System.currentTimeMillis(), map
  )
}
