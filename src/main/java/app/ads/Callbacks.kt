package app.ads

/** The one- and two-argument callbacks that the split-out lambda classes implement: Kotlin's function types. */
typealias Callback1<T> = (T) -> Unit

typealias Callback2<A, B, R> = (A, B) -> R
