/*
 * A lifecycle-aware AndroidViewModel base that records the owner it observes and calls the
 * abstract onOwnerCreate whenever an owner reports ON_CREATE. The other lifecycle callbacks are
 * empty hooks for subclasses.
 */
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
     * The owner is kept until onCleared and replaced by each newly created owner; onOwnerCreate
     * gets the owner that raised the create event.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Example: ON_START from A stores A; a later ON_RESUME from B keeps A, while ON_CREATE
        // from B switches to B.
        if (lifecycleOwner == null || event == Lifecycle.Event.ON_CREATE) {
            lifecycleOwner = owner
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            this@BaseViewModel.onOwnerCreate(lifecycleOwner!!)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the reference means this view model no longer holds a finished owner.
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
