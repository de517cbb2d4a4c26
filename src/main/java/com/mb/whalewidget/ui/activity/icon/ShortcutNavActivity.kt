/*
 * An activity that closes itself as soon as it is created and shows no content of its own.
 */
package com.mb.whalewidget.ui.activity.icon

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ShortcutNavActivity :AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(!(isFinishing || isDestroyed)){
            finish()
        }
    }


}
