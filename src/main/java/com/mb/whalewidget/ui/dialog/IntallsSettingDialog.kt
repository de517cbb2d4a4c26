/*
 * Asks the user to open a settings screen, using a message that callers may replace through
 * setContentText. A null type is treated as 0. On confirm, type 0 opens the app's settings, while
 * any other value stores the install-icon flag as true and opens the shortcut permission settings;
 * both paths then dismiss. Cancel only dismisses.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setInstallIcon
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.openAppSettings
import app.ads.ShortcutPermissionHelper
import app.ads.setOnClickListenerNoRepeat

class IntallsSettingDialog(
    private val context: Context,
    type: Int? = 0
) : AppCompatDialog(context, R.style.dialog) {
    private val type: Int = type ?: 0
    private var content: String = getAppString(R.string.setting_open).toString()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_m_shortcut)
      // content is read only here in onCreate, so setContentText must be called before the dialog
      // is first shown to change the visible text.
      findViewById<TextView>(R.id.bdp_tv_content)?.apply {
          text=content
      }
        findViewById<TextView>(R.id.bdp_tv_cancel)?.apply {
            setOnClickListenerNoRepeat {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.bdp_tv_confirm)?.apply {
            setOnClickListenerNoRepeat {
                if (type != 0) {
                    setInstallIcon(true)
                    ShortcutPermissionHelper.getInstance().openPermissionSettings(this@IntallsSettingDialog.context)
                } else
                    openAppSettings(this@IntallsSettingDialog.context)
                dismiss()
            }
        }
    }

    fun setContentText(content: String) {
        this.content = content
    }

}
