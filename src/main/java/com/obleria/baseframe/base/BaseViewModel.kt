package com.obleria.baseframe.base

import android.app.Application
import androidx.annotation.Nullable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.LifecycleEventListener

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleEventListener {

    @get:Nullable
    var lifecycleOwner: LifecycleOwner? = null
        private set
    /**
     * Only the first owner is kept until onCleared; onOwnerCreate always gets that one, even when
     * another owner raised the event.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycleOwner == null) {
            lifecycleOwner = owner
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            this@BaseViewModel.onOwnerCreate(lifecycleOwner!!)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the owner so a cleared model no longer references it.
        lifecycleOwner = null
    }

    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    abstract fun onOwnerCreate(owner: LifecycleOwner)
}
