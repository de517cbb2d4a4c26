/*
 * Handles the pin broadcast. It reads a JSON list of theme resources and an index from the intent
 * extras, parses the list, and when the action matches, gives it to ShortcutHelper to add
 * shortcuts starting after that index.
 */
package com.mb.whalewidget.repository.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ads.JsonUtils2
import app.ads.ShortcutHelper
import com.mb.whalewidget.bean.ThemeDetaisBean

/**
 * 创建广播 接收 应用图标生成 .
 */
class ShortCutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            intent?.let {
                val action = it.action
                // A missing index defaults to 0, which gives a start position of 1.
                val index = intent.getIntExtra("index", 0)
                // A missing list extra becomes an empty string before it is parsed.
                val json = intent.getStringExtra("resList") ?: ""
                val type = ResourceListTypeToken().type
                // Parsing happens for every action, before the action check below.
                val resList = JsonUtils2.fromJson<List<ThemeDetaisBean.Resources>>(json, type)
                if (action == "com.mp.whaleWidget.PINNED_BROADCAST") {
                    val helper = ShortcutHelper(context)
                    // The start position is one past the received index; for example, an index of
                    // 2 passes 3.
                    helper.addShortcutFromList(resList!!.toMutableList(), index + 1)
                }

            }
        }

    }
}
