/*
 * Trampoline activity with no visible screen: on creation it checks the "groupnamestr" extra,
 * launches a fixed external app's launcher activity when the extra equals "微信", and then finishes
 * itself in every case.
 */
package com.mb.whalewidget.ui.activity.theme.icon

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ShortcutSettingActivity : AppCompatActivity() {
    /**
     * 启动微信
     */

    fun launchWeChat() {
        // If the target app is not installed, the launch throws ActivityNotFoundException, which
        // is printed and swallowed.
        try {
            val intent =  Intent(Intent.ACTION_MAIN)
            val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK starts the external app in its own task, separate from this activity, which
            // finishes right after.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = comp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.intent.getStringExtra("groupnamestr") == "微信") {
            launchWeChat()
        }
        finish()
    }

}
