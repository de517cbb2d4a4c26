package app.ads

import androidx.lifecycle.MutableLiveData

/** A state kept for observers: the latest value set. */
typealias StateLiveData<T> = MutableLiveData<T>
