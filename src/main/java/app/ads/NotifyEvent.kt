package app.ads

/** Ad progress event for the pet provider (codes 257 to 260), posted on the greenrobot bus. */
class NotifyEvent(code: Int) : BaseEvent(code)
