/*
 * Holds a fixed JSON sample in result; nothing in this class parses or loads it.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.obleria.baseframe.base.BaseViewModel

class PreloadViewModel(app: Application):BaseViewModel(app) {
    /**
     * The sample has a cardList of two cards, each with a name and a configValue array whose
     * entries carry nameCn and an itemType of 1 or 2, eight entries in the first card and seven in
     * the second. trimIndent strips only the leading and trailing blank lines, since the JSON
     * lines already start at column zero. As a var, result can be replaced with other text.
     */
    var result: String = """
{
  "cardList": [
    {
      "name": "我的推荐",
      "configValue": [
        {
          "nameCn": "时间1",
          "itemType": 1
        },
        {
          "nameCn": "时间2",
          "itemType": 2
        },
        {
          "nameCn": "时间3",
          "itemType": 1
        },
        {
          "nameCn": "时间4",
          "itemType": 2
        },
        {
          "nameCn": "时间5",
          "itemType": 1
        },
        {
          "nameCn": "时间6",
          "itemType": 2
        },
        {
          "nameCn": "时间7",
          "itemType": 2
        },
        {
          "nameCn": "时间8",
          "itemType": 1
        }
      ]
    },
    {
      "name": "X-面板",
      "configValue": [
        {
          "nameCn": "x-面板1",
          "itemType": 1
        },
        {
          "nameCn": "x-面板2",
          "itemType": 1
        },
        {
          "nameCn": "x-面板3",
          "itemType": 1
        },
        {
          "nameCn": "x-面板4",
          "itemType": 2
        },
        {
          "nameCn": "x-面板5",
          "itemType": 1
        },
        {
          "nameCn": "x-面板6",
          "itemType": 1
        },
        {
          "nameCn": "x-面板7",
          "itemType": 2
        }
      ]
    }
  ]
}
""".trimIndent()

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {

    }

}
