/*
 * A ViewModel with no state or logic; its onOwnerCreate hook does nothing.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.obleria.baseframe.base.BaseViewModel

class MoreViewModel(app: Application):BaseViewModel(app) {
    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {

    }

}
