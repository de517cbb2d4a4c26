package app.ads

/** The event the smart-island screens and services post on the greenrobot bus. */
class BusEvent(code: Int) : BaseEvent(code)
