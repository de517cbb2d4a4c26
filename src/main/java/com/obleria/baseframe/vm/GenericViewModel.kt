package com.obleria.baseframe.vm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.obleria.baseframe.base.BaseViewModel

/**
 * Stands in for a screen declared with plain BaseViewModel: it is created and observes the
 * lifecycle, but holds no data and is never bound as a layout variable.
 */
class GenericViewModel(application: Application) : BaseViewModel(application) {
    override fun onOwnerCreate(owner: LifecycleOwner) {
    }
}
